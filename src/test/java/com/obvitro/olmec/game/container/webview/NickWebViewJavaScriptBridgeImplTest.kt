/*
 * Checks NickWebViewJavaScriptBridgeImpl, which registers a JavaScript interface on a WebView
 * under a given name and turns each JSON string from the page into a map for the receiver
 * callback. Since no page runs, the tests call the exposed nativeCall directly through
 * Robolectric's shadow.
 */
package com.obvitro.olmec.game.container.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.obvitro.olmec.game.container.bridge.NickGameContainerJavaScriptBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NickWebViewJavaScriptBridgeImplTest {

    private val webView = WebView(RuntimeEnvironment.getApplication())
    /**
     * Every map delivered to recorder, in the order it arrived.
     */
    private val received = mutableListOf<Map<String, Any?>>()
    private val recorder = object : NickGameContainerJavaScriptBridge.Callback {
        override fun receive(map: Map<String, Any?>) {
            received += map
        }
    }

    /** What the page calls as `<bridgeName>.nativeCall(json)`; only annotated methods are exposed. */
    private fun pageCalls(bridgeName: String, json: String) {
        val jsObject = shadowOf(webView).getJavascriptInterface(bridgeName)
        val nativeCall = jsObject.javaClass.getMethod("nativeCall", String::class.java)
        // Android exposes to the page only methods that carry @JavascriptInterface, so without the
        // annotation real pages could not reach nativeCall.
        assertNotNull(nativeCall.getAnnotation(JavascriptInterface::class.java))
        nativeCall.isAccessible = true
        nativeCall.invoke(jsObject, json)
    }

    @Test
    fun pageMessageReachesTheCallbackAsAMap() {
        val bridge = NickWebViewJavaScriptBridgeImpl()
        bridge.create(webView, "GameBridge")
        bridge.setReceiverCallback(recorder)

        // Covers each JSON kind at once: string, number, boolean, nested object, an array holding
        // a null, and an explicit null.
        pageCalls("GameBridge", """{"event":"score","points":12,"ok":true,"level":{"name":"one","stars":[1,null,"x"]},"note":null}""")

        val map = received.single()
        assertEquals("score", map["event"])
        // Whole numbers arrive as Int, not Double, and nested objects and arrays become Map and
        // List.
        assertEquals(12, map["points"])
        assertEquals(true, map["ok"])
        assertEquals(mapOf("name" to "one", "stars" to listOf(1, null, "x")), map["level"])
        // A JSON null keeps its key, mapped to null, rather than being left out.
        assertTrue(map.containsKey("note"))
        assertNull(map["note"])
    }

    @Test
    fun badInputIsDroppedWithoutReachingTheCallback() {
        val bridge = NickWebViewJavaScriptBridgeImpl()
        bridge.create(webView, "GameBridge")

        // Before any receiver is set, messages are dropped.
        pageCalls("GameBridge", """{"event":"early"}""")
        bridge.setReceiverCallback(recorder)
        // Malformed JSON and a JSON array are swallowed, not thrown at the page.
        pageCalls("GameBridge", """{"event":""")
        // A top-level array is not an object, so it is dropped just like malformed text.
        pageCalls("GameBridge", """[1,2]""")
        assertEquals(emptyList<Map<String, Any?>>(), received)

        // A replaced receiver no longer hears anything.
        val later = mutableListOf<Map<String, Any?>>()
        // Setting a receiver replaces the previous one, and only the latest receiver gets
        // messages.
        bridge.setReceiverCallback(object : NickGameContainerJavaScriptBridge.Callback {
            override fun receive(map: Map<String, Any?>) {
                later += map
            }
        })
        pageCalls("GameBridge", """{"event":"late"}""")
        assertEquals(emptyList<Map<String, Any?>>(), received)
        assertEquals("late", later.single()["event"])
    }

    @Test
    fun createNeedsAWebViewAndABridgeName() {
        val bridge = NickWebViewJavaScriptBridgeImpl()
        try {
            bridge.create(null, "GameBridge")
            throw AssertionError("a null WebView must be refused")
        } catch (expected: IllegalArgumentException) {
        }
        // An empty bridge name registers nothing rather than throwing.
        bridge.create(webView, "")
        assertNull(shadowOf(webView).getJavascriptInterface(""))
    }
}
