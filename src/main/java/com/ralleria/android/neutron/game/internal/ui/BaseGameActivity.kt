/*
 * Base activity that forwards Android lifecycle and activity callbacks to an HtmlGameViewWrapper
 * taken from the subclass's game view, and makes the window full screen on every start. The
 * wrapper is captured in onPostCreate, so a subclass must have set the layout containing its game
 * view by the end of onCreate. Each forwarding method calls the wrapper first and then the
 * superclass implementation.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.obvitro.olmec.game.container.HtmlGameViewWrapper
import com.sybenia.shared.android.ktx.adjustSystemUIVisibilityForFullScreen
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import javax.inject.Singleton

abstract class BaseGameActivity : BaseNeutronActivity() {

    protected abstract val gameView: GameView

    lateinit var htmlGameViewWrapper: HtmlGameViewWrapper

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate, so a subclass that looks its view up in the layout can return
        // it here; until this line the lateinit field is unset and any forwarded callback would
        // throw.
        htmlGameViewWrapper = gameView.viewWrapper
    }

    override fun onRestart() {
        htmlGameViewWrapper.onRestart()
        super.onRestart()
    }

    override fun onStart() {
        // This runs on every start, including after onRestart, so the full-screen system UI is
        // applied again whenever the activity comes back into view.
        this.adjustSystemUIVisibilityForFullScreen()
        super.onStart()
    }

    override fun onResume() {
        htmlGameViewWrapper.onResume()
        super.onResume()
    }

    override fun onPause() {
        htmlGameViewWrapper.onPause()
        super.onPause()
    }

    override fun onStop() {
        htmlGameViewWrapper.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        htmlGameViewWrapper.onDestroy()
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        htmlGameViewWrapper.onWindowFocusChanged(hasFocus)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onLowMemory() {
        htmlGameViewWrapper.onLowMemory()
        super.onLowMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        htmlGameViewWrapper.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        htmlGameViewWrapper.onNewIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        htmlGameViewWrapper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The class is open, so the launch can be replaced by subclassing.
     */
    @Singleton
    internal open class Launcher {
        internal fun startActivity(context: Context, intent: Intent) {
            context.startActivity(intent)
        }
    }
}
