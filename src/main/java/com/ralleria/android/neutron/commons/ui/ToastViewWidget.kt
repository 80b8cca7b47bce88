/*
 * setBindingData stores one variable id and value and pushes them into each child's binding. show
 * pushes them again, fades the view in and posts hideRunnable, which fades it out and sets it
 * GONE.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil

private const val TOAST_SHOW_DURATION_MS = 3500L
private const val TOAST_FADE_DURATION_MS = 250L

/**
 * A toast drawn inside the layout: its child views are its content. It stays hidden until [show],
 * then fades in and hides itself again after a few seconds. Bound data (a variable id and its
 * value) is passed to the data binding of each child.
 */
class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var bindingData: Pair<Int, Any>? = null
    /**
     * A single runnable instance, so removeCallbacks can cancel the pending hide.
     */
    private val hideRunnable = Runnable { hide() }

    init {
        visibility = GONE
    }

    fun setBindingData(data: Pair<Int, Any>) {
        bindingData = data
        bindChildren()
    }

    fun show() {
        bindChildren()
        // A second show before the hide restarts the 3500 ms countdown.
        removeCallbacks(hideRunnable)
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(TOAST_FADE_DURATION_MS).start()
        postDelayed(hideRunnable, TOAST_SHOW_DURATION_MS)
    }

    private fun hide() {
        animate().alpha(0f).setDuration(TOAST_FADE_DURATION_MS).withEndAction { visibility = GONE }.start()
    }

    private fun bindChildren() {
        // Does nothing until data is set. Children without a binding are skipped, and
        // executePendingBindings applies the value at once.
        val (variableId, value) = bindingData ?: return
        for (index in 0 until childCount) {
            DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(getChildAt(index))?.apply {
                setVariable(variableId, value)
                executePendingBindings()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Drops the pending hide once the view leaves its window.
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }
}
