// Stand-in for the widget library's UITextView (com.sonbn.remi.mylib, not served): a plain TextView.
package com.sonbn.remi.mylib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UITextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
