/*
 * Lets the user pick a sentence for a typing mission, then return it or try typing it in a
 * preview. The current choice is kept in mSentenceModel. It starts as the first sentence from the
 * database's observed list, and it is replaced by whatever SentenceActivity sends back. Both OK
 * and preview need a choice and show a toast without one. OK returns only the sentence text inside
 * a MissionModel. The start of the example text is tinted again after every change.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.MissionType
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityTypingBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.MissionModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.PreviewActivity

class TypingActivity : BaseActivity<ActivityTypingBinding>(ActivityTypingBinding::inflate) {

    /**
     * Stays null until the observed list holds at least one sentence or SentenceActivity returns
     * one.
     */
    private var mSentenceModel: SentenceModel? = null

    override fun initViews() {
        setColorExample()
        setupView()
    }

    private fun setupView() {
        val allSentences = AppDatabase.getInstance(this).dao().getAllSentence()
        // Runs on every change of the list while this activity is active. An empty list only dims
        // both buttons to half opacity; they stay clickable and fall back to the toast.
        allSentences.observe(this) {
            if (it.isEmpty()) {
                binding.btnOk.alpha = 0.5f
                binding.btnPreview.alpha = 0.5f
            } else {
                binding.btnOk.alpha = 1f
                binding.btnPreview.alpha = 1f
                // Fills only an empty choice, so a later list update never overwrites a sentence
                // the user picked.
                if (mSentenceModel == null) mSentenceModel = it[0]
            }
        }
    }

    override fun initEvents() {
        with(binding) {
            imgBack.setOnClickListener {
                finish()
            }
            btnPreview.setOnClickListener {
                mSentenceModel?.let { sentenceModel ->
                    PreviewActivity.startPreviewTyping(this@TypingActivity, sentenceModel)
                } ?: run {
                    Toast.makeText(this@TypingActivity, getString(R.string.please_choose_sentence), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            btnOk.setOnClickListener {
                if (mSentenceModel == null) {
                    Toast.makeText(this@TypingActivity, getString(R.string.please_choose_sentence), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The !! holds because the null case returned just above. Only the content string
                // is sent, not the whole model.
                val missionModel = MissionModel(MissionType.TYPING.id, mSentenceModel!!.content)
                val intentMission = Intent()
                intentMission.putExtra("mission", missionModel)
                setResult(Activity.RESULT_OK, intentMission)
                finish()
            }
            tvChooseSentences.setOnClickListener {
                val intent = Intent(this@TypingActivity, SentenceActivity::class.java)

                startActivityForResult.launch(intent)
            }
        }
    }

    private fun setColorExample() {
        val content = binding.tvContent.text.toString()
        val spannableString = SpannableString(content)
        // Tints the first 40 percent of the text, capped at 18 characters. A 30-character text
        // gets 12 tinted characters, and a 100-character text gets 18.
        val lengthHighLight = (content.length * 0.4f).toInt()
        spannableString.setSpan(ForegroundColorSpan(0xFFD7A6FF.toInt()), 0, if (18 < lengthHighLight) 18 else lengthHighLight, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity result API requires.
     */
    private val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A cancelled result, or a missing or wrongly typed "sentence" extra, leaves the
            // current choice and text unchanged.
            val sentenceModel = it.data?.getSerializableExtra("sentence") as? SentenceModel
            sentenceModel?.let {
                mSentenceModel = it
                // The new text is set first, so setColorExample measures and tints it rather than
                // the old text.
                binding.tvContent.text = it.content
                setColorExample()
            }

        }
}
