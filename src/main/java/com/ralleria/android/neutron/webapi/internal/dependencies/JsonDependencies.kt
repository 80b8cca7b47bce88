/*
 * Builds the entity flattener factory on a Moshi instance that registers BigDecimalAdapter ahead
 * of KotlinJsonAdapterFactory.
 */
package com.ralleria.android.neutron.webapi.internal.dependencies

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ralleria.android.auth.internal.base.parsing.MoshiEntityFlattener
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.internal.subscription.BigDecimalAdapter

internal object JsonDependencies {

    /**
     * Moshi asks adapters in the order they were added, so BigDecimal is handled by its own
     * adapter before the reflective factory. Each call builds a new Moshi.
     */
    fun createMoshiEntityFlattenerFactory(): EntityFlattener.Factory =
        Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .let { MoshiEntityFlattener.Factory(it) }
}
