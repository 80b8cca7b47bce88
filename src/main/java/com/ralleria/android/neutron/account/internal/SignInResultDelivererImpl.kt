/*
 * Returns a sign-in outcome by setting RESULT_OK with an intent carrying the result, then
 * finishing the activity.
 */
package com.ralleria.android.neutron.account.internal

import android.app.Activity
import com.sybenia.shared.android.util.intent.IntentFactory
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult
import com.ralleria.android.neutron.modulesapi.account.put

class SignInResultDelivererImpl(private val activity: Activity, private val intentFactory: IntentFactory) : SignInResultDeliverer {

    override fun deliverSignInResult(result: AccountSignInResult) {
        // setResult comes before finish, since a result set after finishing is not delivered.
        activity.setResult(Activity.RESULT_OK, intentFactory.create().put(result))
        activity.finish()
    }
}
