/*
 * Connects the UI to stored alarms and the system scheduler. It reads alarms from the Room-backed
 * Dao as LiveData, and for edits it writes to the Dao first, then schedules or cancels through
 * AlarmUtils. Update and delete run on the IO dispatcher, while the setAlarm overloads and the
 * sleep method call AlarmUtils on the caller's thread.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SleepTimeModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.Dao
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val dao: Dao = AppDatabase.getInstance(application).dao()
    private val alarmUtils: AlarmUtils = AlarmUtils(application)


    fun getAllAlarm(): LiveData<List<AlarmModel>> = dao.getAllAlarm()

    // Runs on IO; exceptions are swallowed by the empty handler
    fun updateAlarm(alarmModel: AlarmModel) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // The database write comes first, so if it throws, the coroutine ends before any
            // scheduling change.
            dao.updateAlarm(alarmModel)
            if(alarmModel.enable){
                alarmUtils.setAlarm(alarmModel)
            }else{
                alarmUtils.cancelAlarm(alarmModel.id)
            }
        }
    }

    fun deleteAlarm(alarmModel: AlarmModel) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            dao.deleteAlarm(alarmModel)
            // The alarm is cancelled after deletion whatever its enable flag is.
            alarmUtils.cancelAlarm(alarmModel.id)
        }
    }

    fun setAlarm(list : MutableList<AlarmModel>){
        // clearAlarm gets the whole list, then setAlarm runs once per enabled entry; for example,
        // three alarms with one disabled give two setAlarm calls.
        alarmUtils.clearAlarm(list)
        list.forEach {
            if(it.enable)
                alarmUtils.setAlarm(it)
        }
    }

    /**
     * Uses the same enable rule as updateAlarm, but with no database write.
     */
    fun setAlarm(alarmModel:AlarmModel){
        if(alarmModel.enable){
            alarmUtils.setAlarm(alarmModel)
        }else{
            alarmUtils.cancelAlarm(alarmModel.id)
        }
    }

    // Sleep alarms use the fixed ids BED_ID (bedtime) and WAKE_ID (wake-up)
    fun setSleepTimeAlarm(sleepTimeModel: SleepTimeModel){
        // The bedtime and wake-up alarms are always set or cancelled together.
        if(sleepTimeModel.isSetAlarm){
            alarmUtils.setSleepAlarm(sleepTimeModel.bedHour,sleepTimeModel.bedMinute,AlarmUtils.BED_ID)
            alarmUtils.setSleepAlarm(sleepTimeModel.wakeHour,sleepTimeModel.wakeMinute,AlarmUtils.WAKE_ID)

        }else{
            alarmUtils.cancelAlarm(AlarmUtils.BED_ID)
            alarmUtils.cancelAlarm(AlarmUtils.WAKE_ID)
        }
    }

}
