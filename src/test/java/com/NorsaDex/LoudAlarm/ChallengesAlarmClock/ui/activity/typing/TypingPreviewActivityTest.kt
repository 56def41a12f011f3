package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.app.Activity
import android.content.Intent
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TypingPreviewActivityTest {
    @Test
    fun endsWhenTheSentenceIsTyped() {
        val sentence = "Rise and shine"
        val intent = Intent(RuntimeEnvironment.getApplication(), TypingPreviewActivity::class.java)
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
