/*
 * Accepts a search query only when it has at least two characters.
 */
package com.ralleria.android.neutron.search.internal.entity

import javax.inject.Inject

class SearchQueryValidator @Inject constructor() {

    fun isValid(query: String): Boolean {
        return query.length >= 2
    }
}
