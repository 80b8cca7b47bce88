/*
 * An asset is either regular or a named, versioned common library.
 */
package com.ralleria.android.neutron.pav.internal.assets

sealed class AssetInfo {

    object Regular : AssetInfo()

    class CommonLibrary(val fileName: String, val version: String) : AssetInfo()
}
