/*
 * Supplies a ViewPager2 with the intro pages as fragments; FragmentStateAdapter calls
 * createFragment when a page is first needed and keeps the state of pages that leave view.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro.Intro1Fragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro.Intro2Fragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro.Intro3Fragment

/**
 * Holds the three intro pages in order. Any position past 1 is the last page.
 */
class IntroAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * ViewPager2 asks createFragment only for positions below this count, so the else branch
     * receives position 2 alone.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> Intro1Fragment()
            1 -> Intro2Fragment()
            else -> Intro3Fragment()
        }
    }

}
