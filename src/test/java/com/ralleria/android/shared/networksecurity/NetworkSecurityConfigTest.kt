package com.ralleria.android.shared.networksecurity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class NetworkSecurityConfigTest {

    @Test
    fun theCheckedInIdNamesTheConfigThatAllowsCleartextOnlyToThisMachine() {
        val parser = RuntimeEnvironment.getApplication().resources.getXml(R.xml.network_security_config)
        val cleartext = mutableMapOf<String, String>()
        val domains = mutableListOf<String>()
        var element = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    element = parser.name
                    // Reads the attribute under the Android namespace first and falls back to no
                    // namespace, so either form counts; values are keyed by tag name, so a
                    // repeated tag keeps its last value.
                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "cleartextTrafficPermitted")
                        ?.let { cleartext[element] = it }
                        ?: parser.getAttributeValue(null, "cleartextTrafficPermitted")?.let { cleartext[element] = it }
                }
                // element holds the last opened tag, so only text found after a domain tag is
                // collected, trimmed of surrounding whitespace.
                XmlPullParser.TEXT -> if (element == "domain") domains += parser.text.trim()
            }
        }
        assertEquals(mapOf("base-config" to "false", "domain-config" to "true"), cleartext)
        assertEquals(listOf("localhost", "127.0.0.1"), domains)
    }
}
