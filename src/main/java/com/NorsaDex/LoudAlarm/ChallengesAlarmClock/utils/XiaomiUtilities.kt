package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * MIUI adds its own permissions (auto start, starting activities from the background) that the
 * system's permission API does not report; they are read through AppOpsManager's op codes.
 */
class XiaomiUtilities private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: XiaomiUtilities? = null

        fun getInstance(): XiaomiUtilities {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: XiaomiUtilities().also { INSTANCE = it }
            }
        }
    }

    // MIUI's op codes
    val OP_AUTO_START = 10008
    val OP_BACKGROUND_START_ACTIVITY = 10021

    /**
     * MIUI sets ro.miui.ui.version.name; other systems leave it empty.
     */
    val isMIUI: Boolean by lazy {
        getSystemProperty("ro.miui.ui.version.name").isNotEmpty()
    }

    /**
     * On other systems there is nothing to grant, so every op counts as granted.
     */
    fun isCustomPermissionGranted(context: Context, op: Int): Boolean {
        if (!isMIUI) return true
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOpNoThrow = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            checkOpNoThrow.invoke(appOps, op, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // The state cannot be read, so the user is not held back by it.
            true
        }
    }

    /**
     * MIUI's permission editor for this app.
     */
    fun getPermissionManagerIntent(context: Context): Intent {
        return Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            putExtra("extra_pkgname", context.packageName)
        }
    }

    private fun getSystemProperty(key: String): String {
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
