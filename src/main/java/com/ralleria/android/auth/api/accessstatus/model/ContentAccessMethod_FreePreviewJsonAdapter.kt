/*
 * Converts ContentAccessMethod.FreePreview to and from JSON objects with Moshi, and all seven
 * fields are required and non-null. fromJson accepts keys in any order, stores each by its options
 * index in a nullable local, discards unknown keys, and constructs the value only once the object
 * has been fully read. Three delegate adapters are shared across fields: one string adapter for
 * id, providerCode and providerUserId, and one Instant adapter for both timestamps. The supplied
 * Moshi resolves that Instant adapter, so it decides the timestamp format. toJson writes all seven
 * keys in a fixed order.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod.FreePreview
import org.threeten.bp.Instant

class ContentAccessMethod_FreePreviewJsonAdapter(moshi: Moshi) : JsonAdapter<FreePreview>() {
  /**
   * Each when branch in fromJson relies on this order, so "id" is 0 and "expiresAt" is 6;
   * inserting or moving a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "providerCode",
      "authorizedResourceGroups", "droppable", "createdAt", "providerUserId", "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "authorizedResourceGroups")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "droppable")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdAt")

  override fun fromJson(reader: JsonReader): FreePreview {
    // Every local starts as null, which lets the constructor step tell a key that never appeared
    // apart from one that was read.
    var id: String? = null
    var providerCode: String? = null
    var authorizedResourceGroups: Set<String>? = null
    var droppable: Boolean? = null
    var createdAt: Instant? = null
    var providerUserId: String? = null
    var expiresAt: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected right away, with the reader path pointing at the offending
        // value rather than at the end of the object.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> providerCode = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'providerCode' was null at ${reader.path}")
        2 -> authorizedResourceGroups = setOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'authorizedResourceGroups' was null at ${reader.path}")
        3 -> droppable = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'droppable' was null at ${reader.path}")
        4 -> createdAt = instantAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")
        5 -> providerUserId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'providerUserId' was null at ${reader.path}")
        // If a key repeats, each read overwrites the local, so the last occurrence is the one
        // kept.
        6 -> expiresAt = instantAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'expiresAt' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested arrays or objects, so unknown
          // keys never disturb the read of later keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in constructor order, so the error names only the first one
    // absent. For example, {"id":"a","providerCode":"p"} fails on authorizedResourceGroups even
    // though four more fields are also missing.
    return FreePreview(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        providerCode = providerCode ?: throw JsonDataException("Required property 'providerCode' missing at ${reader.path}"),
        authorizedResourceGroups = authorizedResourceGroups ?: throw JsonDataException("Required property 'authorizedResourceGroups' missing at ${reader.path}"),
        droppable = droppable ?: throw JsonDataException("Required property 'droppable' missing at ${reader.path}"),
        createdAt = createdAt ?: throw JsonDataException("Required property 'createdAt' missing at ${reader.path}"),
        providerUserId = providerUserId ?: throw JsonDataException("Required property 'providerUserId' missing at ${reader.path}"),
        expiresAt = expiresAt ?: throw JsonDataException("Required property 'expiresAt' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FreePreview?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in constructor order whatever order they arrived in, so a round trip can
    // reorder the JSON without changing the values.
    writer.beginObject()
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
    writer.name("expiresAt")
    // expiresAt goes through the same Instant adapter as createdAt, so both timestamps always
    // share one format.
    instantAdapter.toJson(writer, value.expiresAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ContentAccessMethod.FreePreview").append(')')
    }
}
