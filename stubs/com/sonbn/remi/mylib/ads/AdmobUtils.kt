// Stand-in for the ad library's AdMob setup (com.sonbn.remi.mylib, not served): no ad SDK is started.
package com.sonbn.remi.mylib.ads

import android.content.Context

object AdmobUtils {
    fun initAdmob(context: Context, isDebug: Boolean, isShowAd: Boolean) {
    }

    fun setShowAds(isShowAds: Boolean) {
    }
}
