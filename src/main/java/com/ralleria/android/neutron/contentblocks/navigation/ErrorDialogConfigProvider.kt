/*
 * Builds the dialog configuration shown when a download fails, choosing a tag, UI texts and a
 * report setting for each DownloadFailureCause. Three fixed maps keyed by cause hold these pieces.
 * provideDialogConfigFor looks up each piece and assembles one DialogConfig. Tags and UI fall back
 * to the UNKNOWN entries for a cause they lack, and reporting falls back to None. Only
 * OUTDATED_APP_VERSION carries an Alert report.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.ralleria.android.neutron.modulesapi.dialog.ReportConfig.Alert
import com.ralleria.android.neutron.modulesapi.dialog.ReportConfig.None
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause.OUTDATED_APP_VERSION
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause.SETTINGS_STORAGE_LIMIT_EXCEEDED
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause.UNKNOWN

/**
 * Each of these four tags identifies one dialog kind and is paired with its cause in dialogTags.
 */
internal const val PAV_GENERIC_DOWNLOAD_ERROR_TAG = "PAV_GENERIC_DOWNLOAD_ERROR_TAG"
internal const val PAV_DOWNLOAD_PHYSICAL_STORAGE_ERROR_TAG =
    "PAV_DOWNLOAD_PHYSICAL_STORAGE_ERROR_TAG"
internal const val PAV_DOWNLOAD_SETTINGS_STORAGE_ERROR_TAG =
    "PAV_DOWNLOAD_SETTINGS_STORAGE_ERROR_TAG"
internal const val PAV_DOWNLOAD_OLD_VERSION_ERROR_TAG = "PAV_DOWNLOAD_OLD_VERSION_ERROR_TAG"

class ErrorDialogConfigProvider {

    /**
     * Only the settings storage dialog sets positiveButtonText. The other dialogs leave it at the
     * DialogUiConfig default.
     */
    private val genericErrorDialogUiConfig = DialogUiConfig(
            title = Text.of(R.string.contentblocks_container_download_error_dialog_title),
            message = Text.of(R.string.contentblocks_container_download_error_dialog_content)
    )

    private val settingsStorageErrorDialogUiConfig = DialogUiConfig(
        title = Text.of(R.string.contentblocks_container_download_settings_storage_error_dialog_title),
        message = Text.of(R.string.contentblocks_container_download_settings_storage_error_dialog_content),
        positiveButtonText = Text.of(R.string.contentblocks_container_download_settings_storage_error_dialog_button)
    )

    private val physicalStorageErrorDialogUiConfig = DialogUiConfig(
        title = Text.of(R.string.contentblocks_container_download_physical_storage_error_dialog_title),
        message = Text.of(R.string.contentblocks_container_download_physical_storage_error_dialog_content)
    )

    private val oldVersionErrorDialogConfig = DialogUiConfig(
        title = Text.of(R.string.contentblocks_container_download_old_version_error_dialog_title),
        message = Text.of(R.string.contentblocks_container_download_old_version_error_dialog_content)
    )

    /**
     * This map covers all four imported causes and must keep an UNKNOWN entry, because getFor
     * falls back to it.
     */
    private val dialogUiConfigs = mapOf(
        PHYSICAL_STORAGE_EXCEEDED to physicalStorageErrorDialogUiConfig,
        SETTINGS_STORAGE_LIMIT_EXCEEDED to settingsStorageErrorDialogUiConfig,
        UNKNOWN to genericErrorDialogUiConfig,
        OUTDATED_APP_VERSION to oldVersionErrorDialogConfig
    )

    /**
     * Uses the same keys as dialogUiConfigs, so a cause's tag and its texts always describe the
     * same dialog.
     */
    private val dialogTags = mapOf(
        PHYSICAL_STORAGE_EXCEEDED to PAV_DOWNLOAD_PHYSICAL_STORAGE_ERROR_TAG,
        SETTINGS_STORAGE_LIMIT_EXCEEDED to PAV_DOWNLOAD_SETTINGS_STORAGE_ERROR_TAG,
        UNKNOWN to PAV_GENERIC_DOWNLOAD_ERROR_TAG,
        OUTDATED_APP_VERSION to PAV_DOWNLOAD_OLD_VERSION_ERROR_TAG
    )

    /**
     * This map has no UNKNOWN entry, so it is read with a plain lookup and an elvis fallback to
     * None. Going through getFor would fail requireNotNull for every cause except
     * OUTDATED_APP_VERSION.
     */
    private val reportConfig = mapOf(
        OUTDATED_APP_VERSION to Alert("Update Required Alert")
    )

    // Falls back to the UNKNOWN entry when the cause has no own value.
    private fun <V: Any> Map<DownloadFailureCause, V>.getFor(dialogFailureCause: DownloadFailureCause): V {
        // A cause missing from the map yields the UNKNOWN value instead. requireNotNull throws
        // IllegalArgumentException only when both the cause and UNKNOWN are absent. With the
        // current maps, that cannot happen for dialogTags or dialogUiConfigs.
        return requireNotNull(get(dialogFailureCause) ?: get(UNKNOWN))
    }

    /**
     * Arguments are passed by position as tag, UI config, then report config. For example,
     * OUTDATED_APP_VERSION gives PAV_DOWNLOAD_OLD_VERSION_ERROR_TAG, the old-version texts and
     * Alert("Update Required Alert"). PHYSICAL_STORAGE_EXCEEDED gives the physical-storage tag and
     * texts with None.
     */
    fun provideDialogConfigFor(dialogErrorCode: DownloadFailureCause) = DialogConfig(
            dialogTags.getFor(dialogErrorCode),
            dialogUiConfigs.getFor(dialogErrorCode),
            reportConfig[dialogErrorCode] ?: None
    )

}
