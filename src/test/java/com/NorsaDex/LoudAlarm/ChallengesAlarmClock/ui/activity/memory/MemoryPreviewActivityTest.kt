/*
 * Checks the memory challenge with memory_time 2: after 500 ms six of the nine cells are shown
 * selected, after another 2000 ms none are, and clicking exactly those six ends the screen with
 * RESULT_OK. The screen must stay open until the last of the six is picked.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.memory

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemoryPreviewActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun endsWhenTheSixShownCellsArePicked() {
        val intent = Intent(app, MemoryPreviewActivity::class.java).putExtra("memory_time", 2)
        val memory = Robolectric.buildActivity(MemoryPreviewActivity::class.java, intent).setup().get()
        val cells = listOf(R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6, R.id.view7, R.id.view8, R.id.view9)
            .map { memory.findViewById<android.view.View>(it) }
        // After 500 ms of main-looper time the pattern is expected to be on show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val shown = cells.filter { it.isSelected }
        assertEquals(6, shown.size)
        // A further 2000 ms, which covers memory_time 2, must hide the whole pattern before any
        // cell is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(cells.none { it.isSelected })
        shown.forEach {
            assertFalse(memory.isFinishing)
            it.performClick()
        }
        assertTrue(memory.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(memory).resultCode)
    }
}
