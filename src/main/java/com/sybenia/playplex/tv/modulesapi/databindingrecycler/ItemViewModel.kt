/*
 * List item model made of a layout resource and a variable id, plus bind, unbind, click and focus
 * hooks that do nothing by default.
 */
package com.sybenia.playplex.tv.modulesapi.databindingrecycler

import androidx.annotation.LayoutRes

interface ItemViewModel {
    @get:LayoutRes
    val layoutId: Int

    val variableId: Int

    @Suppress("EmptyFunctionBlock")
    fun onBind() {
    }

    @Suppress("EmptyFunctionBlock")
    fun onUnbind() {
    }

    @Suppress("EmptyFunctionBlock")
    fun onClick() {
    }

    @Suppress("EmptyFunctionBlock")
    fun onFocusChange(hasFocus: Boolean) {
    }

    /**
     * By default only the very same instance counts as the same item.
     */
    fun isTheSameAs(other: ItemViewModel): Boolean {
        return this === other
    }

    /**
     * Compares with equals, so a data class matches on fields and any other class falls back to
     * identity.
     */
    fun hasTheSameContentAs(other: ItemViewModel): Boolean {
        return this == other
    }
}
