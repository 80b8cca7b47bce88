/*
 * Picks a density bucket name once, at construction, from the display's density scale.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump

import android.content.Context
import javax.inject.Inject

private const val MDPI = "mdpi"
private const val HDPI = "hdpi"
private const val XHDPI = "xhdpi"
private const val XXHDPI = "xxhdpi"
private const val XXXHDPI = "xxhdpi"

class DensityProvider @Inject constructor(context: Context) {
    val densityName: String = getDensityName(context)

    private fun getDensityName(context: Context): String {
        // Branches are tried top down, so each open-ended range acts as a lower bound. Density 2.5
        // skips the 4.0 and 3.0 ranges and matches 2.0, giving "xhdpi", while 1.0 falls to the
        // else branch.
        return when (context.resources.displayMetrics.density.toDouble()) {
            in 4.0..Double.MAX_VALUE -> XXXHDPI
            in 3.0..Double.MAX_VALUE -> XXHDPI
            in 2.0..Double.MAX_VALUE -> XHDPI
            in 1.5..Double.MAX_VALUE -> HDPI
            else -> MDPI
        }
    }
}
