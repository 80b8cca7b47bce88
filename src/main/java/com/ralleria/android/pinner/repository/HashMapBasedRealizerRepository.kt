/*
 * Indexes realizers by type and by their condition's method name. A realizer with no condition or
 * no method name can only be found by type.
 */
package com.ralleria.android.pinner.repository

import com.ralleria.android.pinner.realizer.Realizer

class HashMapBasedRealizerRepository : RealizerRepository {

    private val map = mutableMapOf<String, MutableList<Realizer>>()
    private val mapByType = mutableMapOf<String, MutableList<Realizer>>()

    override fun getRealizersFor(methodName: String): List<Realizer> {
        // Lookup is by the exact name, and an unknown name returns an empty list.
        return map[methodName] ?: listOf()
    }

    override fun getRealizersByType(type: String): List<Realizer> = mapByType[type] ?: listOf()

    override fun registerRealizer(realizer: Realizer) {
        // Registering the same realizer twice adds it twice to each index it belongs to.
        mapByType.getOrPut(realizer.type, ::mutableListOf).add(realizer)
        val methodName = realizer.condition?.methodName
        if (methodName != null) {
            map.getOrPut(methodName, ::mutableListOf).add(realizer)
        }
    }

}
