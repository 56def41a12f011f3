// Stand-in for the ad library's native ad (com.sonbn.remi.mylib, not served): no ad ever shows.
package com.sonbn.remi.mylib.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object AdNative {
    fun loadAndShowNative(
        activity: Activity,
        id: String,
        loadingView: View,
        nativeAdView: View,
        viewGroup: ViewGroup
    ) {
    }
}
