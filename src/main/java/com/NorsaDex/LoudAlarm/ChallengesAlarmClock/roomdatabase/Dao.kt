/*
 * Declares the queries Room generates for the alarm and alarm_sentence tables. LiveData variants
 * re-emit whenever their table changes and suit observers in the UI. Suspend variants return one
 * snapshot and must be called from a coroutine.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase

import androidx.lifecycle.LiveData
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel

@androidx.room.Dao
interface Dao {

    @Query("SELECT * FROM alarm")
    fun getAllAlarm(): LiveData<List<AlarmModel>>

    @Query("SELECT * FROM alarm")
    suspend fun getAlarms(): List<AlarmModel>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM alarm WHERE id = :alarmId")
    suspend fun getAlarmById(alarmId: Int): AlarmModel?

    @Query("SELECT * FROM alarm_sentence")
    suspend fun getSentence(): List<SentenceModel>

    /**
     * REPLACE deletes any row with the same primary key and inserts the new one. The returned Long
     * is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlarm(alarm: AlarmModel): Long

    @Delete
    suspend fun deleteAlarm(alarm: AlarmModel)

    /**
     * Rows are matched by primary key; an alarm with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAlarm(alarm: AlarmModel)

    @Query("SELECT * FROM alarm_sentence")
    fun getAllSentence(): LiveData<List<SentenceModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSentence(sentence: SentenceModel)

    /**
     * Inserts the whole list in one transaction, replacing rows whose keys already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSentence(sentences: List<SentenceModel>)

    @Delete
    suspend fun deleteSentence(sentence: SentenceModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSentence(sentence: SentenceModel)
}
