/*
 * Builds the settings screen: it shows the current language and the sleep-reminder state, and
 * links each row to a preference change, another screen or an outside app. The reminder switch
 * writes its flag through SharedPrefManager and then schedules or cancels reminders through one
 * AlarmUtils instance. The share, privacy-policy, other-apps and feedback rows, and the rating
 * dialog's callback, add this class to AdResume's list. onResume removes it again, so each entry
 * lasts only until the screen is next resumed.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.CompoundButton

import androidx.browser.customtabs.CustomTabsIntent

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivitySettingBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.LanguageRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language.LanguageActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.dialog.DialogRating
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AlarmUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AppUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.sonbn.remi.mylib.ads.AdResume

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {
    /**
     * This runs on every return to the screen, so the premium check and the AdResume removal are
     * redone after the premium screen or any outside app closes.
     */
    override fun onResume() {
        super.onResume()
        AdResume.removeActivityDisableAd(SettingActivity::class.java)
        // Premium users lose only the upgrade row; the language row stays.
        if (SharedPrefManager.isPremium(this)) {
            binding.llUpgradePremium.gone()
        } else {
            binding.llUpgradePremium.visible()
        }
    }

    override fun initViews() {

        // When no language is stored, the call yields null and tvLang keeps its layout text.
        LanguageRepository.getLanguage(this)?.let {
            binding.tvLang.text = AppUtils.capitalizedString(it.name)
        }

        binding.swReminder.isChecked = SharedPrefManager.isEnableSleepReminders(this)

    }

    override fun initEvents() {


        // Created once and captured by the listener, so every toggle uses the same instance.
        val alarmUtils = AlarmUtils(this)
        // The preference is saved before the scheduling call, so the stored flag follows the
        // switch whichever branch runs.
        binding.swReminder.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SharedPrefManager.setEnableSleepReminders(this, isChecked)
            if (isChecked) {
                alarmUtils.setSleepReminders(this)
            } else {
                alarmUtils.cancelSleepReminders()
            }
        }

        binding.llUpgradePremium.setOnClickListener {
            val intent = Intent(this, PremiumActivity::class.java)
            startActivity(intent)
        }

        binding.llLang.setOnClickListener {
            LanguageActivity.start(this, true)
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.tvRateUs.setOnClickListener {
            // The dialog's callback argument is ignored. The AdResume entry is added only when the
            // dialog calls back, not when it opens.
            DialogRating { _ ->
                try {
                    AdResume.insertActivityDisableAd(SettingActivity::class.java)
                } catch (_: Throwable) {
                }
            }.show(supportFragmentManager, "DialogRating")
        }

        binding.tvShareApp.setOnClickListener {
            shareApp(
                this,
                "https://play.google.com/store/apps/details?id=com.NorsaDex.LoudAlarm.ChallengesAlarmClock"
            )
            AdResume.insertActivityDisableAd(SettingActivity::class.java)

        }

        binding.tvPrivacyPolicy.setOnClickListener {
            openChromeTab("https://policy.example/privacy-policy.html")
            AdResume.insertActivityDisableAd(SettingActivity::class.java)

        }

        binding.tvDownloadOtherApps.setOnClickListener {
            downMoreApps(this)
            AdResume.insertActivityDisableAd(SettingActivity::class.java)

        }

        binding.tvFeedback.setOnClickListener {

            // The subject reads like "<app name> - Version name: ... - Device: <Build.MODEL> -
            // SDK: <API level>". The version text is fixed in this string rather than read from
            // the package.
            val subject = getString(R.string.app_name) + " - Version name: 1.0.6 - Version code: 11" +
                    " - Device: " + Build.MODEL +
                    " - SDK: " + Build.VERSION.SDK_INT
            feedback(this,  subject,"feedback@mail.example")
            AdResume.insertActivityDisableAd(SettingActivity::class.java)

        }
    }

    private fun feedback(context: Context, subject: String, emailAddress: String) {
        try {
            // SENDTO with a bare mailto: uri plus EXTRA_EMAIL fills in the recipient. The chooser
            // is titled with the subject, and any launch failure is dropped silently.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.setData(Uri.parse("mailto:")) // only email apps handle this
            context.startActivity(Intent.createChooser(intent, subject))
        } catch (e: Throwable) {
        }
    }


    private fun openChromeTab(url: String) {
        try {
            // Opens the page in a Custom Tab. If launching throws, the exception is swallowed and
            // nothing happens.
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(this, Uri.parse(url))
        } catch (e: Exception) {
        }
    }

    private fun downMoreApps(context: Context) {
        try {
            val url = "https://play.google.com/store/apps/developer?id=SampleDeveloper"
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets this start from whatever Context is passed in, not only from an
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        } catch (_: Throwable) {
        }
    }

    private fun shareApp(context: Context, url: String) {
        // Sends only the store link, as plain text; the chooser's title is the app name.
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.setType("text/plain")
        // Create intent to show chooser
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.app_name))
        context.startActivity(shareIntent)
    }


}
