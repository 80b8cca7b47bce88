/*
 * Extends TabLayout with listeners that take a tab position. Selection changes go to
 * onTabSelectedListener. Clicks on a tab's custom view go to onTabClickedListener and then select
 * the tab.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.sybenia.shared.android.ktx.parentView

abstract class TabSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    // Listeners
    var onTabClickedListener: TabClickedListener? = null
    var onTabSelectedListener: TabSelectedListener? = null

    init {

        this.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                onTabSelectedListener?.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: Tab) {}
            override fun onTabReselected(tab: Tab) {}
        })
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Only tabs that already have a custom view when added get this handler. The captured
        // position is the one passed here and does not change if tabs are later inserted before
        // it.
        tab.customView?.setOnClickListener {
            onTabClickedListener?.onTabClicked(position)
            tab.select()
        }
    }

    protected fun hideRippleEffect(tab: Tab) {
        // Throws if the tab has no custom view or that view has no parent.
        val selectorTab = tab.customView!!.parentView!!
        // Remove the ripple background
        selectorTab.background = null
    }

    interface TabClickedListener {
        fun onTabClicked(tabPosition: Int)
    }

    interface TabSelectedListener {
        fun onTabSelected(tabPosition: Int)
    }
}
