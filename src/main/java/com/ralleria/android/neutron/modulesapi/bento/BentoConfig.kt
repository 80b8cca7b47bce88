/*
 * Holds the identifiers and names in a BentoConfig, with a second constructor that builds appId
 * from the app name and version.
 */
package com.ralleria.android.neutron.modulesapi.bento

data class BentoConfig(
    val bentoId: String,
    val appName: String,
    val appId: String,
    val brandName: String
) {

    /**
     * Example: appName "Kids", appVersionName "1.2", appVersionCode 5 gives appId "Kids 1.2 (5)".
     */
    constructor(
        bentoId: String,
        appName: String,
        brandName: String,
        appVersionName: String,
        appVersionCode: Int
    ) : this(
        bentoId = bentoId,
        appName = appName,
        brandName = brandName,
        appId = "$appName $appVersionName ($appVersionCode)"
    )
}
