/*
 * Gson model in which any field may be absent. The JSON key "package" is read into resPackage.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.google.gson.annotations.SerializedName

data class ResourcesAPI(
        val library: String?,
        val atlas: String?,
        val sound: String?,
        @SerializedName("package") val resPackage: String?
)
