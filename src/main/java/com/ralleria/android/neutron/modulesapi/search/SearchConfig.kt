/*
 * Search screen setting: whether the toolbar draws a background color.
 */
package com.ralleria.android.neutron.modulesapi.search

data class SearchConfig(
    val toolbarHasBackgroundColor: Boolean
)
