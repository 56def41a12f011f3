/*
 * Shows a two-column grid of six mission choices and opens the chosen mission screen, putting an
 * interstitial ad first when the config flag is on and the user is not premium. It then passes the
 * mission that screen returns back to its own caller. Building the grid sets a click listener that
 * picks a start method by the item's type, and each start method launches through one shared
 * result launcher. That launcher's callback copies the returned "mission" extra into a new result
 * and finishes this screen. The launcher is registered as a property initializer, so it exists
 * before the activity starts, as the Activity Result API requires.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityMissionBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.math.MathActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.memory.MemoryActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.shake.ShakeActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.step.StepActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.tap.TapActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing.TypingActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.sonbn.remi.mylib.ads.AdInterstitial
import android.view.View

class MissionActivity : BaseActivity<ActivityMissionBinding>(ActivityMissionBinding::inflate) {
    /**
     * Registered during construction because registering after the activity reaches STARTED
     * throws. All six start methods share this one launcher, so every mission screen reports back
     * through the same callback.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as RESULT_CANCELED when the user backs out of a mission,
            // is ignored, and this screen stays open for another choice.
            if (it.resultCode == Activity.RESULT_OK) {
                // If the result has no data, or its "mission" extra is missing or not a
                // MissionModel, the as? cast gives null and the callback returns early without
                // setting a result.
                val mission = it.data?.getSerializableExtra("mission") as? MissionModel
                        ?: return@registerForActivityResult
                // A new Intent is built, so only the "mission" extra reaches the caller and any
                // other extras from the mission screen are dropped.
                val i = Intent()
                i.putExtra("mission", mission)
                setResult(Activity.RESULT_OK, i)
                // setResult has to come before finish so the caller gets RESULT_OK with the
                // mission attached.
                finish()
            }
        }

    override fun initViews() {
        setupRecyclerView()
    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        val adapter = MissionAdapter(this)
        adapter.run {
            binding.recyclerView.also {
                it.adapter = this
                // A span count of 2 lays the six items out as three rows of two.
                it.layoutManager = GridLayoutManager(this@MissionActivity, 2)
                // List order sets grid position: STEP is position 0 at top left, and TAP is
                // position 5 at bottom right. Every item gets an empty string as its second
                // constructor argument.
                refresh(mutableListOf<MissionModel>().also { list ->
                    list.add(
                        MissionModel(
                            MissionType.STEP.id,
                            ""
                        )
                    )
                    list.add(
                        MissionModel(
                            MissionType.MATH.id,
                            ""
                        )
                    )
                    list.add(
                        MissionModel(
                            MissionType.MEMORY.id,
                            ""
                        )
                    )
                    list.add(
                        MissionModel(
                            MissionType.TYPING.id,
                            ""
                        )
                    )
                    list.add(
                        MissionModel(
                            MissionType.SHAKE.id,
                            ""
                        )
                    )
                    list.add(
                        MissionModel(
                            MissionType.TAP.id,
                            ""
                        )
                    )
                })
                // Clicks are routed by comparing item.type with each MissionType id in turn. A
                // type that matches none of the six does nothing.
                setOnItemClickListener(object :
                    BaseRecyclerViewAdapter.OnItemClickListener<MissionModel> {
                    override fun onItemClick(position: Int, item: MissionModel?) {
                        // A null item, which the listener signature allows, is ignored.
                        item ?: return
                        if (item.type == MissionType.STEP.id) {
                            // showInters is checked on every tap, so a change to the config or
                            // premium state affects the next tap. When it is true, the mission
                            // screen starts only from onCompleted, so it opens only if the ad
                            // library invokes that callback.
                            if (showInters()) {
                                AdInterstitial.showInterstitial(
                                    this@MissionActivity,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    object : AdInterstitial.OnAdInterstitialListener {
                                        override fun onCompleted() {
                                            startStepActivity()
                                        }
                                    })
                            } else startStepActivity()
                        } else if (item.type == MissionType.MATH.id) {
                            if (showInters()) {
                                AdInterstitial.showInterstitial(
                                    this@MissionActivity,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    object : AdInterstitial.OnAdInterstitialListener {
                                        override fun onCompleted() {
                                            startMathActivity()
                                        }
                                    })
                            } else startMathActivity()
                        } else if (item.type == MissionType.MEMORY.id) {
                            if (showInters()) {
                                AdInterstitial.showInterstitial(
                                    this@MissionActivity,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    object : AdInterstitial.OnAdInterstitialListener {
                                        override fun onCompleted() {
                                            startMemoryActivity()
                                        }
                                    })
                            } else startMemoryActivity()

                        } else if (item.type == MissionType.TYPING.id) {
                            if (showInters()) {
                                AdInterstitial.showInterstitial(
                                    this@MissionActivity,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    object : AdInterstitial.OnAdInterstitialListener {
                                        override fun onCompleted() {
                                            startTypingActivity()
                                        }
                                    })
                            } else startTypingActivity()
                        } else if (item.type == MissionType.SHAKE.id) {
                            if (showInters()) {
                                AdInterstitial.showInterstitial(
                                    this@MissionActivity,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    object : AdInterstitial.OnAdInterstitialListener {
                                        override fun onCompleted() {
                                            startShakeActivity()
                                        }
                                    })
                            } else startShakeActivity()
                        } else if (item.type == MissionType.TAP.id) {
                            if (showInters()) {
                                AdInterstitial.showInterstitial(
                                    this@MissionActivity,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    object : AdInterstitial.OnAdInterstitialListener {
                                        override fun onCompleted() {
                                            startTapActivity()
                                        }
                                    })
                            } else startTapActivity()
                        }
                    }

                    // Long clicks and child-view clicks are deliberately no-ops, and only a plain
                    // item click opens a mission.
                    override fun onItemLongClick(position: Int, item: MissionModel?) {
                    }

                    override fun onChildItemClick(position: Int, item: MissionModel?, view: View) {
                    }
                })
            }
        }
    }

    /**
     * Each start method builds an explicit Intent with no extras and launches it through the
     * shared launcher, so the mission's result comes back to the callback above.
     */
    fun startTapActivity() {
        Intent(this, TapActivity::class.java).also {
            startActivityForResult.launch(it)
        }
    }

    /**
     * Same pattern as startTapActivity, targeting ShakeActivity.
     */
    fun startShakeActivity() {
        Intent(this, ShakeActivity::class.java).also {
            startActivityForResult.launch(it)
        }
    }

    /**
     * Same pattern, targeting TypingActivity.
     */
    fun startTypingActivity() {
        Intent(this, TypingActivity::class.java).also {
            startActivityForResult.launch(it)
        }
    }

    /**
     * Same pattern, targeting MemoryActivity.
     */
    fun startMemoryActivity() {
        Intent(this, MemoryActivity::class.java).also {
            startActivityForResult.launch(it)
        }
    }

    /**
     * Same pattern, targeting MathActivity.
     */
    fun startMathActivity() {
        Intent(this, MathActivity::class.java).also {
            startActivityForResult.launch(it)
        }
    }

    /**
     * Same pattern, targeting StepActivity.
     */
    fun startStepActivity() {
        Intent(this, StepActivity::class.java).also {
            startActivityForResult.launch(it)
        }
    }

    /**
     * Returns true only when the stored config's inters flag is on and the user is not premium.
     * For example, inters = true with premium = true gives false, so the mission opens right away
     * with no ad, and inters = false gives false whatever the premium state.
     */
    private fun showInters(): Boolean {
        return SharedPrefManager.getConfigModel(this).inters && !SharedPrefManager.isPremium(this)
    }
}
