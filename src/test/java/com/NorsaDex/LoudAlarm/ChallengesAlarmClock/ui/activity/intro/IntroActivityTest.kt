/*
 * Walks the three intro pages by pressing each page's next button, checking that the pager shows
 * Intro1, Intro2 and Intro3 in that order, and that the last press starts MainActivity and
 * finishes the intro. A final start() must then land on MainActivity, so finishing the intro ends
 * the first run.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.start
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun threePagesThenMainAndFirstRunIsOver() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager2>(R.id.viewPager)
        val pages = listOf(Intro1Fragment::class.java, Intro2Fragment::class.java, Intro3Fragment::class.java)
        pages.forEachIndexed { index, page ->
            val fragment = waitFor { intro.supportFragmentManager.findFragmentByTag("f$index")?.takeIf { pager.currentItem == index && it.isResumed } }
            assertEquals(page, fragment.javaClass)
            fragment.requireView().findViewById<View>(R.id.llNext).performClick()
        }
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)

        assertEquals(MainActivity::class.java, start().javaClass)
    }
}
