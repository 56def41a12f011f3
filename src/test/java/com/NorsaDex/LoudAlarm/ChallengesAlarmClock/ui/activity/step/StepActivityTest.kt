/*
 * A Robolectric test for the step-count mission setup screen. On setup the screen requests
 * ACTIVITY_RECOGNITION. Pressing OK before that permission is granted leaves the screen open.
 * After the grant is delivered, OK finishes with RESULT_OK and returns a STEP MissionModel
 * carrying the picker's value as text.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
class StepActivityTest {

    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun asksForRecognitionAndGrantedReturnsMission() {
        val step = Robolectric.buildActivity(StepActivity::class.java).setup().get()
        // The request made during setup; its code and permission array are echoed back below as
        // the system would.
        val request = shadowOf(step).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions)

        // Not granted yet: OK asks again and the mission is not returned.
        step.binding.btnOk.performClick()
        assertFalse(step.isFinishing)

        // The grant is set on the shadow application first, so a permission check made after the
        // callback agrees with the result that is passed in.
        shadowOf(step.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Robolectric shows no permission dialog, so the result callback is invoked by hand with a
        // granted status.
        step.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        step.binding.btnOk.performClick()
        assertTrue(step.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step).resultCode)
        // The mission is read back as a Serializable extra under "mission".
        val mission = shadowOf(step).resultIntent.getSerializableExtra("mission") as MissionModel
        // Relies on MissionModel equality: type is MissionType.STEP.id and value is the picker
        // number as a string, for example "20" for a picker showing 20.
        assertEquals(MissionModel(MissionType.STEP.id, step.binding.numberStepPicker.value.toString()), mission)
    }
}
