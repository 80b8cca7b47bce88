/*
 * Extensions that ask Position whether a child view's adapter position is the first or the last in
 * the layout manager's item count.
 */
package com.ralleria.android.neutron.commons.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.commons.utils.Position

fun RecyclerView.LayoutManager.isFirst(view: View): Boolean = Position.isFirst(
    getPosition(view),
    itemCount
)

fun RecyclerView.LayoutManager.isLast(view: View): Boolean = Position.isLast(
    getPosition(view),
    itemCount
)
