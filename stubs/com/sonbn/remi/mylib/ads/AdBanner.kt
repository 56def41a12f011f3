// Stand-in for the ad library's banner ad (com.sonbn.remi.mylib, not served): no ad ever shows.
package com.sonbn.remi.mylib.ads

import android.app.Activity
import android.view.ViewGroup

object AdBanner {
    fun showBanner(activity: Activity, id: String, viewGroup: ViewGroup) {
    }
}
