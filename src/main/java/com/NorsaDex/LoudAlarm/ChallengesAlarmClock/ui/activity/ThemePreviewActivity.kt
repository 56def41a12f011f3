/*
 * Previews one theme on a mock ringing screen and lets the user apply it, with premium themes
 * locked behind a rate link or the premium screen. The theme is found from the id extra set by
 * start and drawn once by showTheme. handlePremium chooses which of the apply button, upgrade row
 * and rate link show; it runs when views are built and again when PremiumActivity returns
 * RESULT_OK. Applying saves the theme through SharedPrefManager and closes the screen.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityThemePreviewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.ThemeRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AppUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.airbnb.lottie.LottieAnimationView
import com.sonbn.remi.mylib.ads.AdResume
import com.sonbn.remi.mylib.ext.gone
import com.sonbn.remi.mylib.utils.SettingUtils

class ThemePreviewActivity : BaseActivity<ActivityThemePreviewBinding>(ActivityThemePreviewBinding::inflate) {
    companion object {
        private const val THEME_ID = "themeId"

        fun start(context: Context, themeId: Int) {
            val intent = Intent(context, ThemePreviewActivity::class.java)
            intent.putExtra(THEME_ID, themeId)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent; a missing extra gives 0.
     */
    private val themeId by lazy { intent.getIntExtra(THEME_ID, 0) }
    /**
     * Looked up by themeId in what ThemeRepository.getTheme(-1) returns, so start must be given an
     * id that result accepts; first resolved in initViews.
     */
    private val mThemeModel by lazy { ThemeRepository.getTheme(-1)[themeId] }

    override fun onResume() {
        super.onResume()
        AdResume.removeActivityDisableAd(ThemePreviewActivity::class.java)
    }

    override fun initViews() {
        handlePremium()
        setTheme(mThemeModel)
        // Adds underline to the existing paint flags instead of replacing them.
        binding.tvRate.paintFlags = binding.tvRate.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnApply.setOnClickListener {
            SharedPrefManager.setTheme(this, mThemeModel)
            Toast.makeText(this, getString(R.string.theme_changed_successfully), Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.llUpgradePremium.setOnClickListener {
            val intent = Intent(this, PremiumActivity::class.java)
            startActivityForResult.launch(intent)
        }

        binding.tvRate.setOnClickListener {
            SettingUtils.rate(this)
            SharedPrefManager.setRated(this)

            // Unlocks at once, matching handlePremium's unlocked branch, without waiting for any
            // result from the rating flow.
            binding.tvRate.visibility = View.INVISIBLE
            binding.llUpgradePremium.gone()
            binding.btnApply.visible()

            // Registered just before leaving for the rating flow; onResume removes it again on
            // return.
            AdResume.insertActivityDisableAd(ThemePreviewActivity::class.java)
        }
    }

    /**
     * A property initializer, so registration happens before the activity starts, as the Activity
     * Result API requires; a cancelled result leaves the lock unchanged.
     */
    private val startActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            handlePremium()
        }
    }

    private fun handlePremium() {
        val isPremium = SharedPrefManager.isPremium(this)
        // Locked only for a premium theme and a non-premium user; a user who already rated then
        // sees the upgrade row but no rate link.
        if (mThemeModel.isPremium && !isPremium) {
            if (!SharedPrefManager.isRated(this)) {
                binding.tvRate.visible()
            }
            binding.llUpgradePremium.visible()
            binding.btnApply.gone()
        } else {
            // INVISIBLE, not gone, keeps the rate link's space in the layout.
            binding.tvRate.visibility = View.INVISIBLE
            binding.llUpgradePremium.gone()
            binding.btnApply.visible()
        }
    }

    /**
     * An overload taking a ThemeModel, separate from Activity.setTheme(Int); it hands the
     * binding's views to showTheme.
     */
    private fun setTheme(item: ThemeModel) {
        binding.apply {
            showTheme(
                this@ThemePreviewActivity, item, lottieAnimationView3, imgBackground, tvTime, tvDate,
                tvNote, btnSnooze, btnStartMission
            )
        }
    }
}

/**
 * Shows a theme on the ringing screen's views; ThemePreviewActivity and PreviewActivity both lay
 * them out.
 */
internal fun showTheme(
    context: Context, item: ThemeModel, lottieAnimationView: LottieAnimationView,
    imgBackground: ImageView, tvTime: TextView, tvDate: TextView, tvNote: TextView,
    btnSnooze: TextView, btnStartMission: TextView
) {
    lottieAnimationView.setAnimation(item.lottieAnimation)
    lottieAnimationView.playAnimation()

    imgBackground.setImageResource(item.background)

    tvTime.setTextColor(item.textColor)
    tvDate.setTextColor(item.textColor)
    tvNote.setTextColor(item.textColorNote)

    btnSnooze.setBackgroundColor(item.backgroundSnoozed)
    btnSnooze.setTextColor(item.textColorSnoozed)

    // backgroundStartMission is a drawable resource for COLORFUL themes and a color value
    // otherwise, so the branch must follow the type.
    if (item.type == ThemeType.COLORFUL.id) {
        btnStartMission.setBackgroundResource(item.backgroundStartMission)
    } else {
        btnStartMission.setBackgroundColor(item.backgroundStartMission)
    }
    btnStartMission.setTextColor(item.textColorStartMission)

    // Each font is loaded once and shared: bold for time and both buttons, regular for date and
    // note.
    val fontBold = AppUtils.getFont(context, item.fontBold)
    val fontRegular = AppUtils.getFont(context, item.fontRegular)

    tvTime.typeface = fontBold
    tvDate.typeface = fontRegular
    tvNote.typeface = fontRegular
    btnSnooze.typeface = fontBold
    btnStartMission.typeface = fontBold
}
