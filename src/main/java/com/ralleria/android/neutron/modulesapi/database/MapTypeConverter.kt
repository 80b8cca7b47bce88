/*
 * Round-trips String-to-Long maps through Gson JSON text.
 */
package com.ralleria.android.neutron.modulesapi.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapTypeConverter {

    private val gson = Gson()

    fun convertToString(value: Map<String, Long>?): String {
        return value?.let(gson::toJson) ?: ""
    }

    fun covertToMap(json: String): Map<String, Long> {
        val type = object : TypeToken<Map<String, Long>>() {}.type
        // Gson parses empty text to null, so a null map's empty string reads back empty.
        return gson.fromJson(json, type) ?: mapOf()
    }
}
