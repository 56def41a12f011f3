package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language.LanguageActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: Android resolves the launcher activity from the manifest, the splash runs to its end and
 * the next screen opens; its class and visible texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartOpensLanguageScreen() {
        val screen = start()
        assertEquals(LanguageActivity::class.java, screen.javaClass)
        assertTrue(visibleTexts(screen.window.decorView).containsAll(listOf("English", "Filipino", "French")))
    }

    companion object {
        /** Starts the app as the launcher does and returns the screen the splash hands on to. */
        fun start(): Activity {
            val context = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            assertEquals(SplashActivity::class.java.name, info.name)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher.setClassName(context, info.name)).setup().get()
            var next: Intent? = null
            val deadline = System.currentTimeMillis() + 20000
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                next = shadowOf(splash).nextStartedActivity
                if (next == null) Thread.sleep(20)
            }
            val screenClass = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
            val screen = Robolectric.buildActivity(screenClass, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: " + screenClass.name)
            visibleTexts(screen.window.decorView).forEach { println("  " + it) }
            return screen
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
