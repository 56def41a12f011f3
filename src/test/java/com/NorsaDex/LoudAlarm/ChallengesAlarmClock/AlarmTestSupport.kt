package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.Dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.MissionActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment.TabAlarmFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.shawnlin.numberpicker.NumberPicker
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/** Shared steps for the tests of the app's screens. */
object AlarmTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Statics that outlive Robolectric's fresh application per test. */
    fun reset() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        SharedPrefManager::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    fun dao(): Dao = AppDatabase.getInstance(app).dao()

    fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The main screen, with notifications allowed as a user would answer its request. */
    fun startMain(): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Sets the latest dialog's pickers (id to value) and taps its OK. */
    fun answerDialog(vararg values: Pair<Int, Int>) = ShadowDialog.getLatestDialog().run {
        values.forEach { (id, value) -> requireViewById<NumberPicker>(id).value = value }
        requireViewById<View>(R.id.btnOk).performClick()
    }

    fun clickRow(list: RecyclerView, position: Int) =
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /** Runs a child screen from the intent [screen] started, taps [row] in its list and hands its result back. */
    fun answerChild(screen: Activity, row: Int) {
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val child = Robolectric.buildActivity(Class.forName(request.component!!.className).asSubclass(Activity::class.java), request).setup().get()
        clickRow(child.requireViewById<RecyclerView>(R.id.recyclerView), row)
        child.finish()
        shadowOf(screen).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Taps the add tile at [position] and hands back [mission] as MissionActivity does. */
    fun addMission(screen: Activity, list: RecyclerView, position: Int, mission: MissionModel) {
        clickRow(list, position)
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MissionActivity::class.java.name, request.component?.className)
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("mission", mission))
    }

    fun tab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<TabAlarmFragment>().single()

    /** The alarm rows as laid out, top to bottom. */
    fun rows(main: MainActivity): List<ItemAlarmBinding> {
        val list = tab(main).binding.recyclerView
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            ItemAlarmBinding.bind(list.findViewHolderForAdapterPosition(it)?.itemView ?: return emptyList())
        }
    }

    fun alarmManager(context: Context = app): ShadowAlarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))

    /** Scheduled alarms by id; Robolectric keeps a list per context, so screens scheduling through their own are named. */
    fun scheduled(vararg screens: Context): Map<Int, ShadowAlarmManager.ScheduledAlarm> =
        (listOf(app) + screens).flatMap { alarmManager(it).scheduledAlarms }.associateBy { shadowOf(it.operation).requestCode }

    /** The alarm goes off at the next hour:minute:00 from now. */
    fun assertDueAt(hour: Int, minute: Int, alarm: ShadowAlarmManager.ScheduledAlarm?) {
        assertNotNull("not scheduled", alarm)
        val at = Calendar.getInstance().apply { timeInMillis = alarm!!.triggerAtMs }
        assertEquals(listOf(hour, minute, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        val now = Calendar.getInstance().timeInMillis
        assertTrue(alarm!!.triggerAtMs in now - 1000..now + 24 * 3600 * 1000)
    }
}
