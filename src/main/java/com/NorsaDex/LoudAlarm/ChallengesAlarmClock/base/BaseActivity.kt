/*
 * Gives each screen a view binding built by the factory its subclass passes in, and makes the
 * binding's root the content view. It then sets the window layout according to the binding type,
 * and only after that calls initViews and then initEvents. attachBaseContext runs before all of
 * this and swaps in a context that carries the stored language. Screens other than the main and
 * splash screens draw edge to edge and pad their root by the system bar heights. The premium
 * screen is the exception and gets zero padding.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMainBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityPremiumBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivitySplashBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import java.util.Locale

abstract class BaseActivity<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) : AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setViewLimit and the subclass hooks read it, because
        // reading a lateinit property too early throws UninitializedPropertyAccessException.
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        // The main screen is left untouched, the splash screen goes edge to edge with no padding,
        // and every other binding type also gets the bar padding.
        when (binding) {
            is ActivityMainBinding -> {
                // Main screen keeps the default window layout
            }
            is ActivitySplashBinding -> {
                setViewLimit(false)
            }
            else -> {
                setViewLimit(true)
            }
        }
        initViews()
        initEvents()
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    abstract fun initViews()
    abstract fun initEvents()

    private fun setViewLimit(setPadding: Boolean = true) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, which is why the
        // padding below is needed to keep content visible.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        if (setPadding) {
            // For example, with a 63 px status bar and a 126 px navigation bar, the root gets 63
            // px of top padding and 126 px of bottom padding, while the premium screen gets 0 for
            // both.
            this.getStatusBarHeight(this).let { statusBarHeight ->
                this.getNavigationBarHeight(this).let { navigationBarHeight ->
                    binding.root.setPadding(
                        0,
                        if (binding is ActivityPremiumBinding) 0 else statusBarHeight,
                        0,
                        if (binding is ActivityPremiumBinding) 0 else navigationBarHeight
                    )
                }
            }
        }
    }
    /**
     * Looks up the framework dimension by name. An id of 0 means the dimension was not found, and
     * both that case and any thrown error yield 0. The return inside try leaves the function
     * directly.
     */
    private fun getNavigationBarHeight(context: Context): Int {
        return try {
            var result = 0
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        } catch (e: Throwable) {
            0
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        return try {
            var result = 0
            // Same lookup as the navigation bar height, using the framework's status bar
            // dimension.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        } catch (e: Throwable) {
            0
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the screen loads resources in the saved language. It keeps
        // the device's locale when no language is stored, so that LanguageRepository can still
        // match it on first run. Locale.setDefault also changes the default for the whole process.
        val lan = SharedPrefManager.getLanguage(newBase)
        val configuration = newBase.resources.configuration
        val locale = lan?.let { Locale(it.code) } ?: Locale.getDefault()
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }


}
