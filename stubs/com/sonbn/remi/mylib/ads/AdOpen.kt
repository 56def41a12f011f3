// Stand-in for the ad library's app-open ad (com.sonbn.remi.mylib, not served): no ad ever shows, the listener completes at once.
package com.sonbn.remi.mylib.ads

import android.app.Activity

object AdOpen {
    interface OnAdOpenListener {
        fun onCompleted()
    }

    fun setTimeOut(timeOut: Long) {
    }

    fun showIfAvailable(activity: Activity, id: String, listener: OnAdOpenListener) {
        listener.onCompleted()
    }
}
