/*
 * Declares which legal and policy entries are switched on, and derives through reflection whether
 * at least one of them is.
 */
package com.ralleria.android.neutron.modulesapi.settings

import kotlin.reflect.full.memberProperties

interface LegalConfig {
    val termsOfUseEnabled: Boolean
    val legalUpdatesOverviewEnabled: Boolean
    val privacyConsentControlsEnabled: Boolean
    val privacyPolicyEnabled: Boolean
    val copyrightNoticeEnabled: Boolean
    val arbitrationFaqsEnabled: Boolean
    val closedCaptioningEnabled: Boolean
    val adChoicesEnabled: Boolean
    val tvRatingsEnabled: Boolean
}

/**
 * Reads every member property of the interface by reflection, so a newly added flag counts
 * automatically; only values exactly true count.
 */
val LegalConfig.atLeastOneItemEnabled: Boolean
    get() = LegalConfig::class.memberProperties.any { it.get(this) == true }
