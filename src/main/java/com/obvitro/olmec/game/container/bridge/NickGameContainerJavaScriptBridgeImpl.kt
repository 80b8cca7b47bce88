/*
 * Stores the receiver callback that a JavaScript bridge and its JSInterface share. JSInterface
 * turns incoming JSON object strings into maps and hands each map to that callback. Subclasses
 * choose how nativeCall is exposed to scripts and pass its input to processJSONMap.
 */
package com.obvitro.olmec.game.container.bridge

import com.obvitro.olmec.game.container.utils.JsonConverterHelper
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

abstract class NickGameContainerJavaScriptBridgeImpl<T> : NickGameContainerJavaScriptBridge<T> {
    private var callback: NickGameContainerJavaScriptBridge.Callback? = null

    override fun setReceiverCallback(callback: NickGameContainerJavaScriptBridge.Callback) {
        this.callback = callback
    }

    abstract inner class JSInterface {
        abstract fun nativeCall(jsonMapObject: String)

        fun processJSONMap(jsonMapObject: String) {
            try {
                val javaMap = JsonConverterHelper.jsonToMap(JSONObject(jsonMapObject))
                // Nothing is delivered until setReceiverCallback has run. Parse or conversion
                // failures are logged and dropped, so no exception reaches the JavaScript caller.
                callback?.receive(javaMap)
            } catch (e: JSONException) {
                Timber.e(e, "A JSON Exception is thrown and JavaScript result cannot be converted to Java Map ...")
            } catch (e: Exception) {
                Timber.e(e, "An unknown exception is thrown and JavaScript result cannot be converted to Java Map ...")
            }
        }
    }
}
