package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

enum class MissionType(val id: Int) {
    /**
     * Ids are stored in MissionModel.type inside saved alarms, so they are explicit and must not
     * change. ADD is the "add a mission" tile of AddMissionAdapter and is never saved.
     */
    ADD(0), STEP(1), MATH(2), MEMORY(3), TYPING(4), SHAKE(5), TAP(6)
}
