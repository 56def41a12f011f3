/*
 * Hosts the intro pages in a pager fed by IntroAdapter and marks the first install when its events
 * are set up. Each page's next button calls onClickNext, which steps forward until the last page,
 * then opens MainActivity and closes the intro.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro

import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.IntroAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityIntroBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {
    override fun initViews() {
        setupViewPager()
    }

    override fun initEvents() {
        SharedPrefManager.setFirstInstall(this)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = IntroAdapter(this)
    }

    fun onClickNext() {
        // With three pages on index 1, 2 < 3 moves to index 2; on index 2, 3 < 3 fails and
        // MainActivity opens. A missing adapter counts as zero pages.
        if (binding.viewPager.currentItem + 1 < (binding.viewPager.adapter?.itemCount ?: 0)) {
            binding.viewPager.currentItem += 1
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
