/*
 * Assets response plus its manifest, null when unavailable.
 */
package com.ralleria.android.neutron.pav.internal.assets

internal data class AssetsData(
    val response: AssetsResponse,
    val manifest: AssetManifest?
)
