/*
 * Plain holder pairing a category name with an Int type code.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model

data class CategoryModel(
    var name: String,
    var type: Int
)
