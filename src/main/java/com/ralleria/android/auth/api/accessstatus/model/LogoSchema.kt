/*
 * Declares the logo colour variants.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.ralleria.android.json.annotation.UseToStringAsJsonName

/**
 * Colour variant of the provider logos the server should link to; sent as a query value, so
 * [toString] gives the server's name for it.
 */
@UseToStringAsJsonName
enum class LogoSchema(private val backendValue: String) {
    COLOR("color"),
    WHITE("white"),
    BLACK("black");

    /**
     * Gives the server name, for example "white" for WHITE.
     */
    override fun toString(): String = backendValue
}
