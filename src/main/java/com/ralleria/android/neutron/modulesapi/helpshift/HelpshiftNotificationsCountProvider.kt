package com.ralleria.android.neutron.modulesapi.helpshift

import io.reactivex.subjects.Subject

/**
 * The count of unread support messages, updated as notifications arrive.
 */
interface HelpshiftNotificationsCountProvider {
    val notificationsCount: Subject<Int>
    fun didReceiveNotification(newMessagesCount: Int)
}
