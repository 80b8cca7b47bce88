/*
 * Keeps every registered realizer in a set alongside a by-type index, without indexing them by
 * method.
 */
package com.ralleria.android.pinner.repository

import com.ralleria.android.pinner.realizer.Realizer

class ListBasedRealizerRepository : RealizerRepository {

    private val registeredRealizers = mutableSetOf<Realizer>()
    private val mapByType = mutableMapOf<String, MutableList<Realizer>>()

    override fun getRealizersFor(methodName: String): List<Realizer> {
        // The method name is ignored. Every registered realizer is returned in a new list, so
        // callers must apply the conditions themselves.
        return registeredRealizers.toList()
    }

    override fun getRealizersByType(type: String): List<Realizer> = mapByType[type] ?: listOf()

    override fun registerRealizer(realizer: Realizer) {
        mapByType.getOrPut(realizer.type, ::mutableListOf).add(realizer)
        // The set drops an equal realizer registered again, but the by-type list still gains it.
        registeredRealizers += realizer
    }

}
