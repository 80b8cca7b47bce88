/*
 * Works as a function that returns the content-rating view model scoped to the given fragment. On
 * first creation, that model is built by the overlay fragment's assisted factory from the
 * fragment's video and player-event streams. Later calls return the retained instance, so the
 * factory lambda does not run again.
 */
package com.ralleria.android.neutron.pav.internal.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel
import javax.inject.Provider

internal class PavOverlayFragmentLoadViewModel(
    private val fragment: Fragment,
    private val pavOverlayFragment: PavOverlayFragment
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelFactory = ViewModelFactory(Provider {
            with(pavOverlayFragment) {
                assistedViewModelFactoryWrapper.factory.create(videoObservable, playerEventsObservable)
            }
        })

        return ViewModelProviders.of(fragment, viewModelFactory)
            .get(ContentRatingViewModel::class.java)
    }
}
