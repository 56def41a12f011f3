/*
 * Shows the third intro page; tapping llNext asks the hosting IntroActivity to advance, and under
 * any other host the cast fails and the tap does nothing.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.FragmentIntro3Binding

class Intro3Fragment : BaseFragment<FragmentIntro3Binding>(FragmentIntro3Binding::inflate) {

    override fun initEvents() {
        binding.llNext.setOnClickListener {
            (mActivity as? IntroActivity)?.onClickNext()
        }
    }

    override fun initViews() {

    }
}
