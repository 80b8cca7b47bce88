package com.ralleria.android.neutron.modulesapi.abtesting

/**
 * The flavor settings that A/B testing reads; the flavor config implements it.
 */
interface AbTestingConfig
