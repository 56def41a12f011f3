/*
 * Shows the second intro page; tapping llNext asks the hosting IntroActivity to advance, and under
 * any other host the cast fails and the tap does nothing.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.FragmentIntro2Binding

class Intro2Fragment : BaseFragment<FragmentIntro2Binding>(FragmentIntro2Binding::inflate) {

    override fun initViews() {

    }

    override fun initEvents() {
        binding.llNext.setOnClickListener {
            (mActivity as? IntroActivity)?.onClickNext()
        }
    }
}
