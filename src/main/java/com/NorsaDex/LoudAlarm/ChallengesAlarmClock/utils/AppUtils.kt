/*
 * Stateless helpers for UI and networking: word capitalization, a GET request parsed into a
 * JSONObject, a short label for an alarm's repeat days, screen size in pixels and font loading. No
 * state is shared between them, and each call takes everything it needs as arguments.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.content.Context
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AppUtils {
    /**
     * Splits on single spaces and uppercases the first character of each piece, leaving the rest
     * unchanged: "wake up" becomes "Wake Up", and repeated spaces survive as empty pieces.
     */
    fun capitalizedString(string: String): String {
        return string.split(" ").joinToString(" ") { word ->
            word.capitalize()
        }
    }

    /**
     * Runs on the IO dispatcher and returns null for any non-200 status or any exception,
     * including a malformed URL or a body that is not a JSON object; the connection is closed in
     * every case.
     */
    suspend fun fetchJsonFromUrl(urlString: String): JSONObject? {
        val handler = CoroutineExceptionHandler { _, _ -> }
        return withContext(Dispatchers.IO + handler) {
            var connection: HttpURLConnection? = null
            try {
                val urlObj = URL(urlString)
                connection = urlObj.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()

                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
                        val response = reader.readText()
                        JSONObject(response)
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                connection?.disconnect()
            }
        }
    }

    fun setDisplayRepeat(context: Context, repeatList: List<RepeatModel>): String {
        // Any failure, such as a dayOfWeek outside 1..7 indexing past dayNames, yields an empty
        // string.
        return try {
            val builder = StringBuilder()
            val calendar = Calendar.getInstance()
            val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())

            // Calendar.SUNDAY is 1, so dayNames[0] is Sunday's short name in the default locale,
            // and dayOfWeek is read as 1 for Sunday through 7 for Saturday.
            val dayNames = (1..7).map { day ->
                calendar.set(Calendar.DAY_OF_WEEK, day)
                dayFormat.format(calendar.time)
            }

            when {
                repeatList.isEmpty() -> {
                    builder.append(context.getString(R.string.no))
                }

                // Any seven entries give the every-day text, without checking which days they are.
                repeatList.size == 7 -> {
                    builder.append(context.getString(R.string.every_weekday))
                }

                else -> {
                    val sortedList = repeatList.sortedBy { it.id }

                    val groupedDays = mutableListOf<List<RepeatModel>>()
                    var currentGroup = mutableListOf<RepeatModel>()

                    for (day in sortedList) {
                        // Runs are built from consecutive ids while names come from dayOfWeek; a
                        // repeated or skipped id starts a new run.
                        if (currentGroup.isEmpty() || day.id == currentGroup.last().id + 1) {
                            currentGroup.add(day)
                        } else {
                            groupedDays.add(currentGroup.toList())
                            currentGroup = mutableListOf(day)
                        }
                    }
                    if (currentGroup.isNotEmpty()) {
                        groupedDays.add(currentGroup.toList())
                    }

                    val formattedRanges = groupedDays.joinToString(", ") { group ->
                        if (group.size >= 3) {
                            val start = dayNames[group.first().dayOfWeek - 1]
                            val end = dayNames[group.last().dayOfWeek - 1]
                            "$start-$end"
                        } else {
                            group.joinToString(", ") { dayNames[it.dayOfWeek - 1] }
                        }
                    }
                    builder.append(formattedRanges)
                }
            }
            builder.toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Pixel width from the same getMetrics call that getRealScreen uses.
     */
    fun getScreenWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Width and height in pixels from getMetrics of the default display, returned as (width,
     * height).
     */
    fun getRealScreen(context: Context): Pair<Int, Int> {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val width: Int = dm.widthPixels
        val height: Int = dm.heightPixels
        return Pair(width, height)
    }

    fun getFont(context: Context, fontId: Int): Typeface? {
        return ResourcesCompat.getFont(context, fontId)
    }
}
