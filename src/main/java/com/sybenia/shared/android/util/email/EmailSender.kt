/*
 * Opens a chooser for sending an email from the given activity. The target is an ACTION_SENDTO
 * intent addressed to the recipient's mailto Uri, with subject and text extras. It is wrapped in a
 * chooser titled chooserTitle, which is empty by default.
 */
package com.sybenia.shared.android.util.email

import android.app.Activity
import android.content.Intent
import com.sybenia.shared.android.util.intent.IntentFactory
import javax.inject.Inject

class EmailSender @Inject constructor(private val intentFactory: IntentFactory) {

    fun send(activity: Activity, emailContent: EmailContent, chooserTitle: String = "") {
        activity.startActivity(intentFactory.createChooser(createChooserIntent(emailContent), chooserTitle))
    }

    private fun createChooserIntent(emailContent: EmailContent): Intent {
        val intent = intentFactory.create(Intent.ACTION_SENDTO, emailContent.recipientAddressUri)
        intent.putExtra(Intent.EXTRA_SUBJECT, emailContent.subject)
        intent.putExtra(Intent.EXTRA_TEXT, emailContent.text)
        return intent
    }
}
