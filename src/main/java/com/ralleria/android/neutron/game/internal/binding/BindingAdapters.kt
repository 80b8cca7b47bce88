/*
 * Data-binding adapters that pass a URL and an event listener on to a GameView. A null bound value
 * is skipped, so no call reaches the view.
 */
package com.ralleria.android.neutron.game.internal.binding

import androidx.databinding.BindingAdapter
import com.obvitro.olmec.game.container.HtmlGameViewWrapper
import com.ralleria.android.neutron.game.internal.ui.GameView

@BindingAdapter("gameUrl")
internal fun GameView._bindGame(url: String?) {
    url?.let {
        loadUrl(url)
    }
}

@BindingAdapter("eventListener")
internal fun GameView._bindEventListener(eventListener: HtmlGameViewWrapper.EventListener?) {
    eventListener?.let {
        setEventListener(eventListener)
    }
}
