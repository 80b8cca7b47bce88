/*
 * Opens an SMS app with the number and message already filled in. The Factory builds a view intent
 * for an sms URI, carrying the text in the sms_body extra. It returns a navigator only when some
 * activity resolves that intent.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The private constructor forces creation through Factory, so every instance holds an intent that
 * resolved when it was built.
 */
internal class SmsAppNavigator private constructor(
    private val context: Context,
    private val sendSmsIntent: Intent
) {

    /**
     * Sends [sendSmsIntent] to the context to display a SMS app.
     */
    fun showSmsApp() {
        context.startActivity(sendSmsIntent)
    }

    class Factory(private val context: Context) {

        fun create(phoneNumber: String, smsText: String): SmsAppNavigator? {
            val sendSmsIntent = createSendSmsIntent(phoneNumber, smsText)
            // Callers must handle null, which means no installed activity can handle the intent.
            return if (isActivityIntentSupported(sendSmsIntent)) SmsAppNavigator(context, sendSmsIntent) else null
        }

        private fun isActivityIntentSupported(activityIntent: Intent) =
            activityIntent.resolveActivity(context.packageManager) != null

        private fun createSendSmsIntent(phoneNumber: String, smsText: String) =
            Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null))
                .putExtra("sms_body", smsText)
    }
}
