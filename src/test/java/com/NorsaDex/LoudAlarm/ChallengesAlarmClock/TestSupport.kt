package com.NorsaDex.LoudAlarm.ChallengesAlarmClock

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemAlarmBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.Dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.MissionActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.splash.SplashActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.fragment.TabAlarmFragment
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.shawnlin.numberpicker.NumberPicker
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/** Test-only steps shared by the tests. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Clears the statics that outlive Robolectric's fresh application per test. */
    fun reset() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        SharedPrefManager::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper 50 ms at a time until [check] gives a value; background work (Room, IO) gets up to 20 s. */
    fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Starts the app as the launcher does and returns the screen the splash hands on to. */
    fun start(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, info.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher.setClassName(app, info.name)).setup().get()
        val screen = open(waitFor { shadowOf(splash).nextStartedActivity })
        idle()
        println("Screen: " + screen.javaClass.name)
        visibleTexts(screen.window.decorView).forEach { println("  " + it) }
        return screen
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The main screen, with notifications allowed as a user would answer its request. */
    fun startMain(): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    fun dao(): Dao = AppDatabase.getInstance(app).dao()

    fun saveAlarm(alarm: AlarmModel): Int = runBlocking { dao().insertAlarm(alarm).toInt() }

    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        idle()
    }

    /** Hands [child]'s result back to [parent] as Android does when the child finishes. */
    fun returnResult(parent: Activity, request: Intent, child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    /** Sets the latest dialog's pickers (id to value) and taps its OK. */
    fun answerDialog(vararg values: Pair<Int, Int>) = ShadowDialog.getLatestDialog().run {
        values.forEach { (id, value) -> requireViewById<NumberPicker>(id).value = value }
        requireViewById<View>(R.id.btnOk).performClick()
    }

    /** Runs the child screen [screen] started, taps [row] in its list and hands its result back. */
    fun answerChild(screen: Activity, row: Int) {
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val child = open(request)
        clickRow(child.requireViewById<RecyclerView>(R.id.recyclerView), row)
        child.finish()
        returnResult(screen, request, child)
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

    /** Scheduled alarms by request code; Robolectric keeps a list per context, so screens scheduling through their own are named. */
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
