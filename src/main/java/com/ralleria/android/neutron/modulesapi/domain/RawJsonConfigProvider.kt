/*
 * Returns the configuration as one raw JSON string, unparsed.
 */
package com.ralleria.android.neutron.modulesapi.domain


interface RawJsonConfigProvider {
    fun get(): String
}
