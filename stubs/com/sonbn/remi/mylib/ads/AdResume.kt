// Stand-in for the ad library's resume (app-open on return) ad (com.sonbn.remi.mylib, not served): no ad ever shows.
package com.sonbn.remi.mylib.ads

import android.app.Application

object AdResume {
    fun init(application: Application, id: String) {
    }

    fun insertActivityDisableAd(activityClass: Class<*>) {
    }

    fun removeActivityDisableAd(activityClass: Class<*>) {
    }
}
