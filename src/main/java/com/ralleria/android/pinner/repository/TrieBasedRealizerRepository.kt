/*
 * Stores realizers in a trie keyed by their condition's method name, plus a by-type map. Method
 * lookups are passed to Trie.search, so the matching rule lives in Trie.
 */
package com.ralleria.android.pinner.repository

import com.ralleria.android.pinner.Trie
import com.ralleria.android.pinner.realizer.Realizer

class TrieBasedRealizerRepository : RealizerRepository {

    private val trie = Trie<Realizer>()
    private val mapByType = mutableMapOf<String, MutableList<Realizer>>()

    override fun getRealizersFor(methodName: String): List<Realizer> {
        return trie.search(methodName)
    }

    override fun getRealizersByType(type: String): List<Realizer> = mapByType[type] ?: listOf()

    override fun registerRealizer(realizer: Realizer) {
        mapByType.getOrPut(realizer.type, ::mutableListOf).add(realizer)
        // A realizer with no condition or no method name is kept only in the type index.
        realizer.condition
            ?.methodName
            ?.let { trie.insert(it, realizer) }
    }

}
