/*
 * Turns a SafetyNet JWS attestation string into a SafetyNetJwtResult by base64-decoding its middle
 * segment and parsing that as JSON.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet

import com.ralleria.android.json.JsonParser
import com.ralleria.android.neutron.rootdetector.internal.utils.StringBase64Decoder

import javax.inject.Inject

internal class SafetyNetResponseParser @Inject constructor(
    private val jsonParser: JsonParser<SafetyNetJwtResult>,
    private val decoder: StringBase64Decoder
) {

    fun parse(response: String): SafetyNetJwtResult {
        val json = decodeJws(response)
        return jsonParser.fromJson(json)
    }

    private fun decodeJws(jwsResult: String): String {
        // A compact JWS has the form header.payload.signature. For example, "a.b.c" splits into
        // three parts and "b" is decoded, while "a.b" fails here with IllegalArgumentException.
        val jwsResultParts = jwsResult.split(".")
        require(jwsResultParts.size == 3) { "wrong JwtResult format" }
        val base64EncodedBody = jwsResultParts[1]
        // A null from the decoder becomes the same IllegalArgumentException, so callers see one
        // error type for malformed input.
        return decoder.decode(base64EncodedBody)
            ?: throw IllegalArgumentException("wrong JwtResult format")
    }
}
