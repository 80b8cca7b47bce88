/*
 * Converts by mutual recursion: jsonToMap and jsonToList call toJava on every value, and toJava
 * sends objects and arrays back into them and maps JSONObject.NULL to null. E.g. {"a":[1,null]}
 * becomes a map from a to the list [1, null].
 */
package com.obvitro.olmec.game.container.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns org.json values into plain Java collections: objects into maps (keys in the object's
 * order), arrays into lists, JSONObject.NULL into null; strings, numbers and booleans stay as
 * they are.
 */
object JsonConverterHelper {

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = toJava(json.get(key))
        }
        return map
    }

    @Throws(JSONException::class)
    private fun jsonToList(array: JSONArray): List<Any?> {
        val list = ArrayList<Any?>(array.length())
        for (i in 0 until array.length()) {
            list.add(toJava(array.get(i)))
        }
        return list
    }

    private fun toJava(value: Any?): Any? = when (value) {
        is JSONObject -> jsonToMap(value)
        is JSONArray -> jsonToList(value)
        JSONObject.NULL -> null
        else -> value
    }
}
