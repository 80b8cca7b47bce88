/*
 * Combines stored serialized bulks into one JSON payload.
 */
package com.ralleria.android.eden.internal.queue

import com.ralleria.android.eden.internal.queue.repository.SavedItemEntity
import org.json.JSONArray
import org.json.JSONObject

internal class SavedItemsMerger {

    fun mergeData(savedEvents: List<SavedItemEntity>): String {
        // The first item's array serves as the accumulator, and the others are appended to it. For
        // example, arrays of 2 and 1 packages become one array of 3. On an empty list, reduce
        // throws, which is why the caller checks for that first.
        val mergedPackageList =
            savedEvents.asSequence()
                .map { it.data }
                .map(::JSONObject)
                .map { it.getJSONArray(EVENT_PACKAGE_LIST_JSON_NAME) }
                .reduce { acc, jsonArray ->
                    acc.addAll(jsonArray)
                    acc
                }


        return JSONObject()
            .put(EVENT_PACKAGE_LIST_JSON_NAME, mergedPackageList)
            .toString()
    }

    /**
     * Each element must be a JSON object, or getJSONObject throws.
     */
    private fun JSONArray.addAll(other: JSONArray) {
        for (i in 0 until other.length()) {
            put(other.getJSONObject(i))
        }
    }

}
