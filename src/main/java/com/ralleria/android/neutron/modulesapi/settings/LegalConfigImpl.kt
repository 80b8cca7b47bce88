/*
 * Holds the legal switches as constructor values, with every entry off unless passed in.
 */
package com.ralleria.android.neutron.modulesapi.settings

/**
 * With no arguments, atLeastOneItemEnabled is false; passing a single flag such as
 * tvRatingsEnabled = true makes it true.
 */
class LegalConfigImpl(
    override val termsOfUseEnabled: Boolean = false,
    override val legalUpdatesOverviewEnabled: Boolean = false,
    override val privacyConsentControlsEnabled: Boolean = false,
    override val privacyPolicyEnabled: Boolean = false,
    override val copyrightNoticeEnabled: Boolean = false,
    override val arbitrationFaqsEnabled: Boolean = false,
    override val closedCaptioningEnabled: Boolean = false,
    override val adChoicesEnabled: Boolean = false,
    override val tvRatingsEnabled: Boolean = false
) : LegalConfig
