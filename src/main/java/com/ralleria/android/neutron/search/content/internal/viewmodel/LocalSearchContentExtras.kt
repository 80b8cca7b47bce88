/*
 * Holds the search module title passed alongside local search data.
 */
package com.ralleria.android.neutron.search.content.internal.viewmodel

internal data class LocalSearchContentExtras(
    val searchModuleTitle: String
)
