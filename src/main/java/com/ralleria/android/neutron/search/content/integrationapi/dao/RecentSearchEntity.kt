/*
 * Holds one recent search: the keyword and its recorded timestamp.
 */
package com.ralleria.android.neutron.search.content.integrationapi.dao

data class RecentSearchEntity(
    val keyword: String,
    val timestamp: Long
)
