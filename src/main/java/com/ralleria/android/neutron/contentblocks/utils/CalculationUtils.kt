/*
 * Rounds down via x - 0.5 (2.7 gives 2), and splits 5 into 2 and 3.
 */
package com.ralleria.android.neutron.contentblocks.utils

import kotlin.math.roundToInt

private const val HALF = 0.5F

fun Float.floor(): Int = (this - HALF).roundToInt()

fun Int.lesserHalf() = this / 2

fun Int.biggerHalf() = this - lesserHalf()
