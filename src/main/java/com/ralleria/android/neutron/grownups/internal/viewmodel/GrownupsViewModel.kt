package com.ralleria.android.neutron.grownups.internal.viewmodel

import androidx.lifecycle.ViewModel
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import javax.inject.Inject

class GrownupsViewModel @Inject constructor(
    private val authCheckUseCase: AuthCheckUseCase,
    private val singletonDisposables: SingletonDisposables
) : ViewModel() {

    fun onDismiss() {
        // The result is ignored, and the subscription is kept in the app-wide singleton
        // disposables, not tied to this view model.
        singletonDisposables += authCheckUseCase.execute().subscribe()
    }
}
