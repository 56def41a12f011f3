// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (not served): keeps each row's open or closed state under its key.
package com.chauthai.swipereveallayout

class ViewBinderHelper {
    private val openStates = HashMap<String, Boolean>()

    /**
     * A recycled layout takes the state stored for the row it now shows, and later opens and
     * closes are stored under that row's key.
     */
    fun bind(layout: SwipeRevealLayout, key: String) {
        layout.onStateChanged = null
        if (openStates[key] == true) layout.open(false) else layout.close(false)
        layout.onStateChanged = { isOpened -> openStates[key] = isOpened }
    }
}
