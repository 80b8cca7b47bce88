/*
 * Shows a full-screen dialog for an app update, built from the AppUpdate passed as the fragment
 * argument. The view model is created lazily through the assisted factory with that argument. Its
 * showUpdateEvent opens the store for the same update. Dismissing the dialog finishes the host
 * activity, together with the activities below it in the task that share its affinity, through
 * finishAffinity.
 */
package com.ralleria.android.neutron.update.overlay.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.android.ktx.adjustSystemUIVisibilityForFullScreen
import com.sybenia.shared.android.ktx.setFullscreenIncludingCutout
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.update.StoreNavigatorFactory
import com.ralleria.android.neutron.update.overlay.R
import com.ralleria.android.neutron.update.overlay.databinding.UpdateOverlayFragmentBinding
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.AppUpdate
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject
import javax.inject.Provider

class UpdateOverlayDialogFragment : ImmersiveDialogFragment(), Injectable {

    /**
     * The companion creates the fragment with an AppUpdate argument, and argument(this) reads that
     * AppUpdate back inside the fragment.
     */
    companion object : DialogFragmentCreator<AppUpdate>({ UpdateOverlayDialogFragment() })

    @Inject lateinit var storeNavigatorFactory: StoreNavigatorFactory
    @Inject internal lateinit var updateOverlayViewModelFactory: AssistedViewModelFactoryWrapper<UpdateOverlayViewModel.Factory>
    private val viewModel: UpdateOverlayViewModel by unsafeLazy {
        // Wraps the assisted factory in a Provider so ViewModelProviders can build the view model
        // with the runtime AppUpdate. The provider runs only when this fragment has no stored
        // instance yet.
        val daggerViewModelFactory = ViewModelFactory(Provider<ViewModel> {
            updateOverlayViewModelFactory.factory.create(
                argument(
                    this
                )
            )
        })
        ViewModelProviders.of(this, daggerViewModelFactory).get(UpdateOverlayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called in onCreate, before the dialog is created, for the custom style
        // to apply.
        setStyle(0, R.style.UpdateOverlayDialog)
        observeEmptyEvent(viewModel.showUpdateEvent) {
            showUpdate()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the full-screen state is applied again each time. The safe
        // call skips the view step when no view exists.
        setFullscreenIncludingCutout(true)
        view?.adjustSystemUIVisibilityForFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return UpdateOverlayFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@UpdateOverlayDialogFragment.viewModel
            // Lets the binding observe LiveData exposed by the view model.
            lifecycleOwner = this@UpdateOverlayDialogFragment
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Ends this activity and the activities below it in the task with the same affinity.
        requireActivity().finishAffinity()
    }

    private fun showUpdate() {
        // Creates a new store navigator for the current activity on each call and passes it the
        // AppUpdate from the arguments.
        storeNavigatorFactory.create(requireActivity()).navigateToStore(argument(this))
    }
}
