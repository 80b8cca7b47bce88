/*
 * Dialog fragment that shows one animation button: it inflates the animation layout, hands the
 * view and the button's id to an injected observer factory that drives playback from the
 * fragment's lifecycle, and dismisses itself when playback reports completion.
 */
package com.ralleria.android.neutron.animationbuttons.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralleria.android.neutron.animationbuttons.databinding.AnimationButtonsFragmentBinding
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.AnimationButton
import javax.inject.Inject

/**
 * Plays one animation button's Flump animation full screen and closes itself when it ends.
 */
class AnimationDialogFragment : ImmersiveDialogFragment(), Injectable {

    companion object : DialogFragmentCreator<AnimationButton>({ AnimationDialogFragment() })

    @Inject
    lateinit var animationPlayerLifecycleObserverFactory: AnimationPlayerLifecycleObserver.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // over the whole screen, with no frame or title, the screen below showing through
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AnimationButtonsFragmentBinding.inflate(inflater, container, false)
        // The observer is tied to the fragment's lifecycle, not the view's, and starts the
        // animation at each ON_START.
        animationPlayerLifecycleObserverFactory.createAndAttachToLifecycle(
            lifecycle,
            binding.animationView,
            argument.id
        ) { dismissAllowingStateLoss() }
        return binding.root
    }
}
