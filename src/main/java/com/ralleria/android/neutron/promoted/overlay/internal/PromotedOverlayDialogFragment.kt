/*
 * Shows promoted content in an immersive dialog built from a PromotedContent argument. Two view
 * models are created through assisted factories that take that argument: the overlay one backs the
 * data-bound layout and hears of dismissal, and the page-view one reports page views. The injected
 * navigation controller observes the overlay view model and also receives the activity results
 * this fragment gets.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.promoted.overlay.R
import com.ralleria.android.neutron.promoted.overlay.databinding.PromotedOverlayFragmentBinding
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayPageViewViewModel
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject
import javax.inject.Provider

class PromotedOverlayDialogFragment : ImmersiveDialogFragment(), Injectable {

    /**
     * Instances are created with a PromotedContent argument, which argument reads back for
     * both view models.
     */
    companion object : DialogFragmentCreator<PromotedContent>(::PromotedOverlayDialogFragment)

    @Inject
    internal lateinit var navigationController: PromotedOverlayNavigationController

    @Inject
    lateinit var pageViewViewModelFactory: AssistedViewModelFactoryWrapper<PromotedOverlayPageViewViewModel.Factory>

    @Inject
    internal lateinit var promotedOverlayViewModelFactory: AssistedViewModelFactoryWrapper<PromotedOverlayViewModel.Factory>

    /**
     * ViewModelProviders keeps the instance across configuration changes, so the provider's
     * assisted create call runs only when no instance is stored yet.
     */
    private val pageViewViewModel: PromotedOverlayPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, ViewModelFactory(Provider { pageViewViewModelFactory.factory.create(argument) }))
            .get(PromotedOverlayPageViewViewModel::class.java)
    }

    private val promotedOverlayViewModel: PromotedOverlayViewModel by unsafeLazy {
        ViewModelProviders.of(this, ViewModelFactory(Provider { promotedOverlayViewModelFactory.factory.create(argument) }))
            .get(PromotedOverlayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading either lazy view model here creates it on first use, before the view is
        // inflated.
        pageViewViewModel.listenForPageView(this)
        navigationController.observe(promotedOverlayViewModel)

        // setStyle has to come before the dialog is created, and a DialogFragment creates its
        // dialog after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PromotedOverlayDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is told of the dismissal before the base class handles it.
        promotedOverlayViewModel.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return PromotedOverlayFragmentBinding.inflate(inflater).apply {
            viewModel = promotedOverlayViewModel
            // Setting the lifecycle owner lets the binding observe LiveData from the view model
            // and refresh the layout.
            lifecycleOwner = this@PromotedOverlayDialogFragment
        }.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive at this fragment, so they are forwarded to the navigation controller,
        // which takes the intent as its first parameter.
        navigationController.onActivityResult(data, requestCode, resultCode)
    }
}
