/*
 * Supplies the two pages of a ViewPager2 home screen and creates each page's fragment on demand:
 * the alarm tab at position 0 and the theme tab for any other position.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment.TabAlarmFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment.TabThemeFragment

class TabHomeAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) TabAlarmFragment() else TabThemeFragment()
    }

}
