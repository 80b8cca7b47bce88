/*
 * Bundles the searchable items with extras passed through to adapter-item creation.
 */
package com.ralleria.android.neutron.search.internal.viewmodel

data class SearchGenericAllData<DataT, ExtrasT>(
    val items: List<DataT>,
    val extras: ExtrasT
)
