/*
 * Converts AuthCheckInfo.Unauthorized to and from a JSON object with eight keys, using adapters
 * taken from the supplied Moshi. Reading collects each key into a nullable local by its index in
 * options and skips unknown keys. It then constructs the object from six of the fields and applies
 * authExpireState and isLoggedInWithMVPD through copy, so those two keep the class's defaults when
 * absent. Writing calls the adapter for all eight fields in the options order.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ralleria.android.auth.api.accessstatus.model.Cobranding
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import org.threeten.bp.Instant

class AuthCheckInfo_UnauthorizedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthCheckInfo.Unauthorized>() {
    /**
     * Positions 0 through 7 must stay in step with the when branches in fromJson; cobranding is
     * index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "profileId",
            "isLoggedInWithRalleriaAccount", "accountId", "authExpireState", "checkedAt",
            "isLoggedInWithMVPD", "cobranding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "profileId")

    /**
     * Serves both isLoggedInWithRalleriaAccount and isLoggedInWithMVPD; the label only names the
     * field in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isLoggedInWithRalleriaAccount")

    private val authExpireStateAdapter: JsonAdapter<AuthExpireState> =
            moshi.adapter<AuthExpireState>(AuthExpireState::class.java, emptySet(),
            "authExpireState")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter<Instant?>(Instant::class.java, emptySet(), "checkedAt")

    /**
     * cobranding accepts null and stays null when missing, so it goes straight to the constructor.
     */
    private val nullableCobrandingAdapter: JsonAdapter<Cobranding?> =
            moshi.adapter<Cobranding?>(Cobranding::class.java, emptySet(), "cobranding")

    override fun fromJson(reader: JsonReader): AuthCheckInfo.Unauthorized = reader.run {
        var deviceId: String? = null
        var profileId: String? = null
        var isLoggedInWithRalleriaAccount: Boolean? = null
        var accountId: String? = null
        var authExpireState: AuthExpireState? = null
        var checkedAt: Instant? = null
        var isLoggedInWithMVPD: Boolean? = null
        var cobranding: Cobranding? = null
        beginObject()
        while (hasNext()) {
            // An index of -1 leaves the unmatched name unread, so that branch skips the name
            // before its value. A repeated key keeps its last value.
            when (selectName(options)) {
                // deviceId and isLoggedInWithRalleriaAccount are required, and a missing key throws
                // after the object ends. authExpireState and isLoggedInWithMVPD reject an explicit
                // null but may be absent.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'deviceId' was null at ${reader.path}")
                1 -> profileId = nullableStringAdapter.fromJson(reader)
                2 -> isLoggedInWithRalleriaAccount = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'isLoggedInWithRalleriaAccount' was null at ${reader.path}")
                3 -> accountId = nullableStringAdapter.fromJson(reader)
                4 -> authExpireState = authExpireStateAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'authExpireState' was null at ${reader.path}")
                5 -> checkedAt = nullableInstantAdapter.fromJson(reader)
                6 -> isLoggedInWithMVPD = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'isLoggedInWithMVPD' was null at ${reader.path}")
                7 -> cobranding = nullableCobrandingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        // Closing the object first means every key has been read before the required checks and
        // the copy below run.
        endObject()
        // authExpireState and isLoggedInWithMVPD are left out here so the constructor's defaults
        // apply; the copy replaces them only when the JSON supplied a value.
        return@run AuthCheckInfo.Unauthorized(
            deviceId = deviceId ?: throw JsonDataException(
                    "Required property 'deviceId' missing at ${reader.path}"),
            profileId = profileId,
                isLoggedInWithRalleriaAccount = isLoggedInWithRalleriaAccount ?:
                        throw JsonDataException(
                        "Required property 'isLoggedInWithRalleriaAccount' missing at ${reader.path}"),
            accountId = accountId,
            checkedAt = checkedAt,
            cobranding = cobranding
        ).let {
            // Example: JSON with isLoggedInWithMVPD true and no authExpireState gives an instance
            // whose authExpireState is the constructor default and whose isLoggedInWithMVPD is
            // true. The first instance is discarded.
            it.copy(
                    authExpireState = authExpireState ?: it.authExpireState,
                    isLoggedInWithMVPD = isLoggedInWithMVPD ?: it.isLoggedInWithMVPD
            )
        }
    }

    /**
     * Writing treats every field as present, so authExpireState and isLoggedInWithMVPD are written
     * with their current values, defaults included.
     */
    override fun toJson(writer: JsonWriter, value: AuthCheckInfo.Unauthorized?) {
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
        writer.name("authExpireState")
        authExpireStateAdapter.toJson(writer, value.authExpireState)
        writer.name("checkedAt")
        nullableInstantAdapter.toJson(writer, value.checkedAt)
        writer.name("isLoggedInWithMVPD")
        booleanAdapter.toJson(writer, value.isLoggedInWithMVPD)
        writer.name("cobranding")
        nullableCobrandingAdapter.toJson(writer, value.cobranding)
        writer.endObject()
    }

    /**
     * Fixed label shown whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AuthCheckInfo.Unauthorized)"
}
