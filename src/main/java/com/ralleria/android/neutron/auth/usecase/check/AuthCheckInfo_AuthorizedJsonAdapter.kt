/*
 * Converts AuthCheckInfo.Authorized to and from a JSON object with six keys, handing each field to
 * an adapter taken from the supplied Moshi. Reading matches each key against the options table by
 * index and keeps the last value seen for each key in a nullable local. It builds the object only
 * after the closing brace. Writing calls every field's adapter in one fixed order and rejects a
 * null instance outright.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import org.threeten.bp.Instant

class AuthCheckInfo_AuthorizedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthCheckInfo.Authorized>() {
    /**
     * The index order is the contract with the when branches in fromJson, from 0 for deviceId to 5
     * for checkedAt, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "profileId",
            "isLoggedInWithRalleriaAccount", "accountId", "contentAccessMethod", "checkedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    /**
     * Shared by profileId and accountId; the last argument only labels the field in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "profileId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isLoggedInWithRalleriaAccount")

    private val contentAccessMethodAdapter: JsonAdapter<ContentAccessMethod> =
            moshi.adapter<ContentAccessMethod>(ContentAccessMethod::class.java, emptySet(),
            "contentAccessMethod")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter<Instant?>(Instant::class.java, emptySet(), "checkedAt")

    /**
     * deviceId, isLoggedInWithRalleriaAccount and contentAccessMethod are required. An explicit null
     * throws at once, and a missing key throws after the object ends. profileId, accountId and
     * checkedAt may be null or absent.
     */
    override fun fromJson(reader: JsonReader): AuthCheckInfo.Authorized? = reader.run {
        var deviceId: String? = null
        var profileId: String? = null
        var isLoggedInWithRalleriaAccount: Boolean? = null
        var accountId: String? = null
        var contentAccessMethod: ContentAccessMethod? = null
        var checkedAt: Instant? = null
        beginObject()
        while (hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming an unmatched
            // name. A repeated key overwrites, so deviceId "a" followed by deviceId "b" yields
            // "b".
            when (selectName(options)) {
                // JsonAdapter<String> still returns null for a JSON null, so the elvis is what
                // enforces non-null here.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'deviceId' was null at ${reader.path}")
                1 -> profileId = nullableStringAdapter.fromJson(reader)
                2 -> isLoggedInWithRalleriaAccount = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'isLoggedInWithRalleriaAccount' was null at ${reader.path}")
                3 -> accountId = nullableStringAdapter.fromJson(reader)
                4 -> contentAccessMethod = contentAccessMethodAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'contentAccessMethod' was null at ${reader.path}")
                5 -> checkedAt = nullableInstantAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Unknown keys are ignored rather than rejected, so JSON that carries extra
                    // fields still reads.
                    skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues past this object.
        endObject()
        return@run AuthCheckInfo.Authorized(
            deviceId = deviceId ?: throw JsonDataException(
                    "Required property 'deviceId' missing at ${reader.path}"),
            profileId = profileId,
                isLoggedInWithRalleriaAccount = isLoggedInWithRalleriaAccount ?:
                        throw JsonDataException(
                        "Required property 'isLoggedInWithRalleriaAccount' missing at ${reader.path}"),
            accountId = accountId,
            contentAccessMethod = contentAccessMethod ?:
                    throw JsonDataException(
                    "Required property 'contentAccessMethod' missing at ${reader.path}"),
            checkedAt = checkedAt
        )
    }

    /**
     * The key names written match the options table, so whatever this writes reads back into the
     * same fields.
     */
    override fun toJson(writer: JsonWriter, value: AuthCheckInfo.Authorized?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("profileId")
        nullableStringAdapter.toJson(writer, value.profileId)
        writer.name("isLoggedInWithRalleriaAccount")
        booleanAdapter.toJson(writer, value.isLoggedInWithRalleriaAccount)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("contentAccessMethod")
        contentAccessMethodAdapter.toJson(writer, value.contentAccessMethod)
        writer.name("checkedAt")
        nullableInstantAdapter.toJson(writer, value.checkedAt)
        writer.endObject()
    }

    /**
     * Fixed label shown whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AuthCheckInfo.Authorized)"
}
