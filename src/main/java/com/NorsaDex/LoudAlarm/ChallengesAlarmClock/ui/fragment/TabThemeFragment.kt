/*
 * Theme browsing tab with a horizontal row of categories above a two-column grid of themes, both
 * filled from ThemeRepository. Picking a category highlights it, centers it in the row, and
 * replaces the grid with that category's themes. Picking a theme opens its preview, possibly after
 * an interstitial ad, chosen by a tap counter together with the stored config flag and premium
 * status. onResume hides the premium button and asks the grid to rebind once the user is premium.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.ThemeAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.ThemeCategoryAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.FragmentTabThemeBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.CategoryModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.ThemeRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PremiumActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.SettingActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.ThemePreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.sonbn.remi.mylib.ads.AdInterstitial

class TabThemeFragment :
    BaseFragment<FragmentTabThemeBinding>(FragmentTabThemeBinding::inflate) {
    private val themeAdapter by lazy {
        ThemeAdapter(mActivity)
    }

    private val themeCategoryAdapter by lazy {
        ThemeCategoryAdapter()
    }
    /**
     * Counts theme taps on non-null items for this fragment instance; it is not reset when the
     * category changes.
     */
    private var numberClickTheme = 0
    override fun onResume() {
        super.onResume()
        // Read on every resume so a purchase made in PremiumActivity takes effect on return.
        val premium = SharedPrefManager.isPremium(mActivity)
        binding.imgPremium.apply {
            visibility = if (premium) View.GONE else View.VISIBLE
        }
        // Passes ThemeModel::class as the change payload for every row; how rows react to it is
        // decided by ThemeAdapter.
        if(premium) themeAdapter.notifyItemRangeChanged(0,themeAdapter.itemCount,ThemeModel::class)
    }

    override fun initViews() {
        setupRcvCategory()
        setupRcvTheme()
    }

    private fun setupRcvTheme() {
        binding.rcvTheme.apply {
            adapter = themeAdapter
            layoutManager = GridLayoutManager(mActivity, 2)
            setHasFixedSize(true)
        }
        // Before any category is tapped, the grid shows the MORNING themes.
        themeAdapter.refresh(
            ThemeRepository.getTheme(ThemeType.MORNING.id).toMutableList()
        )
        themeAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<ThemeModel> {
            override fun onItemClick(position: Int, item: ThemeModel?) {
                item?.let {
                    // Incremented before the check, so the first tap gives 1 (odd, no ad) and the
                    // second gives 2 (ad if config and premium allow).
                    numberClickTheme++
                    if(showInters()){
                        // The preview starts only from onCompleted, so navigation waits for the ad
                        // flow to report completion.
                        AdInterstitial.showInterstitial(mActivity, "ca-app-pub-0000000000000000/0000000000", object : AdInterstitial.OnAdInterstitialListener{
                            override fun onCompleted() {
                                ThemePreviewActivity.start(mActivity, it.id)
                            }
                        })
                    } else{
                        ThemePreviewActivity.start(mActivity, it.id)
                    }
                }
            }

            override fun onItemLongClick(position: Int, item: ThemeModel?) {}

            override fun onChildItemClick(position: Int, item: ThemeModel?, view: View) {}
        })
    }

    private fun setupRcvCategory() {
        binding.rcvCategory.apply {
            adapter = themeCategoryAdapter
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        }
        themeCategoryAdapter.refresh(
            ThemeRepository.getCategory(mActivity)
                .toMutableList()
        )
        themeCategoryAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CategoryModel> {
            override fun onItemClick(position: Int, item: CategoryModel?) {
                item?.let {
                    // Highlights and centers the tapped category before swapping the grid contents
                    // to that category's themes.
                    themeCategoryAdapter.setPositionSelected(position)
                    scrollToCenter(position)
                    // The category's type is passed as the same id that ThemeType.MORNING.id
                    // supplies for the first load.
                    themeAdapter.refresh(ThemeRepository.getTheme(it.type).toMutableList())
                }
            }

            override fun onItemLongClick(position: Int, item: CategoryModel?) {}

            override fun onChildItemClick(position: Int, item: CategoryModel?, view: View) {}
        })
    }

    override fun initEvents() {
        binding.imgSetting.setOnClickListener {
            startActivity(Intent(mActivity, SettingActivity::class.java))
        }
        binding.imgPremium.setOnClickListener {
            startActivity(Intent(mActivity, PremiumActivity::class.java))
        }
    }

    /**
     * Computes the offset that puts the item's center at the row's center: a 1080 px row and 200
     * px item give 540 - 100 = 440.
     */
    private fun scrollToCenter(position: Int) {
        val widthRecyclerView = binding.rcvCategory.width
        val layoutManager = binding.rcvCategory.layoutManager as? LinearLayoutManager
        val viewSelected = layoutManager?.findViewByPosition(position)
        // When the item view is not laid out, its width counts as 0, so the offset is half the row
        // and the item's left edge lands at the center.
        val widthItem = if (layoutManager != null && viewSelected != null) {
            viewSelected.width
        } else 0
        val offset = widthRecyclerView / 2 - widthItem / 2
        layoutManager?.scrollToPositionWithOffset(position, offset)
    }

    private fun showInters() : Boolean{
        val configModel = SharedPrefManager.getConfigModel(mActivity)
        val premium = SharedPrefManager.isPremium(mActivity)
        // An ad is shown only when all three hold: ads enabled in the stored config, the user is
        // not premium, and the tap count is even.
        return configModel.inters && !premium && numberClickTheme % 2 == 0
    }
}
