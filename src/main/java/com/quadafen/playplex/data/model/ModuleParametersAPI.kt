/*
 * Module parameters, all nullable; when Gson reads JSON, mvpd is filled from either the "mvpd" or
 * the "MVPD" key.
 */
package com.quadafen.playplex.data.model

import com.google.gson.annotations.SerializedName

data class ModuleParametersAPI(
    val region: String?,
    @SerializedName(value = "mvpd", alternate = ["MVPD"])
    val mvpd: String?,
    val aspectRatio: String?,
    val showLogo: Boolean?,
    val cellSize: String?,
    val displayMeta: Boolean?,
    val showDescription: Boolean?,
    val layoutPattern: String?,
    val freeContent: Boolean?
)
