/*
 * Holds an asset's source string and a type that may be null.
 */
package com.ralleria.android.neutron.pav.internal.assets

data class Asset(val src: String, val type: String?)
