package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.os.Looper
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Test-only: the app keeps its database and preferences in statics that outlive a test's application. */
object FreshState {
    fun reset() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        SharedPrefManager::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
            .set(SharedPrefManager, null)
    }

    /** Runs the main looper until [done] holds; background work (Room, IO coroutines) is given up to 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
