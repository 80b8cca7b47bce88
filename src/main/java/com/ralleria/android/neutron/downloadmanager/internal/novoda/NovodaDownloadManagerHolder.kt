/*
 * Builds one download manager from the library when the holder is constructed. It wires in the
 * callback handler, the notification icon, a log handler, two storage requirement rules and a
 * custom HTTP client. Because the holder is a singleton within its injection scope, every class
 * that injects it shares the same manager instance.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import android.content.Context
import android.os.Handler

import com.novoda.downloadmanager.DownloadManager
import com.novoda.downloadmanager.DownloadManagerBuilder
import com.ralleria.android.neutron.downloadmanager.internal.NeutronDownloadManagerLogHandler
import com.ralleria.android.neutron.downloadmanager.internal.NotificationIconProvider
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronStorageRequirementRules
import com.ralleria.android.retrofit.NoCacheHttpClientFactory

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class NovodaDownloadManagerHolder @Inject constructor(
    context: Context,
    @Named("DOWNLOAD_MANAGER_CALLBACK_HANDLER") callbackHandler: Handler,
    notificationIconProvider: NotificationIconProvider,
    storageRequirementRules: NeutronStorageRequirementRules,
    httpClientFactory: NoCacheHttpClientFactory

) {
    /**
     * Assigned once in init; the private setter keeps other classes from replacing it.
     */
    var novodaDownloadManager: DownloadManager
        private set

    init {
        // The factory's OkHttp client is wrapped in NeutronHttpClient so the library sends its
        // requests through it.
        val client = httpClientFactory.createOkHttpClient(context)
        // Both storage rules are handed to the builder as download batch requirement rules, next
        // to the log handle and client.
        novodaDownloadManager = DownloadManagerBuilder.newInstance(
            context,
            callbackHandler,
            notificationIconProvider.notificationIcon
        )
            .withLogHandle(NeutronDownloadManagerLogHandler())
            .withDownloadBatchRequirementRules(
                storageRequirementRules.novodaDownloadAvailablePhysicalStorageRule,
                storageRequirementRules.novodaDownloadSettingLimitExceededRule
            ).withCustomHttpClient(NeutronHttpClient(client))
            .build()
    }
}
