/*
 * Draws a player error as white centred text on a black view stretched over the player. All view
 * work runs in a block posted to the handler, and the slate field is only read and written inside
 * that block, so creating and reusing the slate stay on the handler's looper.
 */
package com.melvezo.android.player.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadafen.android.concurrent.WeakHandler
import com.quadafen.util.PlayerException

/**
 * Covers the player view with a slate that says what went wrong: the error code's user string when
 * it has one, else its internal message. The slate is added on the handler's looper, once; a later
 * error replaces its text. A view that cannot hold children gets no slate.
 */
class DefaultErrorSlatePresenter(
    private val view: View,
    private val handler: WeakHandler
) : ErrorSlatePresenter {

    private var slate: TextView? = null

    override fun setErrorSlate(exception: PlayerException) {
        val container = view as? ViewGroup ?: return
        handler.post {
            val text = slate ?: TextView(container.context).also {
                it.setBackgroundColor(Color.BLACK)
                it.setTextColor(Color.WHITE)
                it.gravity = Gravity.CENTER
                container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                slate = it
            }
            val errorCode = exception.errorCode
            // 0 is never a valid Android resource id, so it marks an error code that has no user
            // string.
            text.text = if (errorCode.resourceId != 0) container.context.getString(errorCode.resourceId) else errorCode.internalMessage
        }
    }
}
