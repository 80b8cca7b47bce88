/*
 * Checks that appendQueryParameter keeps the percent-escapes already in a URI, and that queryMap
 * and pathList decode them.
 */
package com.sybenia.shared.network.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URI

class URIUtilsTest {

    @Test
    fun anAppendedParameterKeepsTheEncodedValuesAlreadyInTheUri() {
        // The encoded %26 is part of the title value, and the encoded %2F is part of one path
        // segment.
        val uri = URI("http://127.0.0.1/shows%2Fkids/feed?title=Cats%26Dogs").appendQueryParameter("page", "2")

        assertEquals(URI("http://127.0.0.1/shows%2Fkids/feed?title=Cats%26Dogs&page=2"), uri)
        // Decoding after the split keeps "Cats&Dogs" as one value, not two parameters.
        assertEquals(mapOf("title" to "Cats&Dogs", "page" to "2"), uri.queryMap)
        // The decoded slash stays inside one segment, giving two segments instead of three.
        assertEquals(listOf("shows/kids", "feed"), uri.pathList)
    }
}
