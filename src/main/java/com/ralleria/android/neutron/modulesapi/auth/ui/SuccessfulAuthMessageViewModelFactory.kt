/*
 * Creates the view model for the successful auth message.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

interface SuccessfulAuthMessageViewModelFactory {
    fun create(): SuccessfulAuthMessageViewModel
}
