/*
 * Checks query-string building: the first parameter opens with ?, later ones join with &, a null
 * value adds nothing, and a name already in the URL is not added again.
 */
package com.sybenia.shared.network.util

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlFormatterTest {

    @Test
    fun optionalParametersSkipNullValues() {
        val url = UrlFormatter.appendOptionalParam("http://127.0.0.1/feed", "pageNumber", 2)
        assertEquals("http://127.0.0.1/feed?pageNumber=2", url)
        assertEquals(url, UrlFormatter.appendOptionalParam(url, "pageSize", null))
        assertEquals("$url&isAuthorized=true", UrlFormatter.appendRequiredParam(url, "isAuthorized", true))
    }

    @Test
    fun parameterMapsSkipNullsAndParametersAlreadyInTheUrl() {
        val url = UrlFormatter.appendOptionalParams(
            "http://127.0.0.1/image?width=10",
            linkedMapOf("width" to 20, "height" to null, "quality" to 0.5f)
        )
        // width=20 is dropped because width=10 is already present, and 0.5f is written as 0.5.
        assertEquals("http://127.0.0.1/image?width=10&quality=0.5", url)
    }
}
