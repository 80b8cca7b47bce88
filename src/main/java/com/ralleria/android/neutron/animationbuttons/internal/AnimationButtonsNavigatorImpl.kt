/*
 * Opens the animation for a button as a dialog fragment on the FragmentManager given at
 * construction.
 */
package com.ralleria.android.neutron.animationbuttons.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.animationbuttons.internal.ui.AnimationDialogFragment
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator
import com.quadafen.playplex.domain.model.AnimationButton

internal class AnimationButtonsNavigatorImpl(private val fragmentManager: FragmentManager) : AnimationButtonsNavigator {
    override fun showAnimation(animationButton: AnimationButton) {
        // show() commits a transaction, so calling it after the manager has saved its state throws
        // IllegalStateException.
        AnimationDialogFragment.newInstance(animationButton)
            .show(fragmentManager, "AnimationButtonsDialog")
    }
}
