/*
 * Lets the user pick an app language from a list and save it, either as a first-run step or as a
 * later change from inside the app. The launch extra set by start picks the route. It shows the
 * back button, and on OK it restarts MainActivity in a fresh task instead of moving on to
 * IntroActivity. The list's click handler mirrors the tapped item into mLanguageModel, and the OK
 * button writes that to SharedPrefManager.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.language

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.MainActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.LanguageAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ads.AdsManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityLanguageBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.LanguageModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.repository.LanguageRepository
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.intro.IntroActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate) {
    companion object {
        private const val CHANGE_LANGUAGE = "change_language"

        /**
         * Defaults to the first-run flow. Pass true when opening from inside the app, so the
         * screen shows a back button and restarts the main screen after saving.
         */
        fun start(context: Context, isChangeLanguage: Boolean = false) {
            val intent = Intent(context, LanguageActivity::class.java)
            intent.putExtra(CHANGE_LANGUAGE, isChangeLanguage)
            context.startActivity(intent)
        }
    }

    /**
     * Starts as the saved language read in setupRecyclerView and is replaced on each tap. If it is
     * still null, OK saves nothing but still navigates and finishes.
     */
    var mLanguageModel: LanguageModel? = null

    override fun initEvents() = binding.run {
        imgBack.setOnClickListener { finish() }
        btnOk.setOnClickListener {
            mLanguageModel?.let { SharedPrefManager.setLanguage(this@LanguageActivity, it) }
            if (intent.getBooleanExtra(CHANGE_LANGUAGE, false)) {
                val i = Intent(this@LanguageActivity, MainActivity::class.java).apply {
                    // Clearing the task drops the screens built under the old language, so the new
                    // MainActivity is the only screen left on the back stack.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(i)
            } else {
                startActivity(Intent(this@LanguageActivity, IntroActivity::class.java))
            }
            finish()
        }
    }

    override fun initViews() = binding.run {
        if (intent.getBooleanExtra(CHANGE_LANGUAGE, false)) imgBack.visible() else imgBack.gone()
        setupRecyclerView()
        AdsManager.loadAndShowNativeMedium(this@LanguageActivity, "ca-app-pub-0000000000000000/1111111111", flNative)
    }

    private fun setupRecyclerView() {
        val adapter = LanguageAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.refresh(LanguageRepository.getLanguageList(this))
        mLanguageModel = SharedPrefManager.getLanguage(this)
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LanguageModel> {
            override fun onItemClick(position: Int, item: LanguageModel?) {
                // Tapping a null slot or the language that is already selected does nothing, so no
                // redraw is triggered.
                if (item == null) return
                if (item.isSelect) return
                // Every flag is cleared first, so the tapped item ends up as the only one marked
                // selected.
                for (data in adapter.items) {
                    if (data == null) continue
                    data.isSelect = false
                }
                item.isSelect = true
                mLanguageModel = item
                // Passes LanguageModel::class as the payload, so a payload-aware bind in the
                // adapter can tell this selection refresh apart from a full rebind.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, LanguageModel::class)
            }

            override fun onItemLongClick(position: Int, item: LanguageModel?) {}

            override fun onChildItemClick(position: Int, item: LanguageModel?, view: View) {}

        })
    }
}
