/*
 * Declared as a fun interface, so a Kotlin lambda taking the column count can be passed wherever
 * this callback is expected.
 */
package com.ralleria.android.neutron.search.internal

/**
 * Click on a search result tile; gets the grid's column count at the time of the click.
 */
fun interface OnSearchItemClicked {
    fun invoke(columnCount: Int)
}
