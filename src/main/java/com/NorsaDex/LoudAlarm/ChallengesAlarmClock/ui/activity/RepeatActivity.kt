/*
 * Shows the seven weekdays as a selectable list, restores the days chosen earlier from a JSON
 * extra, and hands the edited choice back to the caller. setupRecyclerView builds the rows, then
 * matches the saved list against them by id and sets isSelect on the rows that match. Each tap
 * flips one row's flag in place and redraws that row. It then replaces the activity result with
 * the adapter's repeatList, serialised by Gson under the same "repeat_model_list" key, so the
 * input and the output use one JSON format.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.RepeatAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityRepeatBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.model.RepeatModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar

class RepeatActivity : BaseActivity<ActivityRepeatBinding>(ActivityRepeatBinding::inflate) {
    override fun initViews() {
        // setup adapter
        setupRecyclerView()
    }

    override fun initEvents() {

        binding.imgBack.setOnClickListener {
            finish()
        }
    }


    private fun setupRecyclerView() {
        val repeatAdapter = RepeatAdapter()
        binding.recyclerView.apply {
            adapter = repeatAdapter
            layoutManager =
                LinearLayoutManager(this@RepeatActivity, RecyclerView.VERTICAL, false)
        }

        // tao danh sach tra ve
        val list: MutableList<RepeatModel> = ArrayList()
        // Ids run from 1 to 7, Monday to Sunday, and the restore loop matches on them alone. The
        // Calendar constant is a separate field: for example, Sunday has id 7 but Calendar.SUNDAY
        // is 1.
        list.add(
            RepeatModel(
                1,
                Calendar.MONDAY,
                getString(R.string.every_monday)
            )
        )
        list.add(
            RepeatModel(
                2,
                Calendar.TUESDAY,
                getString(R.string.every_tuesday)
            )
        )
        list.add(
            RepeatModel(
                3,
                Calendar.WEDNESDAY,
                getString(R.string.every_wednesday)
            )
        )
        list.add(
            RepeatModel(
                4,
                Calendar.THURSDAY,
                getString(R.string.every_thursday)
            )
        )
        list.add(
            RepeatModel(
                5,
                Calendar.FRIDAY,
                getString(R.string.every_friday)
            )
        )
        list.add(
            RepeatModel(
                6,
                Calendar.SATURDAY,
                getString(R.string.every_saturday)
            )
        )
        list.add(
            RepeatModel(
                7,
                Calendar.SUNDAY,
                getString(R.string.every_sunday)
            )
        )

        // The rows are loaded first so that the saved selection below can be applied to the same
        // item objects that items holds.
        repeatAdapter.refresh(list.toMutableList())


        // get data from intent
        val repeatModelList: MutableList<RepeatModel>?

        val listModelString = intent.getStringExtra("repeat_model_list")

        val type: Type = object : TypeToken<List<RepeatModel>>() {}.type
        // Gson returns null when the extra is missing, and the null check below treats that as no
        // saved days. A saved id outside 1..7 matches no row.
        repeatModelList = Gson().fromJson(listModelString, type)

        if (repeatModelList != null) {
            // The nested scan makes (saved count × 7) comparisons. A duplicate id in the saved
            // list just sets the same flag twice.
            for (data: RepeatModel in repeatModelList) {
                for (item: RepeatModel? in repeatAdapter.items) {
                    if (item != null && item.id == data.id) {
                        item.isSelect = true
                    }
                }
            }
        }

        repeatAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RepeatModel> {
            override fun onItemClick(pos: Int, data: RepeatModel?) {
                if (data == null) return
                // The flag is flipped on the object the adapter passed in, with no copy made here.
                // Only row pos is then rebound, with a payload, instead of a full refresh.
                data.isSelect = !data.isSelect
                repeatAdapter.notifyItemChanged(pos, RepeatModel::class)
                // set lai data tra ve
                val intent = Intent()
                intent.putExtra("repeat_model_list", Gson().toJson(repeatAdapter.repeatList))
                // The result is replaced on every tap, so the caller receives the state after the
                // last tap. If no row is tapped, no result is set before imgBack finishes the
                // activity.
                setResult(101, intent)

            }

            override fun onChildItemClick(pos: Int, data: RepeatModel?, view: View) {

            }

            override fun onItemLongClick(pos: Int, data: RepeatModel?) {
            }
        })


    }


}
