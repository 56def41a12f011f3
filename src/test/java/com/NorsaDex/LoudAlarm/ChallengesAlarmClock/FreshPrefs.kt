package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import org.junit.rules.ExternalResource

/**
 * SharedPrefManager keeps the first SharedPreferences it opens in a static field, which outlives
 * the application Robolectric makes per test; this clears it before and after each test.
 */
class FreshPrefs : ExternalResource() {
    override fun before() = clear()
    override fun after() = clear()

    private fun clear() {
        SharedPrefManager::class.java.getDeclaredField("sharedPreferences")
            .apply { isAccessible = true }.set(null, null)
    }
}
