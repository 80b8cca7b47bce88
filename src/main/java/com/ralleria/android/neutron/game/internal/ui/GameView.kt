/*
 * Hosts an HTML game inside a FrameLayout. init hands the wrapper the hosting activity, this view
 * and one listener wrapper that lives as long as the view, and loadUrl then delegates to the
 * wrapper. setEventListener only changes what that one listener wrapper holds, so setup is not
 * repeated.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.obvitro.olmec.game.container.HtmlGameViewWrapper
import com.ralleria.android.neutron.game.internal.utils.EventListenerWrapper

class GameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var viewWrapper: HtmlGameViewWrapper
    private val eventListenerWrapper = EventListenerWrapper()

    /**
     * Must run before loadUrl, since viewWrapper is lateinit and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    fun init(wrapper: HtmlGameViewWrapper) {
        viewWrapper = wrapper

        // The cast requires the view's context to be an AppCompatActivity; any other context makes
        // it throw ClassCastException.
        wrapper.setup(
            (context as AppCompatActivity),
            this,
            this.eventListenerWrapper
        )
    }

    fun loadUrl(url: String) = viewWrapper.loadUrl(url)

    fun setEventListener(listener: HtmlGameViewWrapper.EventListener?) {
        eventListenerWrapper.setListener(listener)
    }
}
