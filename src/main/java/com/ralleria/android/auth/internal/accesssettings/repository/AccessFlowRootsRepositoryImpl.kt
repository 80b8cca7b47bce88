/*
 * Loads the access settings and turns them into the ordered list of access flow roots on offer,
 * one root for each settings section that is present. getAccessFlowRoots maps the settings Single
 * through getFlowRoots. getFlowRoots runs five try-creators in a fixed order and drops the nulls.
 * A present MVPD section gives the MVPD flow or the activation code flow, chosen by device type,
 * never both. Every root carries the same settings entity.
 */
package com.ralleria.android.auth.internal.accesssettings.repository

import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.auth.api.accesssettings.model.AccessFlowRoot
import com.ralleria.android.auth.api.accesssettings.model.AccessFlowType
import com.ralleria.android.auth.api.accesssettings.model.AccessSettingsEntity
import io.reactivex.Single

internal class AccessFlowRootsRepositoryImpl(
    private val settingsRepository: AccessSettingsRepository,
    private val deviceType: DeviceType
) : AccessFlowRootsRepository {

    /**
     * Only a successful settings emission is mapped; an error from getAccessSettings reaches the
     * subscriber unchanged.
     */
    override fun getAccessFlowRoots(): Single<List<AccessFlowRoot>> =
        settingsRepository.getAccessSettings()
            .map { getFlowRoots(it) }

    /**
     * The result keeps the order of the sequence. Example: with only mvpd and freePreview set on a
     * TV, the result is [ACTIVATION_CODE, FREE_PREVIEW]. With no section set, the list is empty.
     */
    private fun getFlowRoots(settings: AccessSettingsEntity): List<AccessFlowRoot> =
        sequenceOf(
            tryCreatingInAppPurchaseFlowRoot(settings),
            tryCreatingMvpdFlowRoot(settings),
            tryCreatingActivationCodeFlowRoot(settings),
            tryCreatingFreePreviewFlowRoot(settings),
            tryCreatingSocialAccountFlowRoot(settings)
        )
            .filterNotNull()
            .toList()

    private fun tryCreatingInAppPurchaseFlowRoot(settings: AccessSettingsEntity) =
        when {
            settings.inAppPurchase != null -> {
                createFlowRoot(settings, AccessFlowType.IN_APP_PURCHASE)
            }
            else -> {
                null
            }
        }

    private fun tryCreatingMvpdFlowRoot(settings: AccessSettingsEntity) =
        when {
            // This check is the exact opposite of the activation code check, so a non-null mvpd
            // yields exactly one of the two roots.
            settings.mvpd != null && isMvpdFlowCapable(deviceType) -> {
                createFlowRoot(settings, AccessFlowType.MVPD)
            }
            else -> {
                null
            }
        }

    private fun tryCreatingActivationCodeFlowRoot(settings: AccessSettingsEntity) =
        when {
            // Uses the same mvpd section as the MVPD flow; only the device type decides which of
            // the two applies.
            settings.mvpd != null && isMvpdFlowCapable(deviceType).not() -> {
                createFlowRoot(settings, AccessFlowType.ACTIVATION_CODE)
            }
            else -> {
                null
            }
        }

    private fun tryCreatingFreePreviewFlowRoot(settings: AccessSettingsEntity) =
        when {
            settings.freePreview != null -> {
                createFlowRoot(settings, AccessFlowType.FREE_PREVIEW)
            }
            else -> {
                null
            }
        }

    private fun tryCreatingSocialAccountFlowRoot(settings: AccessSettingsEntity) =
        when {
            settings.socialAccount != null -> {
                createFlowRoot(settings, AccessFlowType.SOCIAL_ACCOUNT)
            }
            else -> {
                null
            }
        }

    /**
     * Each root gets the whole settings entity, not just the section that enabled it.
     */
    private fun createFlowRoot(settings: AccessSettingsEntity, type: AccessFlowType) =
        AccessFlowRoot(type, settings)

    // TV devices get the activation code flow instead of the MVPD flow
    private fun isMvpdFlowCapable(deviceType: DeviceType): Boolean = deviceType != DeviceType.TV
}
