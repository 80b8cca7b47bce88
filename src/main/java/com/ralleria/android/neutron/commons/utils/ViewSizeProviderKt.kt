/*
 * Parses ratio strings like "16:9" into an (16, 9) integer pair, or null unless exactly two parts.
 */
package com.ralleria.android.neutron.commons.utils

private const val ASPECT_RATIO_DELIMITER = ":"

internal fun String.toAspectRatioPair(): Pair<Int, Int>? {
    val listAspectRatio = split(ASPECT_RATIO_DELIMITER)
    return if (listAspectRatio.size == 2) {
        // Non-numeric parts such as "a:b" throw NumberFormatException instead of yielding null.
        Pair(listAspectRatio[0].toInt(), listAspectRatio[1].toInt())
    } else {
        null
    }
}
