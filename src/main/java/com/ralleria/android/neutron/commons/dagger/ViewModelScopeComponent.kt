/*
 * The type parameter fixes which holder class a component injects.
 */
package com.ralleria.android.neutron.commons.dagger

/**
 * A Dagger component living as long as its view model scope holder, which it injects.
 */
interface ViewModelScopeComponent<Holder> {
    fun inject(holder: Holder)
}
