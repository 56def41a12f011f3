// Stand-in for the widget library's UIImageView (com.sonbn.remi.mylib, not served): a plain ImageView.
package com.sonbn.remi.mylib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class UIImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
