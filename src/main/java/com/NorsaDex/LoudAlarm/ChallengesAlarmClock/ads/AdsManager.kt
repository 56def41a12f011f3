/*
 * Holds ad unit id strings and one routine that fills a container with a native ad. The routine
 * first checks the saved config model and hides the container when native ads are off. Otherwise
 * it inflates a shimmer placeholder and an ad layout and passes both, with the container and id,
 * to AdNative for loading and display.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ads

import android.app.Activity
import android.view.ViewGroup
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.NativeSmallViewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.sonbn.remi.mylib.ads.AdNative
import com.sonbn.remi.mylib.databinding.ShimmerNativeSmallBinding
import com.sonbn.remi.mylib.ext.gone

object AdsManager {
    const val OPEN = "ca-app-pub-XXXXXXXXXXXXXXXX/OPEN_AD_UNIT_ID"
    const val INTER = "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_AD_UNIT_ID"
    const val NATIVE = "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID"
    const val BANNER_MISSION = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_MISSION_AD_UNIT_ID"
    const val BANNER_SOUND = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_SOUND_AD_UNIT_ID"
    const val BANNER_CREATE = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_CREATE_AD_UNIT_ID"
    const val BANNER_SLEEP = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_SLEEP_AD_UNIT_ID"
    const val BANNER_MAIN = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_MAIN_AD_UNIT_ID"

    fun loadAndShowNativeMedium(activity: Activity, id: String, viewGroup: ViewGroup) {
        // Native ads disabled by remote config: hide the container
        if (!SharedPrefManager.getConfigModel(activity).native) {
            viewGroup.gone()
            return
        }
        // New views are inflated on each call, since this object keeps no state besides its
        // constants.
        val loadingView = ShimmerNativeSmallBinding.inflate(activity.layoutInflater).root
        val nativeAdView = NativeSmallViewBinding.inflate(activity.layoutInflater).root
        AdNative.loadAndShowNative(activity, id, loadingView, nativeAdView, viewGroup)
    }
}
