package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.app.Activity
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.app
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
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
class TypingPreviewActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    @Test
    fun endsWhenTheSentenceIsTyped() {
        val sentence = "Rise and shine"
        val intent = Intent(app, TypingPreviewActivity::class.java)
            .putExtra("sentence", SentenceModel(sentence))
        val typing = Robolectric.buildActivity(TypingPreviewActivity::class.java, intent).setup().get()
        sentence.forEach {
            assertFalse(typing.isFinishing)
            typing.binding.edtInput.append(it.toString())
        }
        assertTrue(typing.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(typing).resultCode)
    }
}
