/*
 * Exposes a mutable switch for enabling the auth roadblock account flow.
 */
package com.ralleria.android.neutron.modulesapi.dev

interface AuthRoadblockOverrider {

    var enableAuthRoadblockAccountFlow: Boolean
}
