package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Test-only: singletons that outlive Robolectric's per-test application, and polling for background work. */
object TestSupport {
    fun resetSingletons() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        SharedPrefManager::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(SharedPrefManager, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [check] returns a non-null value, for up to 10 s. */
    fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            idle()
            check()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    fun clickRow(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
        idle()
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
