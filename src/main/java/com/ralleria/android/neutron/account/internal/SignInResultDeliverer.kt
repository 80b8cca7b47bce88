/*
 * Abstraction for handing a sign-in outcome back from the account screens.
 */
package com.ralleria.android.neutron.account.internal

import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult

interface SignInResultDeliverer {

    fun deliverSignInResult(result: AccountSignInResult)
}
