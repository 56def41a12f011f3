/*
 * Robolectric tests for the typing preview screen, started with a SentenceModel extra. Text goes
 * into the binding's input field, and the screen finishes with RESULT_OK once the whole sentence
 * has been typed. A typed letter that differs from the sentence carries a ForegroundColorSpan
 * mark. The mark disappears when the letter is corrected.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.app.Activity
import android.content.Intent
import android.text.style.ForegroundColorSpan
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
        // Letters are appended one at a time, and the screen is still open before each one, so
        // only the full 14-character "Rise and shine" ends it.
        sentence.forEach {
            assertFalse(typing.isFinishing)
            typing.binding.edtInput.append(it.toString())
        }
        assertTrue(typing.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(typing).resultCode)
    }

    @Test
    fun aCorrectedLetterLosesItsMark() {
        val intent = Intent(app, TypingPreviewActivity::class.java)
            .putExtra("sentence", SentenceModel("Rise and shine"))
        val input = Robolectric.buildActivity(TypingPreviewActivity::class.java, intent).setup().get().binding.edtInput
        // "Rix" matches "Ris" except at index 2, so exactly one colour span covers the range 2..3.
        input.append("Rix")
        assertEquals(1, input.text.getSpans(2, 3, ForegroundColorSpan::class.java).size)
        // Replacing the wrong letter in place, rather than appending, must drop its mark.
        input.text.replace(2, 3, "s")
        assertEquals(0, input.text.getSpans(2, 3, ForegroundColorSpan::class.java).size)
    }
}
