/*
 * Drives GameView as the page inside it would. Listeners are bound through the binding adapters,
 * and pageCalls pushes JSON events into the JavaScript bridge registered on the view's WebView.
 * Each recorded event is tagged with its listener's name, so the final list shows which listener
 * received which event and in what order.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.obvitro.olmec.game.container.GameContainerProvider
import com.obvitro.olmec.game.container.HtmlGameViewWrapper
import com.ralleria.android.neutron.game.internal.binding._bindEventListener
import com.ralleria.android.neutron.game.internal.binding._bindGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GameViewTest {

    /**
     * Built but never started; it serves only as the Context for the view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    /**
     * Records each callback as name:kind in a list shared by all recorders.
     */
    private class Recorder(val name: String, val events: MutableList<String>) : HtmlGameViewWrapper.EventListener {
        override fun onCriticalError(exception: Exception?) {
            events += "$name:critical"
        }

        override fun onSilentError(exception: Exception?) {
            events += "$name:silent"
        }

        override fun onGameExit() {
            events += "$name:exit"
        }

        override fun onGameLoadingStarted() {
            events += "$name:started"
        }

        override fun onGameLoadingError(errorMessage: String?) {
            events += "$name:loadingError"
        }

        override fun onGameLoadingFinished() {
            events += "$name:finished"
        }
    }

    private fun GameView.pageCalls(json: String) {
        val webView = getChildAt(0) as WebView
        // Fetches the object registered on the WebView under the bridge name, which is the object
        // the page's script would call.
        val jsObject = shadowOf(webView).getJavascriptInterface(GameContainerProvider.BRIDGE_NAME)
        // nativeCall is looked up and invoked by reflection, made accessible in case its class is
        // not public.
        jsObject.javaClass.getMethod("nativeCall", String::class.java).apply { isAccessible = true }
            .invoke(jsObject, json)
        // Runs anything the bridge posted to the main looper, so the listener has already been
        // called when pageCalls returns.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun boundGameLoadsAndItsEventsReachTheListenerBoundLast() {
        val events = mutableListOf<String>()
        val gameView = GameView(activity)

        // Data binding may set the listener before the activity hands the view its container.
        gameView._bindEventListener(Recorder("first", events))
        gameView.init(GameContainerProvider().gameContainer)
        gameView._bindGame("http://127.0.0.1/games/puzzle/index.html")
        // Binding the game URL loads it into the WebView.
        assertEquals("http://127.0.0.1/games/puzzle/index.html", shadowOf(gameView.getChildAt(0) as WebView).lastLoadedUrl)

        gameView.pageCalls("""{"event":"exit"}""")
        // A null binding keeps the current listener; a new one replaces it.
        gameView._bindEventListener(null)
        // An error event with a message arrives as a silent error, still at the first listener.
        gameView.pageCalls("""{"event":"error","message":"x"}""")
        gameView._bindEventListener(Recorder("second", events))
        gameView.pageCalls("""{"event":"exit"}""")

        // The exit before the null binding and the error after it reach the first listener; only
        // the last exit reaches the second.
        assertEquals(listOf("first:exit", "first:silent", "second:exit"), events)
    }
}
