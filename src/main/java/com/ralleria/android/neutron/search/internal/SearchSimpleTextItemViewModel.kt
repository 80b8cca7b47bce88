/*
 * Holds a text label and runs the given action when clicked.
 */
package com.ralleria.android.neutron.search.internal

class SearchSimpleTextItemViewModel(
    val text: String,
    private val onClickAction: () -> Unit,
) {

    fun onClick() {
        onClickAction()
    }
}
