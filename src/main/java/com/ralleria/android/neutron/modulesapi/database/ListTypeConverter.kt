/*
 * Round-trips string lists through Gson JSON text.
 */
package com.ralleria.android.neutron.modulesapi.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListTypeConverter {

    private val gson = Gson()

    fun convertToString(value: List<String>?): String {
        return value?.let(gson::toJson) ?: ""
    }

    fun covertToList(json: String): List<String> {
        val type = object : TypeToken<List<String>>() {}.type
        // Gson returns null for empty text, so a null list's stored empty string reads back empty.
        return gson.fromJson(json, type) ?: listOf()
    }
}
