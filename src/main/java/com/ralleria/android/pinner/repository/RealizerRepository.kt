/*
 * Stores realizers, and both lookups return lists because several realizers may share a method
 * name or type.
 */
package com.ralleria.android.pinner.repository

import com.ralleria.android.pinner.realizer.Realizer

/**
 * Holds the created realizers, looked up by method name or by type.
 */
interface RealizerRepository {

    fun getRealizersFor(methodName: String): List<Realizer>

    fun getRealizersByType(type: String): List<Realizer>

    fun registerRealizer(realizer: Realizer)
}
