/*
 * Exercises the settings screen under Robolectric: each row is clicked, the activity it starts is
 * taken from the shadow, and its action, data and extras are compared. The rating dialog is found
 * by tag to check its default and changed stars, the market intent it sends and that it survives
 * recreation. A further test follows the language row into LanguageActivity and through the
 * restart of MainActivity, checking the stored code and the locale the new screen uses.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.idle
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language.LanguageActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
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
class SettingActivityTest {
    @Before @After
    fun reset() = TestSupport.reset()

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Each call consumes one recorded start, so rows must be clicked in the same order their
     * intents are read; if a click starts nothing the returned intent is null and the following
     * checks fail.
     */
    private fun clickAndCatch(screen: SettingActivity, id: Int): Intent {
        screen.findViewById<View>(id).performClick()
        idle()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun rowsSendTheirIntents() {
        val screen = open()
        // The share text is expected to be the store page for this app's own package.
        val store = "https://play.google.com/store/apps/details?id=${screen.packageName}"

        // Share is wrapped in a chooser, so the actual ACTION_SEND intent is read from
        // EXTRA_INTENT.
        val share = clickAndCatch(screen, R.id.tvShareApp)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(store, sent.getStringExtra(Intent.EXTRA_TEXT))

        val policy = clickAndCatch(screen, R.id.tvPrivacyPolicy)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse("https://policy.example/privacy-policy.html"), policy.data)

        val apps = clickAndCatch(screen, R.id.tvDownloadOtherApps)
        assertEquals(Intent.ACTION_VIEW, apps.action)
        assertTrue(apps.dataString!!.startsWith("https://play.google.com/store/apps/developer?id="))

        // Feedback is also a chooser; its inner SENDTO with a bare mailto: uri targets mail apps,
        // and the address travels in EXTRA_EMAIL.
        val feedback = clickAndCatch(screen, R.id.tvFeedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals(Uri.parse("mailto:"), feedback.data)
        assertEquals(listOf("feedback@mail.example"), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        assertEquals(PremiumActivity::class.java.name, clickAndCatch(screen, R.id.llUpgradePremium).component!!.className)

        screen.findViewById<View>(R.id.tvRateUs).performClick()
        idle()
        val rating = screen.supportFragmentManager.findFragmentByTag("DialogRating") as DialogFragment
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { rating.requireView().findViewById<View>(it) }
        // Four of five stars start selected; clicking the second star leaves stars 1 and 2
        // selected and clears 3 to 5, so selection fills up to the clicked star.
        assertEquals(listOf(true, true, true, true, false), stars.map { it.isSelected })
        stars[1].performClick()
        assertEquals(listOf(true, true, false, false, false), stars.map { it.isSelected })
        rating.requireView().findViewById<View>(R.id.btnRate).performClick()
        idle()
        val market = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals(Uri.parse("market://details?id=${screen.packageName}"), market.data)
        // Pressing rate opens the market page and dismisses the dialog, so its tag no longer finds
        // a fragment.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("DialogRating"))
    }

    @Test
    fun premiumKeepsTheLanguageRowAndTheRatingOutlivesARotation() {
        // With premium set, the upgrade row must be hidden while the language row stays shown.
        SharedPrefManager.setPremium(TestSupport.app, true)
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals(listOf(false, true), listOf(controller.get().binding.llUpgradePremium.isShown, controller.get().binding.llLang.isShown))

        controller.get().binding.tvRateUs.performClick()
        idle()
        // recreate() runs a full destroy and create cycle; the rating dialog must be found again
        // by its tag and be showing afterwards.
        controller.recreate()
        val rating = controller.get().supportFragmentManager.findFragmentByTag("DialogRating") as DialogFragment
        assertTrue(rating.requireDialog().isShowing)
    }

    @Test
    fun languageChangeRestartsMainInNewLanguage() {
        val settings = open()
        val request = clickAndCatch(settings, R.id.llLang)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, request).setup().get()
        assertTrue(language.findViewById<View>(R.id.imgBack).isShown)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        val french = language.getString(R.string.french)
        // Rows are bound after setup, so it waits until exactly one bound row shows the French
        // name; singleOrNull yields null for zero or several matches and keeps waiting.
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }
            .singleOrNull { it.findViewById<TextView>(R.id.tvCountry).text == french } }.performClick()
        language.findViewById<View>(R.id.btnOk).performClick()

        val restart = shadowOf(language).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Masks the flags so only NEW_TASK and CLEAR_TASK are compared and any other flags on the
        // intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(language.isFinishing)
        assertEquals("fr", SharedPrefManager.getLanguage(language)!!.code)
        // Building MainActivity from the restart intent must apply the saved language to its
        // resources.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("fr", main.resources.configuration.locales[0].language)
        assertFalse(main.isFinishing)
    }
}
