/*
 * Shows the animation for one animation button.
 */
package com.ralleria.android.neutron.modulesapi.animationbuttons

import com.quadafen.playplex.domain.model.AnimationButton

interface AnimationButtonsNavigator {
    fun showAnimation(animationButton: AnimationButton)
}
