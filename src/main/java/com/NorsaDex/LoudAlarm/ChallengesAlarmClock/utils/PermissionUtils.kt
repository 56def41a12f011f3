package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * StepActivity matches this code in onRequestPermissionsResult.
     */
    const val REQUEST_CODE_RECOGNITION = 1001

    /**
     * Whether the app may draw over other apps.
     */
    fun isSystemAlertWindow(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * Opens the system's overlay permission screen for this app.
     */
    fun requestSystemAlertWindow(launcher: ActivityResultLauncher<Intent>, context: Context) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + context.packageName)
        )
        launcher.launch(intent)
    }

    /**
     * Opens the app's details screen in the system settings.
     */
    fun openAppSettings(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        launcher.launch(intent)
    }

    /**
     * ACTIVITY_RECOGNITION is a runtime permission from Android 10; before that it is granted.
     */
    fun checkPermissionRecognition(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACTIVITY_RECOGNITION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestRecognition(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), REQUEST_CODE_RECOGNITION
        )
    }
}
