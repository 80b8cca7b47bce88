/*
 * Sets an integer color property on an object through ObjectAnimator with ARGB interpolation
 * whenever color is assigned. The first non-null value is applied with zero duration, and later
 * values animate from the previous color.
 */
package com.ralleria.android.neutron.commons.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator

class ColorPropertyAnimator(
    private val obj: Any, private val property: String, private val duration: Long
) {

    var color: Int? = null
        set(value) {
            value?.also { newColor ->
                field?.also { oldColor ->
                    changeValWithAnimation(oldColor, newColor)
                } ?: changeValWithNoAnimation(newColor)
            }
            // Assigning null starts no animation but clears the stored color, so the next non-null
            // value is applied at once.
            field = value
        }

    private fun changeValWithNoAnimation(value: Int) =
        changeValWithAnimation(from = 0, to = value, duration = 0)

    private fun changeValWithAnimation(from: Int, to: Int, duration: Long = this.duration) {
        val colorAnimation = ObjectAnimator.ofObject(obj, property, ArgbEvaluator(), from, to)
        colorAnimation.setDuration(duration)
        colorAnimation.start()
    }
}
