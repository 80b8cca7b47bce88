/*
 * Chooses an image URL for a given state array from URLs keyed by lists of state ids, falling back
 * to defaultUrl.
 */
package com.sybenia.shared.android.ui

data class StateListImageUrl(val defaultUrl: String?, val stateList: List<Pair<List<Int>, String>> = emptyList()) {

    constructor(defaultUrl: String, vararg states: Pair<List<Int>, String>) : this(defaultUrl, states.toList())

    val states: Map<List<Int>, String> = stateList.toMap()

    val stateUrls: Collection<String> = states.values

    fun getFirstStateUrl(givenState: IntArray): String {
        // Picks the first entry, in map order, whose ids all appear in givenState; an empty key
        // matches anything, and no match with null defaultUrl gives an empty string.
        return this.states.entries.find { givenState.asList().containsAll(it.key) }?.value ?: defaultUrl ?: ""
    }

    companion object {
        val EMPTY = StateListImageUrl(null)
    }

}
