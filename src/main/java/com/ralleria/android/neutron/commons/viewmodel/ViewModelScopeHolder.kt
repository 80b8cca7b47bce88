/*
 * A ViewModel base whose Factory creates the subclass, asks the subclass for a new dependency
 * component and injects the holder with it before handing it to the provider.
 */
package com.ralleria.android.neutron.commons.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent

abstract class ViewModelScopeHolder : ViewModel() {
    abstract class Factory<Holder : ViewModelScopeHolder, Component : ViewModelScopeComponent<Holder>> : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(holderClass: Class<T>): T {
            val holder: Holder = createHolder(holderClass as Class<Holder>)
            val component = createComponent()
            // A new component is made for each holder created, and injection finishes before the
            // return, so no caller sees an uninjected holder.
            component.inject(holder)

            return holder as T
        }

        private val newInstanceFactory = ViewModelProvider.NewInstanceFactory()

        /**
         * NewInstanceFactory builds the holder through the class's no-argument constructor, so
         * holder subclasses need one.
         */
        private fun createHolder(holderClass: Class<Holder>): Holder {
            return newInstanceFactory.create(holderClass) as Holder
        }

        abstract fun createComponent(): Component
    }
}
