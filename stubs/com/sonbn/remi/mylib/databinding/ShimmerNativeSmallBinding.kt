// Stand-in for the ad library's ShimmerNativeSmallBinding (com.sonbn.remi.mylib, not served): its view, built in code, is a plain FrameLayout.
package com.sonbn.remi.mylib.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout

class ShimmerNativeSmallBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ShimmerNativeSmallBinding {
            return ShimmerNativeSmallBinding(FrameLayout(inflater.context))
        }
    }
}
