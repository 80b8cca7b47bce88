/*
 * Exercises the game container from GameContainerProvider against a real activity and FrameLayout
 * under Robolectric. It drives the container the way a page would, through the JavaScript bridge
 * on its WebView. Listener callbacks are recorded as strings in events, so each test checks both
 * which callbacks fired and in what order.
 */
package com.obvitro.olmec.game.container

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HtmlGameViewWrapperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    private val container = FrameLayout(activity)
    private val events = mutableListOf<String>()
    private val listener = object : HtmlGameViewWrapper.EventListener {
        override fun onCriticalError(exception: Exception?) {
            events += "critical:${exception?.message}"
        }

        override fun onSilentError(exception: Exception?) {
            events += "silent:${exception?.message}"
        }

        override fun onGameExit() {
            events += "exit"
        }

        override fun onGameLoadingStarted() {
            events += "started"
        }

        override fun onGameLoadingError(errorMessage: String?) {
            events += "loadingError:$errorMessage"
        }

        override fun onGameLoadingFinished() {
            events += "finished"
        }
    }

    /**
     * setup places the WebView as the container's first child, and reset replaces it in that same
     * place.
     */
    private fun gameView() = container.getChildAt(0) as WebView

    private fun pageCalls(json: String) {
        // Looks the bridge up on the current WebView, so after a reset it reaches the newly
        // attached interface.
        val jsObject = shadowOf(gameView()).getJavascriptInterface(GameContainerProvider.BRIDGE_NAME)
        jsObject.javaClass.getMethod("nativeCall", String::class.java).apply { isAccessible = true }
            .invoke(jsObject, json)
        // Runs anything posted to the main thread, so listener calls land in events before the
        // assertions read it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun gameMessagesThroughTheBridgeReachTheGameScreen() {
        val wrapper = GameContainerProvider().gameContainer
        wrapper.setup(activity, container, listener)
        wrapper.loadUrl("http://127.0.0.1/game/index.html")
        assertEquals("http://127.0.0.1/game/index.html", shadowOf(gameView()).lastLoadedUrl)

        // An error without critical goes to onSilentError, one with critical true goes to
        // onCriticalError, and an unknown event fires nothing.
        pageCalls("""{"event":"error","message":"sound failed"}""")
        pageCalls("""{"event":"error","message":"crashed","critical":true}""")
        pageCalls("""{"event":"exit"}""")
        pageCalls("""{"event":"unknown"}""")
        assertEquals(listOf("silent:sound failed", "critical:crashed", "exit"), events)
    }

    @Test
    fun resetSwapsInAFreshWebViewThatStillHasTheBridge() {
        val wrapper = GameContainerProvider().gameContainer
        wrapper.setup(activity, container, listener)
        val first = gameView()

        wrapper.reset()
        assertEquals(1, container.childCount)
        assertNotSame(first, gameView())
        // The exit still arrives, so reset registers the bridge again on the new WebView.
        pageCalls("""{"event":"exit"}""")
        assertEquals(listOf("exit"), events)

        wrapper.onDestroy()
        assertEquals(0, container.childCount)
    }
}
