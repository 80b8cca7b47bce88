/*
 * Immutable grid layout settings that default to one span, horizontal orientation, no centering,
 * no reversal and no blocked focus directions.
 */
package com.quadafen.playplex.tv.modulesapi.contentgrid

data class ContentGridLayoutSpec(
    val spanCount: Int = 1,
    val orientation: Orientation = Orientation.HORIZONTAL,
    val centerFocusedChild: Boolean = false,
    val reverseLayout: Boolean = false,
    val focusSpec : FocusSpec = FocusSpec()
) {
    /**
     * All four flags default to false, and copy() with one named argument changes one direction
     * while keeping the others.
     */
    data class FocusSpec(
        val blockFocusLeft: Boolean = false,
        val blockFocusTop: Boolean = false,
        val blockFocusRight: Boolean = false,
        val blockFocusDown: Boolean = false
    )
    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
