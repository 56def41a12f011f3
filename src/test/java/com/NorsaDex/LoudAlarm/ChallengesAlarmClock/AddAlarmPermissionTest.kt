/*
 * A Robolectric test of adding a new alarm when the app may not draw overlays. The main screen's
 * add popup sends the user to PermissionActivity for a result. That screen's switch opens the
 * system overlay settings. Once the permission is granted, the flow comes back, and the main
 * screen's result handler opens NewAlarmActivity. Shared statics are cleared before and after
 * through TestSupport.reset.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.NewAlarmActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddAlarmPermissionTest {

    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun newAlarmWithoutOverlayPermissionGoesThroughPermissionScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.imgAdd.performClick()
        shadowOf(main.application).latestPopupWindow.contentView
            .findViewById<View>(R.id.llNewAlarm).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)

        val permission = Robolectric.buildActivity(PermissionActivity::class.java, request.intent).setup().get()
        permission.binding.sw.performClick()
        val settings = shadowOf(permission).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)

        // The user grants it; the next poll brings the permission screen back over the settings.
        ShadowSettings.setCanDrawOverlays(true)
        // Advances the main looper's clock by 600 ms so delayed tasks queued by the permission
        // screen get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(PermissionActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
        // The settings screen answers RESULT_CANCELED, as it would on back, yet the permission
        // screen still finishes with a result of its own.
        shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(permission.isFinishing)
        // 102 is the result code the permission screen sets here; MainActivityTest also finds it
        // as the request's request_code extra.
        assertEquals(102, shadowOf(permission).resultCode)

        // By request code: the restart above reused the request's intent.
        shadowOf(main).callOnActivityResult(request.requestCode, shadowOf(permission).resultCode, shadowOf(permission).resultIntent)
        // Given that result, MainActivity's handler starts the alarm editor.
        assertEquals(NewAlarmActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
