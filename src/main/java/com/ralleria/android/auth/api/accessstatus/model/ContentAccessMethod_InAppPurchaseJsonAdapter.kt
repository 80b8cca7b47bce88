/*
 * Converts ContentAccessMethod.InAppPurchase to and from a JSON object whose seven properties are
 * all required and non-null. The constructor resolves one Moshi adapter per value type, and the
 * four string properties share stringAdapter. fromJson fills a local per property and checks for
 * absent ones only after the whole object is read. toJson writes the same seven names back in a
 * fixed order.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

class ContentAccessMethod_InAppPurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAccessMethod.InAppPurchase>() {
    /**
     * The index order must match the when branches in fromJson, because selectName returns the
     * position of the matched name: "productId" yields 6, and reordering only this list would
     * store values in the wrong variables.
     */
    private val options = JsonReader.Options.of(
        "id", "providerCode", "authorizedResourceGroups", "droppable", "createdAt", "providerUserId", "productId"
    )

    /**
     * Each lookup runs when this adapter is built, so a Moshi with no adapter for one of these
     * types, such as Instant, fails at construction rather than at the first parse.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Reads a JSON array of strings into a Set, so a string repeated in the array is kept only
     * once.
     */
    private val setOfStringAdapter = moshi.adapter<Set<String>>(
        Types.newParameterizedType(MutableSet::class.java, String::class.java),
        emptySet(), "authorizedResourceGroups"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "droppable")
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): ContentAccessMethod.InAppPurchase {
        // Locals start as null so an absent key can be detected after the loop; a key that appears
        // twice keeps its last value.
        var id: String? = null
        var providerCode: String? = null
        var authorizedResourceGroups: Set<String>? = null
        var droppable: Boolean? = null
        var createdAt: Instant? = null
        var providerUserId: String? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, with the path of that value, instead of
                // being treated as absent.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> providerCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'providerCode' was null at ${reader.path}")
                2 -> authorizedResourceGroups = setOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'authorizedResourceGroups' was null at ${reader.path}")
                3 -> droppable = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'droppable' was null at ${reader.path}")
                4 -> createdAt = instantAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")
                5 -> providerUserId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'providerUserId' was null at ${reader.path}")
                6 -> productId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'productId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the name is not consumed, so both skips are needed to pass the whole
                    // entry, including a nested object or array value.
                    reader.skipValue()
                }
            }
        }
        // Required checks run in constructor-argument order after endObject, so an object lacking
        // both providerCode and productId reports providerCode.
        reader.endObject()
        return ContentAccessMethod.InAppPurchase(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            providerCode = providerCode
                ?: throw JsonDataException("Required property 'providerCode' missing at ${reader.path}"),
            authorizedResourceGroups = authorizedResourceGroups
                ?: throw JsonDataException(
                    "Required property 'authorizedResourceGroups' missing at ${reader.path}"
                ),
            droppable = droppable
                ?: throw JsonDataException("Required property 'droppable' missing at ${reader.path}"),
            createdAt = createdAt
                ?: throw JsonDataException("Required property 'createdAt' missing at ${reader.path}"),
            providerUserId = providerUserId
                ?: throw JsonDataException("Required property 'providerUserId' missing at ${reader.path}"),
            productId = productId
                ?: throw JsonDataException("Required property 'productId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentAccessMethod.InAppPurchase?) {
        if (value == null) {
            // Callers that may hold a null value must wrap this adapter with nullSafe().
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // A name is written for all seven properties on every call, in the same order as options.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("providerCode")
        stringAdapter.toJson(writer, value.providerCode)
        writer.name("authorizedResourceGroups")
        setOfStringAdapter.toJson(writer, value.authorizedResourceGroups)
        writer.name("droppable")
        booleanAdapter.toJson(writer, value.droppable)
        writer.name("createdAt")
        instantAdapter.toJson(writer, value.createdAt)
        writer.name("providerUserId")
        stringAdapter.toJson(writer, value.providerUserId)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }

    /**
     * Only labels the adapter in logs and messages; reading and writing do not use it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentAccessMethod.InAppPurchase)"
    }
}
