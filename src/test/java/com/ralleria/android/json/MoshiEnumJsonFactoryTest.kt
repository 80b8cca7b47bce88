/*
 * Builds Moshi with only MoshiEnumJsonFactory and checks how annotated enums read and write. With
 * UseToStringAsJsonName the JSON name is toString. An unknown string reads as the constant whose
 * JSON name equals the DefaultJsonNameValue. A default that matches no constant makes an unknown
 * value throw JsonDataException.
 */
package com.ralleria.android.json

import com.ralleria.android.json.annotation.DefaultJsonNameValue
import com.ralleria.android.json.annotation.UseToStringAsJsonName
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class MoshiEnumJsonFactoryTest {

    @UseToStringAsJsonName
    @DefaultJsonNameValue("unknown")
    enum class Code(private val backendValue: String) {
        MISSING_SUBSCRIPTION("MissingSubscription"),
        /**
         * Its JSON name, unknown, is exactly the DefaultJsonNameValue, which is what makes it the
         * fallback.
         */
        UNKNOWN("unknown");

        override fun toString() = backendValue
    }

    @DefaultJsonNameValue("NOT_A_CONSTANT")
    enum class BadDefault { ONE }

    private val moshi = Moshi.Builder().add(MoshiEnumJsonFactory()).build()

    @Test
    fun namesComeFromToStringAndUnknownValuesReadAsTheDefault() {
        val adapter = moshi.adapter(Code::class.java)
        assertEquals(Code.MISSING_SUBSCRIPTION, adapter.fromJson("\"MissingSubscription\""))
        assertEquals(Code.UNKNOWN, adapter.fromJson("\"SomethingNew\""))
        assertEquals("\"MissingSubscription\"", adapter.toJson(Code.MISSING_SUBSCRIPTION))
        // JSON null reads as null and not as the default constant.
        assertEquals(null, adapter.fromJson("null"))
    }

    @Test(expected = JsonDataException::class)
    fun aDefaultThatNamesNoConstantFailsOnAnUnknownValue() {
        // TWO is unknown, and the default names no constant, so there is nothing to fall back to.
        moshi.adapter(BadDefault::class.java).fromJson("\"TWO\"")
    }
}
