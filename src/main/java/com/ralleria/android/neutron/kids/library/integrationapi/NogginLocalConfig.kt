/*
 * Marker type binding the app's local config into the component builder.
 */
package com.ralleria.android.neutron.kids.library.integrationapi

import com.ralleria.android.neutron.commons.AppLocalConfig

interface NogginLocalConfig : AppLocalConfig
