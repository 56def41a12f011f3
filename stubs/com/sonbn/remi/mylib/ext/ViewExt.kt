// Stand-in for the library's View extensions (com.sonbn.remi.mylib.ext, not served).
package com.sonbn.remi.mylib.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}
