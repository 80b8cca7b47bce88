/*
 * Bind and unbind hooks for a content block item; both default to doing nothing.
 */
package com.ralleria.android.neutron.contentblocks.recycler

interface ContentBlockItemViewModel {
    fun onBound() {}
    fun onUnBound() {}
}
