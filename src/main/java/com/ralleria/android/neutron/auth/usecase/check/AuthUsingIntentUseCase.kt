/*
 * Takes the intent the app was started with. The Single emits once, with an IntentResult on
 * success or a NetworkErrorModel on failure.
 */
package com.ralleria.android.neutron.auth.usecase.check

import android.content.Intent
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Signs in with the TV provider (MVPD SSO) carried by the launch intent, and gives the intent to go on
 * with.
 */
interface AuthUsingIntentUseCase {
    fun execute(initialIntent: Intent): Single<OperationResult<IntentResult, NetworkErrorModel>>
}
