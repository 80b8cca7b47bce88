/*
 * Builds the play-along overlay by inflating its data-bound layout and handing it two view models:
 * the injected overlay view model and a content-rating view model created lazily on first read.
 * All five fields are lateinit and filled by field injection, so they must be set before
 * onCreateView runs. Reading any of them earlier throws UninitializedPropertyAccessException. The
 * binding outlives nothing here: a new one is built each time the view is created.
 */
package com.ralleria.android.neutron.pav.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quadafen.playplex.dagger.Injectable
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.pav.databinding.PavOverlayFragmentBinding
import com.ralleria.android.neutron.pav.internal.ipc.PavEventsReceiver
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The overlay the play-along player shows over its video: the content rating of the item, the
 * loading indicator until the first frame and the item's short title for a while after it. It is
 * injected when attached (Injectable); the events receiver it holds follows its lifecycle and feeds
 * the player's events to the rating and overlay view models.
 */
class PavOverlayFragment : Fragment(), Injectable {

    @Inject
    lateinit var videoObservable: Observable<out RatedItem>

    @Inject
    lateinit var playerEventsObservable: Observable<PlayerEvent>

    @Inject
    lateinit var assistedViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>

    @Inject
    lateinit var pavOverlayViewModel: PavOverlayViewModel

    @Inject
    lateinit var pavEventsReceiver: PavEventsReceiver

    /**
     * Kept in this fragment's view model store, so it outlives configuration changes.
     */
    private val contentRatingViewModel: ContentRatingViewModel by lazy {
        // Created on first read, which happens in onCreateView. The loader's result is cast to
        // ContentRatingViewModel, so any other type would throw ClassCastException at that point.
        PavOverlayFragmentLoadViewModel(this, this).invoke() as ContentRatingViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = PavOverlayFragmentBinding.inflate(inflater, container, false)
        binding.overlayViewModel = pavOverlayViewModel
        binding.viewModel = contentRatingViewModel
        // Tying the binding to the view lifecycle, not the fragment's, lets LiveData-backed
        // expressions stop updating once the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
