/*
 * Robolectric tests for the theme tab of MainActivity and the ThemePreviewActivity it opens.
 * Picking a category replaces the grid's items. Tapping a grid cell starts the preview, which is
 * built from that intent. A free theme can be applied at once, and is then saved through
 * SharedPrefManager with a toast. A premium theme, without payment, offers an upgrade and a
 * rating. Rating opens the store page and unlocks apply without setting premium.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.clickRow
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.TestSupport.waitFor
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.ThemeAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ThemeType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.ThemeRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PremiumActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.ThemePreviewActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    @Before @After
    fun reset() = TestSupport.reset()

    /**
     * Builds the preview from an intent captured from MainActivity, so it receives the extras the
     * grid sent.
     */
    private fun preview(intent: Intent) = Robolectric.buildActivity(ThemePreviewActivity::class.java, intent).setup().get()

    /**
     * Opens the theme tab, and waits until a holder exists at grid position 2, meaning at least
     * three cells are laid out.
     */
    private fun themeTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.llTheme).performClick()
        waitFor { main.findViewById<RecyclerView>(R.id.rcvTheme)?.findViewHolderForAdapterPosition(2) }
        return main
    }

    /** Taps the theme at [position] of the grid and opens the screen it starts. */
    private fun openTheme(main: MainActivity, position: Int): ThemePreviewActivity {
        // After the tap, the intent must target ThemePreviewActivity, or the cast-free build below
        // would open the wrong screen.
        clickRow(main.findViewById(R.id.rcvTheme), position)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ThemePreviewActivity::class.java.name, started.component!!.className)
        return preview(started)
    }

    @Test
    fun categoryThemeIsPreviewedAppliedAndSaved() {
        val main = themeTab()
        val categories = main.findViewById<RecyclerView>(R.id.rcvCategory)
        val grid = main.findViewById<RecyclerView>(R.id.rcvTheme)
        // The default category lists theme ids 0 to 9.
        assertEquals((0..9).toList(), (grid.adapter as ThemeAdapter).items.map { it!!.id })

        // The category list is tapped at the position equal to KAWAII's id, so positions and ids
        // line up.
        clickRow(categories, ThemeType.KAWAII.id)
        waitFor { grid.findViewHolderForAdapterPosition(1) }
        // KAWAII replaces the grid with ids 10 to 20, and its category label becomes selected.
        assertEquals((10..20).toList(), (grid.adapter as ThemeAdapter).items.map { it!!.id })
        assertTrue(categories.findViewHolderForAdapterPosition(ThemeType.KAWAII.id)!!.itemView.findViewById<View>(R.id.tvCategory).isSelected)

        // Grid position 1 of KAWAII is the theme with id 11.
        val screen = openTheme(main, 1)
        assertTrue(screen.findViewById<View>(R.id.btnApply).isShown)
        // A free theme shows apply and hides the premium offer.
        assertFalse(screen.findViewById<View>(R.id.llUpgradePremium).isShown)
        screen.findViewById<View>(R.id.btnApply).performClick()
        // getTheme(-1) is indexed here by 11, the id of the tapped theme, to match what was saved.
        assertEquals(ThemeRepository.getTheme(-1)[11], SharedPrefManager.getTheme(screen))
        assertEquals(screen.getString(R.string.theme_changed_successfully), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun premiumThemeUnpaidOffersUpgradeAndRatingUnlocksApply() {
        // Position 2 of the default grid is expected to be the third MORNING theme, which is
        // premium.
        val premium = ThemeRepository.getTheme(ThemeType.MORNING.id)[2]
        assertTrue(premium.isPremium)
        val screen = openTheme(themeTab(), 2)
        val apply = screen.findViewById<View>(R.id.btnApply)
        val upgrade = screen.findViewById<View>(R.id.llUpgradePremium)
        val rate = screen.findViewById<View>(R.id.tvRate)
        assertFalse(apply.isShown)
        assertTrue(upgrade.isShown && rate.isShown)

        upgrade.performClick()
        // The upgrade offer starts PremiumActivity for a result.
        assertEquals(PremiumActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)

        rate.performClick()
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rating opens the store page for this package with a market: URI.
        assertEquals(Uri.parse("market://details?id=${screen.packageName}"), store.data)
        assertTrue(SharedPrefManager.isRated(screen))
        assertTrue(apply.isShown)
        // Rating alone unlocks apply and hides both offers.
        assertFalse(upgrade.isShown || rate.isShown)
        apply.performClick()
        assertEquals(premium, SharedPrefManager.getTheme(screen))
        // The premium theme is applied while isPremium stays false.
        assertFalse(SharedPrefManager.isPremium(screen))
    }
}
