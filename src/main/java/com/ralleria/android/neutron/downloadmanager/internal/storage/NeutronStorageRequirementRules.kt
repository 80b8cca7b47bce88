package com.ralleria.android.neutron.downloadmanager.internal.storage

import com.novoda.downloadmanager.DownloadBatchRequirementRule
import com.novoda.downloadmanager.DownloadBatchStatus
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.StatFsFactory
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings

/**
 * Describes the storage requirements of a download batch to the Download Manager.
 * There are currently two requirements, one related with the settings limit and another related to the physical limit of the device.
 */
class NeutronStorageRequirementRules(
    downloadStorageSettings: DownloadStorageSettings,
    statFsFactory: StatFsFactory,
    disposables: SingletonDisposables
) {
    /**
     * Must be assigned before the settings rule is checked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allDownloadedFilesSize: () -> Long

    /**
     * Stays 0 until the settings stream emits, so until then any batch with a positive size
     * violates the settings rule.
     */
    private var currentLimit = 0L

    /**
     * Keeps the reserve free: with 500 MB available, only 400 MB count as room for the batch.
     */
    val novodaDownloadAvailablePhysicalStorageRule: DownloadBatchRequirementRule =
        createSpaceExceededRule(DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED) { status ->
            statFsFactory.doStatFs(status.storageRoot()).availableBytes - MIN_PHYSICAL_STORAGE_ALLOWED_BYTES
        }

    val novodaDownloadSettingLimitExceededRule: DownloadBatchRequirementRule =
        createSpaceExceededRule(DownloadFailureCause.SETTINGS_STORAGE_LIMIT_EXCEEDED) { currentLimit - allDownloadedFilesSize() }


    init {
        // The subscription lives in the singleton disposables and is disposed with them.
        downloadStorageSettings.currentLimit
            .subscribe { currentLimit = it }
            .let { disposables.plusAssign(it) }
    }

    private fun createSpaceExceededRule(
        error: DownloadFailureCause,
        calculateRemainingSpace: (DownloadBatchStatus) -> Long
    ) = object : DownloadBatchRequirementRule {

        override fun getCode() = error.errorCode

        override fun hasViolatedRule(status: DownloadBatchStatus): Boolean {
            // A batch that exactly fills the remaining space does not violate the rule.
            return calculateRemainingSpace(status) < status.bytesTotalSize()
        }
    }

    private companion object {
        // Free space (100 MB) that always has to stay available on the device
        const val MIN_PHYSICAL_STORAGE_ALLOWED_BYTES = 104_857_600L
    }
}
