/*
 * Wraps the checked-change listener so the action runs with the button itself as receiver.
 */
package com.sybenia.shared.android.ktx

import android.widget.CompoundButton

fun <V : CompoundButton> V.onCheckChange(action: V.(Boolean) -> Unit) =
        setOnCheckedChangeListener { _, isChecked -> action(isChecked) }
