/*
 * Implements SuccessfulAuthMessageViewModelFactory with an injectable no-argument constructor.
 * create builds a fresh SuccessfulAuthMessageViewModelImpl on every call and keeps no reference to
 * earlier ones.
 */
package com.ralleria.android.neutron.auth.ui.internal.message

import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory
import javax.inject.Inject

/**
 * Each screen showing the "signed in" message gets its own view model.
 */
class SuccessfulAuthMessageViewModelFactoryImpl @Inject constructor() : SuccessfulAuthMessageViewModelFactory {
    override fun create(): SuccessfulAuthMessageViewModel = SuccessfulAuthMessageViewModelImpl()
}
