/*
 * Calls a binding action once when the distance scrolled along one axis since the list was last
 * idle exceeds minScroll in either direction. It then ignores scrolling until state 0 (idle)
 * clears the flag and the count.
 */
package com.ralleria.android.neutron.commons.ui

import androidx.recyclerview.widget.RecyclerView
import com.sybenia.shared.android.databinding.BindingAction

class TriggeringScrollListener(
    private val minScroll: Int,
    private val scrollListener: BindingAction,
    private val orientation: Int
) : RecyclerView.OnScrollListener() {

    private var scrolledBeyondThreshold = false

    var totalScroll = 0

    private fun setScrolledBeyondThreshold(value: Boolean) {
        scrolledBeyondThreshold = value
        if (value) {
            scrollListener.invoke()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (scrolledBeyondThreshold) {
            return
        }
        // Any orientation other than HORIZONTAL counts dy. With minScroll 50, scrolls of 30 and 25
        // total 55 and fire the action once.
        totalScroll += if (orientation != RecyclerView.HORIZONTAL) dy else dx
        setScrolledBeyondThreshold(Math.abs(totalScroll) > minScroll)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        if (state == 0) {
            setScrolledBeyondThreshold(false)
            totalScroll = 0
        }
    }
}
