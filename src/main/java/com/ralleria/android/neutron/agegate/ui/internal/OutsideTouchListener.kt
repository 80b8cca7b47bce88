/*
 * A one-method callback; implementers decide what such a touch does.
 */
package com.ralleria.android.neutron.agegate.ui.internal

/**
 * Told when a touch lands on a layout but outside all of its children (the dialog's dim area).
 */
interface OutsideTouchListener {
    fun onTouchOutsideChildren()
}
