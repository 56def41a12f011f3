package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language

import android.content.Intent
import android.view.View
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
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
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        TestSupport.resetSingletons()
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun tearDown() {
        TestSupport.resetSingletons()
        Locale.setDefault(locale)
    }

    @Test
    fun pickLanguageSavesItAndGoesOn() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        val adapter = screen.binding.recyclerView.adapter as LanguageAdapter
        val names = adapter.items.map { it!!.name }
        assertEquals("English", names[0])
        assertEquals(names.drop(1).sorted(), names.drop(1))
        assertEquals(View.GONE, screen.binding.imgBack.visibility)

        val french = names.indexOf("French")
        TestSupport.clickRow(screen.binding.recyclerView, french)
        fun mark(position: Int) = ItemLanguageBinding.bind(screen.binding.recyclerView
            .findViewHolderForAdapterPosition(position)!!.itemView).imgSelectLanguage.visibility
        assertEquals(View.VISIBLE, mark(french))
        assertEquals(View.INVISIBLE, mark(0))
        screen.binding.btnOk.performClick()
        assertEquals("fr", SharedPrefManager.getLanguage(screen)!!.code)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        idle()

        // opened to change the language: back shows, OK restarts the main screen in a fresh task
        LanguageActivity.start(intro, true)
        val change = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        idle()
        assertEquals("fr", (change.binding.recyclerView.adapter as LanguageAdapter).items[0]!!.code)
        assertEquals(View.VISIBLE, change.binding.imgBack.visibility)
        change.binding.btnOk.performClick()
        val main = shadowOf(change).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, main.flags and flags)
    }
}
