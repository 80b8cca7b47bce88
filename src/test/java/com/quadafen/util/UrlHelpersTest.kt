/*
 * Checks the string and URI helpers in com.quadafen.util: filling tokens in a URIPattern, reading
 * query parameters from a URI, validating language tags, and the argument helpers in Utils. Each
 * test builds its input inline and asserts on exact strings, so the tests share no state and can
 * run in any order.
 */
package com.quadafen.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI

class UrlHelpersTest {

    @Test
    fun patternFillsKnownTokensAndDropsTheRest() {
        // The pattern holds three brace tokens but the map names only two, so the third must come
        // through the first pass untouched.
        val pattern = URIPattern.forString("https://media.example/gen?uri={uri}&lang={lang}&device={device}")
        val filled = pattern.patternWithTokensReplacedFromMap(mapOf("uri" to "mgid:arc:video:1", "lang" to "en"))

        assertEquals("https://media.example/gen?uri=mgid:arc:video:1&lang=en&device={device}", filled.toString())
        // withRemainingTokensRemoved drops the leftover {device} token entirely, leaving its key
        // and equals sign with an empty value.
        assertEquals("https://media.example/gen?uri=mgid:arc:video:1&lang=en&device=", filled.withRemainingTokensRemoved())
        assertEquals(URI.create("http://127.0.0.1/data?__t=kids"),
            URIPattern.forString("http://127.0.0.1/data?__t={topic}").toURI(mapOf("topic" to "kids")))
    }

    @Test
    fun replacementValuesAreTakenLiterally() {
        // The value holds a dollar-group reference and a backslash, which a regex replacement
        // would read as special characters; the assertion requires them to come through exactly as
        // typed.
        val filled = URIPattern.forString("x={v}").patternWithTokensReplacedFromMap(mapOf("v" to "\$1\\"))
        assertEquals("x=\$1\\", filled.toString())
    }

    @Test
    fun uriParameterIsDecodedAndMissingOnesAreEmpty() {
        val uri = URI.create("http://127.0.0.1/ad?cr=a%20b&x=1&flag")
        assertEquals("a b", URIs.parseUriParameter(uri, "cr"))
        // A key with no equals sign and a key that is absent both give an empty string rather than
        // null, and so does a URI with no query at all.
        assertEquals("", URIs.parseUriParameter(uri, "flag"))
        assertEquals("", URIs.parseUriParameter(uri, "missing"))
        assertEquals("", URIs.parseUriParameter(URI.create("http://127.0.0.1/"), "cr"))
    }

    @Test
    fun languageTagsFollowBcp47() {
        listOf("en", "en-US", "es-419", "zh-Hant-TW", "de-CH-1996").forEach {
            assertTrue(it, Strings.isValidBcp47LanguageCode(it))
        }
        // Each of these is rejected: empty, one letter, a one-letter region subtag, an underscore
        // separator, a trailing hyphen, and digits as the primary subtag.
        listOf("", "e", "en-U", "en_US", "en-", "12").forEach {
            assertFalse(it, Strings.isValidBcp47LanguageCode(it))
        }
    }

    @Test
    fun argumentsAreRequiredAndDefaulted() {
        assertEquals("fallback", Utils.withDefault(null as String?, "fallback"))
        assertEquals("set", Utils.withDefault("set", "fallback"))
        assertEquals("a;b;c", Utils.join(arrayOf<Any>("a", "b", "c"), ';'))
        // The AssertionError sits inside the try, so the test fails if requireArgument returns
        // normally; that error is not an IllegalArgumentException, so the catch does not swallow
        // it.
        try {
            Utils.requireArgument("value", null as String?)
            throw AssertionError("a null argument must be refused")
        } catch (e: IllegalArgumentException) {
            assertEquals("value must not be null", e.message)
        }
    }
}
