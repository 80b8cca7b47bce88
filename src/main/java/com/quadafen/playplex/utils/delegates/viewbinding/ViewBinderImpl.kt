/*
 * Keeps a root view and the lazy properties that depend on it. Binding a root resets each property
 * and reads it again at once. Unbinding a previously bound root only resets the properties.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View

internal class ViewBinderImpl : ViewBinder {
    val lazyProperties: MutableSet<NamedUnsafeLazy<*>> = mutableSetOf()

    override var boundRootView: View? = null
        set(value) {
            val oldRootView: View? = field

            field = value

            when {
                value == null && oldRootView != null -> {
                    lazyProperties.forEach(NamedUnsafeLazy<*>::reset)
                }
                value != null -> {
                    lazyProperties.forEach {
                        it.reset()
                        // The eager read runs each initializer against the new root straight away,
                        // so lookup failures surface at bind time rather than at first access.
                        it.getValue()
                    }
                }
                else -> /*noop*/
                    Unit
            }
        }

    override val isBound: Boolean get() = boundRootView != null

    override fun bind(rootView: View) {
        boundRootView = rootView
    }

    override fun unbind() {
        boundRootView = null
    }

    override fun registerLazyViewBinderProperty(lazyProperty: NamedUnsafeLazy<*>) {
        lazyProperties.add(lazyProperty)
    }
}
