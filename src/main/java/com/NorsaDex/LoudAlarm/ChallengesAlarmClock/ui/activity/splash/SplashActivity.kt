/*
 * Runs the app's startup sequence. It shows partial progress, downloads a remote config and stores
 * it in shared preferences, falling back to a default ConfigModel serialized with Gson. It then
 * restores purchases to decide premium status. Premium users move on at once. Other users get
 * product details fetched and pass through a GDPRManager consent step, whose callback hands
 * control to initAds. Navigation always goes through startNextActivity, where the isNextActivity
 * flag lets only the first caller complete the progress bar and open the next screen. Background
 * work runs on Dispatchers.IO, and view, consent and ad calls are switched to the main dispatcher.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivitySplashBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.ConfigModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language.LanguageActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.AppUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.BillingUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ads.GDPRManager
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.sonbn.remi.mylib.ads.AdInterstitial
import com.sonbn.remi.mylib.ads.AdOpen
import com.sonbn.remi.mylib.ads.AdResume
import com.sonbn.remi.mylib.ads.AdmobUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Set by the first startNextActivity call so that later callbacks, such as the premium branch,
     * the consent result or the app-open ad, cannot start a second screen.
     */
    private var isNextActivity = false
    /**
     * Passed unchanged to AdmobUtils.initAdmob in initAds.
     */
    private val isShowAd = true
    private var isDebug = false
    private val jsonUrl =
        "https://config.example/app-config.txt"

    private val billingUtils: BillingUtils by lazy {
        BillingUtils.getInstance()
    }

    // Set up your product IDs
    private val lifeTimeId = "com.alarmclock.loudalarm.payk"
    private val monthlyId = "com.alarmclock.loudalarm.monthly"
    override fun initEvents() {

    }

    override fun onStart() {
        super.onStart()
        // Clearing the flag on each start lets a splash that returns to the foreground navigate
        // again.
        isNextActivity = false
    }

    override fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this instance's lifecycle, so a recreated splash runs the flow again while the
        // destroyed one's flow stops.
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> }) {
            withContext(Dispatchers.Main) {
                binding.progressLoadingView.setProgress(0.8f)
            }
            // A null result stores a serialized default ConfigModel instead, so getConfigModel in
            // initAds always has a saved config to read.
            val json = AppUtils.fetchJsonFromUrl(jsonUrl)
            if (json == null) {
                val configDefault: ConfigModel = ConfigModel()
                val configString = Gson().toJson(configDefault)
                SharedPrefManager.setConfigModel(this@SplashActivity, configString)
            } else {
                val configString = json.toString()
                SharedPrefManager.setConfigModel(this@SplashActivity, configString)
            }

            // InAPP
            billingUtils.init(this@SplashActivity)
            this@SplashActivity.let { activity ->
                activity.lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> }) {
                    // The flag reset and the AdResume registrations for this screen and
                    // PreviewActivity run on the main dispatcher. They are launched separately, so
                    // they may run alongside the purchase restore below.
                    activity.lifecycleScope.launch(
                        Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> }
                    ) {
                        activity.isNextActivity = false
                        AdResume.insertActivityDisableAd(SplashActivity::class.java)
                        AdResume.insertActivityDisableAd(PreviewActivity::class.java)
                    }
                    // Any restored purchase makes the user premium. Ads are turned off and the
                    // consent and ad setup steps are skipped entirely.
                    val listSubs = billingUtils.restorePurchases()
                    if (listSubs.isNotEmpty()) {
                        SharedPrefManager.setPremium(activity, true)
                        AdmobUtils.setShowAds(false)
                        activity.startNextActivity()
                    } else {
                        SharedPrefManager.setPremium(activity, false)

                        // Each product ID is paired with its billing type: the lifetime ID as a
                        // one-time INAPP product and the monthly ID as a SUBS subscription.
                        val productList = listOf(
                            activity.lifeTimeId to BillingClient.ProductType.INAPP,
                            activity.monthlyId to BillingClient.ProductType.SUBS
                        )
                        activity.billingUtils.fetchProductList(productList)

                        AdmobUtils.setShowAds(true)
                        activity.lifecycleScope.launch(
                            Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> }
                        ) {
                            // The consent flow runs on the main dispatcher. Its callback reports
                            // whether ads may be requested, and that decides what initAds does.
                            GDPRManager.getInstance().init(activity, object :
                                GDPRManager.Callback {
                                override fun initializeMobileAdsSdk(isCanRequestAds: Boolean) {
                                    activity.initAds(isCanRequestAds)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Without ad consent, initAds turns ads off and navigates. With consent, it initializes AdMob.
     * It preloads an interstitial and sets up resume ads only when the matching config flag is on
     * and the user is not premium. It then either navigates directly or shows an app-open ad
     * first.
     */
    private fun initAds(isCanRequestAds: Boolean) {
        if (!isCanRequestAds) {
            AdmobUtils.setShowAds(false)
            startNextActivity()
        } else {
            val configModel = SharedPrefManager.getConfigModel(this@SplashActivity)
            AdmobUtils.initAdmob(this@SplashActivity, isDebug, isShowAd)

            if (configModel.inters && !SharedPrefManager.isPremium(this@SplashActivity)) {
                AdInterstitial.loadInterstitial(
                    this,
                    "ca-app-pub-0000000000000000/1111111111"
                )
            }

            if (configModel.open && !SharedPrefManager.isPremium(this@SplashActivity)) {
                AdResume.init(
                    this@SplashActivity.application,
                    "ca-app-pub-0000000000000000/2222222222"
                )
            }
            // On first install no app-open ad is shown, and the show-inter-main preference is set
            // to true. On later launches that preference is set to false.
            if (SharedPrefManager.getFirstInstall(this@SplashActivity)) {
                SharedPrefManager.setShowInterMain(this@SplashActivity, true)
                startNextActivity()
            } else {
                SharedPrefManager.setShowInterMain(this@SplashActivity, false)
                if (configModel.open && !SharedPrefManager.isPremium(this@SplashActivity)) {
                    // The timeout is set to 60000 ms, which is 60 seconds. startNextActivity runs
                    // only when the listener reports onCompleted.
                    AdOpen.setTimeOut(60000)
                    AdOpen.showIfAvailable(
                        this,
                        "ca-app-pub-0000000000000000/2222222222",
                        object : AdOpen.OnAdOpenListener {
                            override fun onCompleted() {
                                startNextActivity()
                            }
                        }
                    )
                } else {
                    startNextActivity()
                }
            }
        }
    }

    /**
     * Repeated calls return early once the flag is set. Only the first call animates the progress
     * bar to completion and navigates.
     */
    private fun startNextActivity() {
        if (isNextActivity) return
        isNextActivity = true
        // Navigation waits for the completion callback of the progress animation. It opens
        // LanguageActivity on first install and MainActivity otherwise. finish then removes the
        // splash from the back stack.
        binding.progressLoadingView.setProgressToComplete {
            if (SharedPrefManager.getFirstInstall(this)) {
                startActivity(Intent(this, LanguageActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }
}
