/*
 * Gson model whose items list is read from the JSON field named item.
 */
package com.ralleria.android.neutron.pav.internal.assets

import com.google.gson.annotations.SerializedName

data class Video(
        @SerializedName("item") val items: List<Item>
)
