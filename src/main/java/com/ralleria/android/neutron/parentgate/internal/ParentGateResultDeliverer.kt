/*
 * Ends the parent gate activity with a result. On success it returns RESULT_OK with the incoming
 * AuthFlowData put into a fresh intent. On cancel it returns RESULT_CANCELED with no data.
 */
package com.ralleria.android.neutron.parentgate.internal

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.sybenia.shared.android.util.intent.IntentFactory
import com.ralleria.android.neutron.modulesapi.parentgate.AuthFlowData
import javax.inject.Inject

class ParentGateResultDeliverer @Inject constructor(private val intentFactory: IntentFactory) {

    fun deliverSuccessfulParentGate(activity: AppCompatActivity) {
        intentFactory.create().apply {
            // If the launching intent yields no AuthFlowData, the success intent is still
            // returned, just without that extra.
            AuthFlowData.fromIntent(activity.intent)?.also { authFlowData ->
                putExtra("PARENTGATE_AUTH_FLOW_ARGUMENT", authFlowData)
            }
        }.also { success ->
            activity.setResult(Activity.RESULT_OK, success)
            activity.finish()
        }
    }

    fun deliverCanceledParentGate(activity: AppCompatActivity) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
