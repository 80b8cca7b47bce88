/*
 * Supplies an injectable holder of one game container, built on first read with a fresh bridge.
 * Kotlin's lazy is synchronized by default, so concurrent first reads still share one wrapper.
 */
package com.obvitro.olmec.game.container

import com.obvitro.olmec.game.container.webview.NickWebViewJavaScriptBridgeImpl
import javax.inject.Inject

/**
 * Gives a game screen its game container: a WebView host with the game JavaScript bridge
 * installed as [BRIDGE_NAME]. Each provider builds one container, on first use.
 */
class GameContainerProvider @Inject constructor() {

    val gameContainer: HtmlGameViewWrapper by lazy {
        HtmlGameViewWrapper(NickWebViewJavaScriptBridgeImpl(), BRIDGE_NAME)
    }

    companion object {
        const val BRIDGE_NAME = "GameContainerBridge"
    }
}
