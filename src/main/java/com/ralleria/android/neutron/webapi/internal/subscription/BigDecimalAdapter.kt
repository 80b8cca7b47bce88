/*
 * Moshi adapter that writes a BigDecimal as its plain string form and parses one back from a JSON
 * string.
 */
package com.ralleria.android.neutron.webapi.internal.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

internal object BigDecimalAdapter {
    @ToJson
    fun toJson(bigDecimal: BigDecimal): String {
        return bigDecimal.toString()
    }

    @FromJson
    fun fromJson(bigDecimal: String): BigDecimal {
        return BigDecimal(bigDecimal)
    }
}
