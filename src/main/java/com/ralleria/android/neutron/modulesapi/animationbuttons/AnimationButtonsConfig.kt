/*
 * Settings holder whose only field is the isEnabled switch.
 */
package com.ralleria.android.neutron.modulesapi.animationbuttons

data class AnimationButtonsConfig(
    val isEnabled: Boolean
)
