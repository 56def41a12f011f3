/*
 * Provides one shared Room database over the alarm and alarm_sentence tables. getInstance builds
 * it lazily with double-checked locking. Older files are upgraded step by step: a version-1 file
 * runs MIGRATION_1_2 and then MIGRATION_2_3.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.AlarmModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel

@Database(
    entities = [AlarmModel::class, SentenceModel::class],
    version = 3
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dao(): Dao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        private const val DATABASE_NAME = "data.db"

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // ALTER TABLE fills existing rows with the defaults, so old alarms end up with
                // quick alarm off and vibrate and sound on.
                db.execSQL("ALTER TABLE alarm ADD COLUMN isQuickAlarm INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE alarm ADD COLUMN isEnableVibrate INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE alarm ADD COLUMN isEnableSound INTEGER NOT NULL DEFAULT 1")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Version 3 adds the typing mission's sentences; the alarm table stays as it is.
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_sentence` (`content` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }
        }

        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build().also {
                        INSTANCE = it
                    }
            }
        }
    }
}
