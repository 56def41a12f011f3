// Stand-in for the ad library's interstitial ad (com.sonbn.remi.mylib, not served): no ad ever shows, the listener completes at once.
package com.sonbn.remi.mylib.ads

import android.app.Activity
import android.content.Context

object AdInterstitial {
    interface OnAdInterstitialListener {
        fun onCompleted()
    }

    fun loadInterstitial(context: Context, id: String) {
    }

    fun showInterstitial(activity: Activity, id: String, listener: OnAdInterstitialListener) {
        listener.onCompleted()
    }
}
