package com.sybenia.shared.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Util class for inflating [ViewDataBinding] layouts.
 */
object BindingInflater {

    /**
     * Tries to inflate the provided layout resource id into a [ViewDataBinding], and returns the binding.
     * The resulting binding will not be attached to the receiver viewGroup yet.
     * @receiver the parent root view
     * @param layoutResourceId the resource id of the data binding layout
     * @return the inflated [ViewDataBinding] object.
     * @throws IllegalStateException if the provided layoutResourceId wasn't a data binding layout.
     * @see DataBindingUtil.inflate
     */
    fun <Binding : ViewDataBinding> ViewGroup.unattachedBindingOf(
        @LayoutRes layoutResourceId: Int
    ): Binding {
        // Inflates with the parent's context and layout params, but attachToParent is false, so
        // the caller adds the root itself.
        return DataBindingUtil.inflate<Binding>(
            LayoutInflater.from(context),
            layoutResourceId,
            this,
            false
        ) ?: throw IllegalStateException("provided layout resource was not a data binding layout")
    }
}
