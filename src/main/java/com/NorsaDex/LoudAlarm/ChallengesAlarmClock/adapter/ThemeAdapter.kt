/*
 * Binds each theme as a preview of an alarm screen, setting the background image, animation, text
 * colours, button styles and fonts from the ThemeModel. A premium badge appears only on premium
 * themes, and only when the user is not premium. Null items are skipped.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.content.Context
import androidx.core.view.isVisible

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemThemeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AppUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ThemeAdapter(private val context: Context) : BaseRecyclerViewAdapter<ThemeModel, ItemThemeBinding>(ItemThemeBinding::inflate) {

    override fun bind(binding: ItemThemeBinding, position: Int, item: ThemeModel?) {
        if (item == null) return

        // The card height is 40% of the real screen height. For example, a 2000 px screen gives
        // 800 px.
        val (_, height) = AppUtils.getRealScreen(context)
        // Premium status is read again on every bind, so a change shows up the next time rows
        // rebind.
        val isPremium = SharedPrefManager.isPremium(context)

        binding.imgPremium.isVisible = !isPremium && item.isPremium

        binding.root.layoutParams.height = (height * 0.4f).toInt()

        // The background is decoded at 300 by 400 pixels, whatever size the card is.
        val option = RequestOptions().override(300, 400)

        Glide.with(context).load(item.background).apply(option).into(binding.imgBackground)

        binding.lottieAnimationView3.apply {
            setAnimation(item.lottieAnimation)
            playAnimation()
        }

        binding.tvTime.setTextColor(item.textColor)
        binding.tvDate.setTextColor(item.textColor)
        binding.tvNote.setTextColor(item.textColorNote)

        binding.btnSnooze.setBackgroundColor(item.backgroundSnoozed)
        binding.btnSnooze.setTextColor(item.textColorSnoozed)

        // backgroundStartMission holds a drawable resource for COLORFUL themes and a colour value
        // for all other themes.
        if (item.type == ThemeType.COLORFUL.id) {
            binding.btnStartMission.setBackgroundResource(item.backgroundStartMission)
        } else {
            binding.btnStartMission.setBackgroundColor(item.backgroundStartMission)
        }
        binding.btnStartMission.setTextColor(item.textColorStartMission)

        // Fonts are looked up again on every bind of a row.
        val typefaceBold = AppUtils.getFont(context, item.fontBold)
        val typefaceRegular = AppUtils.getFont(context, item.fontRegular)

        binding.tvTime.typeface = typefaceBold
        binding.tvDate.typeface = typefaceRegular
        binding.tvNote.typeface = typefaceRegular
        binding.btnSnooze.typeface = typefaceBold
        binding.btnStartMission.typeface = typefaceBold
    }

}
