/*
 * Keeps a fragment's view binding for the lifetime of its view and clears it in onDestroyView. It
 * records the host context on attach, cast to AppCompatActivity. Once the view exists it runs
 * initViews and then initEvents.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T
) : Fragment() {

    private var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    lateinit var ctx: Context
    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
        // Throws ClassCastException if the host is not an AppCompatActivity.
        this.mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the existing binding if the view is requested again before onDestroyView has
        // cleared it.
        if (_binding != null) {
            return binding.root
        }
        _binding = bindingInflater(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun initViews()
    abstract fun initEvents()
}
