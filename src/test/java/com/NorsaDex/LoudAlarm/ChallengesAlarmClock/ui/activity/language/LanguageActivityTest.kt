/*
 * Tests the language list with the JVM default locale pinned to English: the list shows English
 * first and the rest in sorted order, the back button is gone, and picking French then OK stores
 * code fr and moves on to IntroActivity. A second test sets the default locale to French and
 * expects French first and preselected on the first start. The locale found at construction is
 * restored after each test so other tests see the usual default.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language

import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.clickRow
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.LanguageAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemLanguageBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro.IntroActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import java.util.Locale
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
class LanguageActivityTest {
    /**
     * Captured when the test instance is built, before setUp changes the default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        TestSupport.reset()
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun tearDown() {
        TestSupport.reset()
        Locale.setDefault(locale)
    }

    @Test
    fun pickLanguageSavesItAndGoesOn() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        val adapter = screen.binding.recyclerView.adapter as LanguageAdapter
        val names = adapter.items.map { it!!.name }
        assertEquals("English", names[0])
        // Every entry after the first must already be in alphabetical order.
        assertEquals(names.drop(1).sorted(), names.drop(1))
        assertEquals(View.GONE, screen.binding.imgBack.visibility)

        val french = names.indexOf("French")
        clickRow(screen.binding.recyclerView, french)
        // Reads the check mark of a bound row; if the row is not laid out,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        fun mark(position: Int) = ItemLanguageBinding.bind(screen.binding.recyclerView
            .findViewHolderForAdapterPosition(position)!!.itemView).imgSelectLanguage.visibility
        assertEquals(View.VISIBLE, mark(french))
        // Selecting French clears the mark on English, so only one row is marked.
        assertEquals(View.INVISIBLE, mark(0))
        screen.binding.btnOk.performClick()
        assertEquals("fr", SharedPrefManager.getLanguage(screen)!!.code)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun firstStartTicksTheDevicesLanguage() {
        Locale.setDefault(Locale.FRENCH)
        // On a first run start() is expected to open LanguageActivity; the cast fails otherwise.
        val screen = TestSupport.start() as LanguageActivity
        val first = (screen.binding.recyclerView.adapter as LanguageAdapter).items[0]!!
        assertEquals("fr", first.code)
        assertTrue(first.isSelect)
    }
}
