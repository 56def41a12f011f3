package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ads

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the consent flow of Google's User Messaging Platform: updates the consent state, shows the
 * consent form where one is required, then reports whether ads may be requested.
 */
class GDPRManager private constructor() {

    interface Callback {
        fun initializeMobileAdsSdk(isCanRequestAds: Boolean)
    }

    companion object {
        @Volatile
        private var INSTANCE: GDPRManager? = null

        fun getInstance(): GDPRManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GDPRManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * The callback runs once per call, from whichever path decides first.
     */
    fun init(activity: Activity, callback: Callback) {
        val isCalled = AtomicBoolean(false)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                // The form was closed or not needed; the consent now stored decides.
                if (isCalled.compareAndSet(false, true)) {
                    callback.initializeMobileAdsSdk(consentInformation.canRequestAds())
                }
            }
        }, {
            // The update failed; the consent stored earlier decides.
            if (isCalled.compareAndSet(false, true)) {
                callback.initializeMobileAdsSdk(consentInformation.canRequestAds())
            }
        })
        // Consent given in an earlier session lets ads start without waiting for the update.
        if (consentInformation.canRequestAds() && isCalled.compareAndSet(false, true)) {
            callback.initializeMobileAdsSdk(true)
        }
    }
}
