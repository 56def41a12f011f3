// Stand-in for the widget library's UIFrameLayout (com.sonbn.remi.mylib, not served): a plain FrameLayout.
package com.sonbn.remi.mylib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UIFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
