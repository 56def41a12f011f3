/*
 * Robolectric tests of MainActivity. They cover tab switching, the add popup and its two entries,
 * and the double back press to exit with its lapse time. They also cover the overlay-permission
 * detour before a new alarm, and the quick-alarm dialog that saves and schedules an alarm. Each
 * test sets the overlay permission through ShadowSettings first, because the add flow branches on
 * it. TestSupport helpers start the screen, poll for background database work and collect the
 * scheduled alarms.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.rows
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.saveAlarm
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.scheduled
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.startMain
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.visibleTexts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.NewAlarmActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PermissionActivity
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * Clicking add shows a popup; Robolectric records it as the application's latest popup window,
     * which is what gets returned.
     */
    private fun openAddPopup(main: MainActivity): PopupWindow = main.binding.imgAdd.performClick().let {
        shadowOf(app).latestPopupWindow
    }

    private fun PopupWindow.tap(id: Int) = contentView!!.requireViewById<View>(id).performClick()

    @Test
    fun tabsSwitchAddOffersBothAlarmsAndBackTwiceCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        val main = startMain().get()
        val b = main.binding
        // Theme tab first, then the alarm tab. Each click must move the pager to that page and
        // mark only the matching label selected.
        for ((button, page) in listOf(b.llTheme to 1, b.llAlarm to 0)) {
            button.performClick()
            idle()
            // The three values are compared as one list so a failure shows them together; for page
            // 1 the expected list is [1, false, true].
            assertEquals(listOf(page, page == 0, page == 1), listOf(b.viewPager.currentItem, b.tvAlarm.isSelected, b.tvTheme.isSelected))
        }

        val popup = openAddPopup(main)
        assertTrue(popup.isShowing)
        assertEquals(listOf("Quick alarm", "Add new alarm"), visibleTexts(popup.contentView!!))
        popup.tap(R.id.llNewAlarm)
        assertFalse(popup.isShowing)
        assertEquals(NewAlarmActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The first back press only shows a toast; a second one inside the window finishes the
        // activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backCountLapsesAfterThreeSecondsAndAddWithoutOverlayAsksPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false)
        val main = startMain().get()
        main.onBackPressedDispatcher.onBackPressed()
        // Three seconds pass between the presses, so the first press no longer counts and the
        // second acts as a new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)

        val first = openAddPopup(main)
        // Tapping add while its popup is open dismisses that popup instead of stacking a second
        // one.
        main.binding.imgAdd.performClick()
        assertFalse(first.isShowing)
        openAddPopup(main).tap(R.id.llNewAlarm)
        val ask = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PermissionActivity::class.java.name, ask.component?.className)
        // The permission screen receives 102 as an extra. Answering with that same code makes the
        // main screen open the editor.
        assertEquals(102, ask.getIntExtra("request_code", 0))
        shadowOf(main).receiveResult(ask, 102, null)
        assertEquals(NewAlarmActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun quickAlarmAddsMinutesAndSavesAScheduledQuickAlarm() {
        ShadowSettings.setCanDrawOverlays(true)
        val regular = saveAlarm(AlarmModel(6, 0))
        val main = startMain().get()
        openAddPopup(main).tap(R.id.llQuickAlarm)
        val dialog = ShadowDialog.getLatestDialog()
        val tap = { id: Int -> dialog.requireViewById<View>(id).performClick() }
        val shown = { listOf(dialog.requireViewById<TextView>(R.id.tvTime).text.toString(), dialog.requireViewById<View>(R.id.btn_save).isEnabled, dialog.requireViewById<View>(R.id.btn_reset).isEnabled) }
        // Each entry lists the time text, whether save is enabled and whether reset is enabled;
        // with no minutes added, both buttons are disabled.
        assertEquals(listOf("00 : 00", false, false), shown())
        listOf(R.id.tv_1m, R.id.tv_5m, R.id.tv_10m, R.id.tv_15m, R.id.tv_30m, R.id.tv_60m).forEach { tap(it) }
        // 1 + 5 + 10 + 15 + 30 + 60 = 121 minutes, shown as 02 : 01.
        assertEquals(listOf("02 : 01", true, true), shown())
        tap(R.id.btn_reset)
        assertEquals(listOf("00 : 00", false, false), shown())

        tap(R.id.tv_5m)
        // After this tap the saved alarm has sound off, as the check below expects.
        tap(R.id.frame_sound)
        tap(R.id.btn_save)
        assertFalse(dialog.isShowing)
        // Saving finishes off the main thread, so both the toast and the database row are polled
        // for instead of read at once.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Alarm set for 00 hours and 05 minutes" } }
        val quick = waitFor { runBlocking { dao().getAlarms() }.find { it.isQuickAlarm } }
        assertTrue(quick.enable && quick.isEnableVibrate && !quick.isEnableSound)
        // main is passed because alarms scheduled through the activity's own context are listed
        // there. Entries are keyed by PendingIntent request code, which here matches the alarm id.
        val due = scheduled(main)[quick.id]!!.triggerAtMs - Calendar.getInstance().timeInMillis
        // A 5-minute alarm set moments ago is accepted anywhere from 3 to 5 minutes ahead of now.
        assertTrue("due in $due ms", due in 3 * 60000L..5 * 60000L)

        // The quick choice does not stick: a saved alarm in the list still opens the editor.
        val rows = waitFor { rows(main).takeIf { it.size == 2 } }
        // The regular alarm's row is the one whose repeat label is not the quick-alarm string.
        rows.first { it.tvRepeat.text != main.getString(R.string.quick_alarm) }.container.performClick()
        // The editor is opened with the saved alarm's database id as the alarm_id extra.
        assertEquals(regular, shadowOf(main).nextStartedActivity.getIntExtra("alarm_id", -1))
    }
}
