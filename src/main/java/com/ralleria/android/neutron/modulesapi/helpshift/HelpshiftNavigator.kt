/*
 * Opens the support FAQs, with or without the contact option, or a conversation.
 */
package com.ralleria.android.neutron.modulesapi.helpshift


interface HelpshiftNavigator {
    fun showFaqsWithContactUs()
    fun showFaqsWithoutContactUs()
    fun showConversation()
}
