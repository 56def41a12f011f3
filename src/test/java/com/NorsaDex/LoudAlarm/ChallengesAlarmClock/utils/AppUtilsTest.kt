/*
 * A Robolectric test for AppUtils.setDisplayRepeat in the English locale. Repeat days are given as
 * ids 1 to 7 for Monday to Sunday, in any order. The test checks the text for no days, for all
 * seven days, for runs of days written as ranges, and for days listed singly.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * The default locale is captured before the test changes it, so tearDown can restore it for
     * the tests that follow.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() = Locale.setDefault(locale)

    // ids 1..7 are Monday..Sunday, as RepeatActivity builds them
    private val week = listOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
        Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY).mapIndexed { i, day -> RepeatModel(i + 1, day, "", true) }

    /**
     * Maps each id to week[id - 1]; for example, id 7 gives the Sunday entry.
     */
    private fun display(vararg ids: Int) =
        AppUtils.setDisplayRepeat(RuntimeEnvironment.getApplication(), ids.map { week[it - 1] })

    @Test
    fun setDisplayRepeatShowsRunsAsRanges() {
        Locale.setDefault(Locale.ENGLISH)
        assertEquals("No", display())
        // All seven days, in any order, give "Every day" rather than a range.
        assertEquals("Every day", display(3, 1, 2, 7, 5, 4, 6))
        // Input 7, 5, 6 is put in week order Fri, Sat, Sun; a run of three becomes "Fri-Sun".
        assertEquals("Fri-Sun", display(7, 5, 6))
        // Mon and Tue form a run of only two, so they stay listed one by one, followed by Thu.
        assertEquals("Mon, Tue, Thu", display(1, 2, 4))
        // A run of four becomes "Mon-Thu", while the two-day run Sat, Sun stays listed.
        assertEquals("Mon-Thu, Sat, Sun", display(1, 2, 3, 4, 6, 7))
    }
}
