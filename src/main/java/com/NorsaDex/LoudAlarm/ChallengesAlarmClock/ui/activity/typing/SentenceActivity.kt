/*
 * Lets the user pick a typing-challenge sentence from a Room-backed list and hand it back to the
 * caller as the activity result. The LiveData from getAllSentence drives the adapter. The add,
 * edit and delete dialogs write to the database on IO coroutines, and the observer then redraws
 * the list. The fields isAdded and deletedSelected carry a pending selection change from a dialog
 * to the next list submission, so the selection moves only after the write shows up. While the
 * tutorial flag is unset, five default sentences are seeded and a tutorial overlay is shown.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity.typing

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.SentenceAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivitySentenceBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogAddSentenceBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogConfirmDeleteBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.DialogEditSentenceBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.gone
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.extension.visible
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.SentenceModel
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.roomdatabase.AppDatabase
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.sonbn.remi.mylib.ads.AdBanner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SentenceActivity : BaseActivity<ActivitySentenceBinding>(ActivitySentenceBinding::inflate) {
    private val mAdapter: SentenceAdapter by lazy { SentenceAdapter() }
    /**
     * The sentence last reported by the adapter's onItemSelect. It stays null until a row is
     * tapped, and while it is null onClickDone refuses to finish.
     */
    private var mSentenceModel: SentenceModel? = null
    /**
     * Set on the IO thread after an insert. The submitList commit callback reads it to select the
     * last row, then clears it.
     */
    var isAdded = false
    /**
     * Holds the item being deleted only when it was the selected row at delete time; otherwise it
     * is null.
     */
    private var deletedSelected: SentenceModel? = null

    override fun initViews() {
        setupRecyclerView()
        // The banner loads only when the remote config flag banner_missions is on and the user is
        // not premium. The other two cases both hide the container.
        if (SharedPrefManager.getConfigModel(this).banner_missions) {
            if (!SharedPrefManager.isPremium(this)) {
                AdBanner.showBanner(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    binding.flBanner
                )
            } else {
                binding.flBanner.gone()
            }
        } else binding.flBanner.gone()

    }

    override fun initEvents() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.btnAdd.setOnClickListener {
            showDialogAdd()
        }
        binding.done.setOnClickListener {
            onClickDone()
        }

    }

    private fun onClickDone() {
        if (mSentenceModel == null) {
            Toast.makeText(
                this,
                getString(R.string.please_choose_sentence),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent()
            // The whole model is returned under the key "sentence" with RESULT_OK, so the caller
            // reads it back from that extra.
            intent.putExtra("sentence", mSentenceModel)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun showDialogAdd() {
        val binding = DialogAddSentenceBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog).setView(binding.root).create()
        // OK starts disabled because the watcher fires only on edits, and the field opens empty.
        binding.btnOk.isEnabled = false
        binding.btnOk.alpha = 0.5f
        binding.edtEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fewer than three characters keeps OK disabled; for example, "hi" (2) is rejected
                // and "hey" (3) is accepted.
                if (s.toString().length < 3) {
                    binding.btnOk.isEnabled = false
                    binding.btnOk.alpha = 0.5f
                } else {
                    binding.btnOk.isEnabled = true
                    binding.btnOk.alpha = 1f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.btnOk.setOnClickListener {
            val scope: CoroutineScope =
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    // errors are ignored
                })
            scope.launch {
                val sentenceNew = SentenceModel(binding.edtEdit.text.toString())
                AppDatabase.getInstance(this@SentenceActivity).dao().insertSentence(sentenceNew)
                // Set only after insertSentence returns. The observer's commit callback consumes
                // it.
                isAdded = true
            }
            // The dialog closes right away, without waiting for the insert.
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setupRecyclerView() {
        // Seeding is keyed on the same flag that tutorial() sets. Because tutorial() runs at the
        // end of this method, this check still sees the flag unset on first launch.
        if (!SharedPrefManager.isShowTutorialSentence(this)) {
            val scope: CoroutineScope =
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    // errors are ignored
                })
            scope.launch {
                AppDatabase.getInstance(this@SentenceActivity).dao()
                    .insertAllSentence(defaultList())
            }
        }

        // Each emission is the whole table, delivered on the main thread while the activity is at
        // least started.
        AppDatabase.getInstance(this).dao().getAllSentence().observe(this) { listAll ->
            if (listAll.isEmpty()) {
                binding.done.gone()
            } else {
                binding.done.visible()
            }
            // The commit callback runs after the diff is applied, so itemCount already matches
            // listAll.
            mAdapter.submitList(listAll) {
                // select and scroll to a newly added sentence
                if (isAdded) {
                    // The newest row is taken to be the last index; with six rows, position 5 gets
                    // selected and scrolled to.
                    val lastPosition = mAdapter.itemCount - 1
                    if (lastPosition >= 0) {
                        mAdapter.setPositionSelected(lastPosition)
                        binding.recyclerView.smoothScrollToPosition(lastPosition)
                    }
                    isAdded = false
                }
                // If the deleted row was the selected one, the selection moves to the first row
                // once a list without it has arrived, when any rows remain. A late copy of the
                // earlier list still holds it, so it does not count.
                if (deletedSelected?.let { deleted -> listAll.none { it.id == deleted.id } } == true) {
                    // If the list is now empty, no row is selected, but the pending delete is
                    // still cleared.
                    if (mAdapter.itemCount > 0) {
                        mAdapter.setPositionSelected(0)
                    }
                    deletedSelected = null
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.setCallback(object : SentenceAdapter.Callback {
            override fun onEdit(
                position: Int,
                item: SentenceModel,
                swipeRevealLayout: SwipeRevealLayout
            ) {
                showDialogEdit(position, item, swipeRevealLayout)
            }

            override fun onDelete(position: Int, item: SentenceModel) {
                showDialogDelete(position, item)
            }

            override fun onItemSelect(position: Int, item: SentenceModel) {
                // The adapter's selection callback is the only writer of mSentenceModel.
                mSentenceModel = item
            }
        })
        // Must run after the seeding check above, because it sets the flag that check reads.
        tutorial()
    }

    private fun tutorial() {
        if (!SharedPrefManager.isShowTutorialSentence(this)) {
            binding.tutorial.visible()
            // Demonstrates the swipe gesture by opening the sample row with animation and filling
            // it with the first default sentence.
            binding.itemLayout.swipeLayout.open(true)
            binding.itemLayout.tvContent.text = defaultList()[0].content
            // The flag is saved at once, so the overlay and the seeding each happen only once,
            // even if the overlay is never tapped.
            SharedPrefManager.setShowTutorialSentence(this)
            binding.tutorial.setOnClickListener {
                binding.tutorial.gone()
            }
        } else {
            binding.tutorial.gone()

        }
    }


    private fun showDialogDelete(position: Int, item: SentenceModel) {
        val binding = DialogConfirmDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog).setView(binding.root).create()
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnDelete.setOnClickListener {
            // For example, deleting position 2 while row 2 is selected stores the item, but
            // deleting it while row 4 is selected stores null.
            deletedSelected = item.takeIf { position == mAdapter.getSelectedPosition() }
            val scope: CoroutineScope =
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    // errors are ignored
                })
            scope.launch {
                AppDatabase.getInstance(this@SentenceActivity).dao().deleteSentence(item)
                // The dismiss is posted to the main thread after the delete finishes, so the
                // confirm dialog stays open during the write.
                CoroutineScope(Dispatchers.Main
                        + CoroutineExceptionHandler { _, _ -> }).launch {
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun showDialogEdit(
        position: Int,
        item: SentenceModel,
        swipeRevealLayout: SwipeRevealLayout
    ) {
        val binding = DialogEditSentenceBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog).setView(binding.root).create()
        binding.edtEdit.setText(item.content)
        // Places the cursor at the end of the existing text.
        binding.edtEdit.setSelection(item.content.length)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.edtEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing accepts any non-empty text, unlike the three-character minimum for a new
                // sentence.
                if (s.toString().isEmpty()) {
                    binding.btnOk.isEnabled = false
                    binding.btnOk.alpha = 0.5f
                } else {
                    binding.btnOk.isEnabled = true
                    binding.btnOk.alpha = 1f
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btnOk.setOnClickListener {
            val scope: CoroutineScope =
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    // errors are ignored
                })
            scope.launch {
                // Mutates the same item instance the adapter holds, so the row's data is already
                // changed before the update is written.
                item.content = binding.edtEdit.text.toString()
                AppDatabase.getInstance(this@SentenceActivity).dao().updateSentence(item)
                CoroutineScope(Dispatchers.Main
                        + CoroutineExceptionHandler { _, _ -> }).launch {
                    // After the update, the opened swipe row is closed, and that position is
                    // rebound with SentenceModel::class as the change payload.
                    swipeRevealLayout.close(true)
                    mAdapter.notifyItemChanged(position, SentenceModel::class)
                }
            }
            // The edit dialog closes at once; the database write and the row refresh finish
            // afterwards.
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Builds a fresh list from string resources on each call, so the text follows the current
     * locale. It is used both for seeding and for the tutorial's sample row at index 0.
     */
    fun defaultList(): List<SentenceModel> {
        val list = ArrayList<SentenceModel>()
        list.add(SentenceModel(getString(R.string.sentence1)))
        list.add(SentenceModel(getString(R.string.sentence2)))
        list.add(SentenceModel(getString(R.string.sentence3)))
        list.add(SentenceModel(getString(R.string.sentence4)))
        list.add(SentenceModel(getString(R.string.sentence5)))
        return list
    }
}
