/*
 * Adds a single-choice overload to AlertDialog.Builder that shows each item's name and passes the
 * tapped item's value to a callback. It returns the same builder so calls can be chained.
 */
package com.ralleria.android.neutron.commons.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

inline fun <T> AlertDialog.Builder.setSingleChoiceItems(
    list: List<NameValue<T>>, selected: T = list[0].value, crossinline onSelected: (T) -> Unit
): AlertDialog.Builder {
    list.map {
        it.name
    }.toTypedArray().let { array ->
        val index = list.indexOfFirst { it.value == selected }
        setSingleChoiceItems(
            array,
            index,
            DialogInterface.OnClickListener { _, p1 -> onSelected(list[p1].value) })
    }
    return this
}
