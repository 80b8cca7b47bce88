/*
 * Holds an email's recipient, subject and body, and builds a new mailto Uri from the recipient on
 * every access.
 */
package com.sybenia.shared.android.util.email

import android.net.Uri

data class EmailContent(val recipientAddress: String, val subject: String, val text: String) {
    val recipientAddressUri: Uri
        get() = Uri.fromParts(
            "mailto", recipientAddress, null
        )
}
