/*
 * Support channel that hands the shared email sender a message. The recipient comes from app
 * configuration, and the subject and body come from string resources.
 */
package com.ralleria.android.neutron.customerservice.internal

import android.app.Activity
import com.sybenia.shared.android.util.email.EmailContent
import com.sybenia.shared.android.util.email.EmailSender
import com.ralleria.android.neutron.customerservice.R
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
internal class EmailSupport @Inject constructor(
    private val emailSender: EmailSender,
    private val appConfiguration: Provider<AppConfiguration>
) : CustomerSupport {
    override fun init() {
    }

    /**
     * The subject and body are resolved through the activity, so they follow its resources and
     * locale. A missing configured address becomes an empty recipient.
     */
    override fun contact(activity: Activity, resultCallback: (Boolean) -> Unit) {
        emailSender.send(
            activity,
            EmailContent(
                appConfiguration.get().customerSupportEmail ?: "",
                activity.getString(R.string.email_subject),
                activity.getString(R.string.email_body)
            )
        )
    }
}
