/*
 * Pairs a content access method with the title to display for it.
 */
package com.ralleria.android.neutron.modulesapi.settings.grownups

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod

data class ContentAccessMethodWithTitle(
    val contentAccessMethod: ContentAccessMethod,
    val title: String
)
