/*
 * Lets app code implement Helpshift's Support.Delegate while overriding only the callbacks it
 * needs; any callback it leaves out falls back to the bodies here.
 */
package com.ralleria.android.neutron.helpshift.integrationapi

import com.helpshift.support.Support
import java.io.File

/**
 * Helpshift's delegate with the callbacks the app does not react to answered here, so that a
 * listener only writes [didReceiveNotification].
 */
interface HelpshiftDelegate : Support.Delegate {
    /**
     * Each default returns Unit and ignores its arguments, null ones included.
     */
    override fun sessionBegan() = Unit
    override fun sessionEnded() = Unit
    override fun newConversationStarted(newConversationMessage: String?) = Unit
    override fun conversationEnded() = Unit
    override fun userRepliedToConversation(newMessage: String?) = Unit
    override fun userCompletedCustomerSatisfactionSurvey(rating: Int, feedback: String?) = Unit
    override fun displayAttachmentFile(attachmentFile: File?) = Unit
}
