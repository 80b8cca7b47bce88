/*
 * Shows the age gate as a full-screen dialog whose views are data-bound to two view models. One is
 * scoped to the activity and one to this fragment. Injected receivers and emitters are handed to
 * those models in onCreate. From then on, input flows through the bound models. A failed attempt
 * comes back as an event that clears the entered digits and shakes the keyboard. Cancelling the
 * dialog is reported as a back press.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.android.ktx.adjustSystemUIVisibilityForFullScreen
import com.sybenia.shared.android.ktx.animate
import com.sybenia.shared.android.ktx.setFullscreenIncludingCutout
import com.sybenia.shared.android.ui.CutoutHeightProvider
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.agegate.ui.R
import com.ralleria.android.neutron.agegate.ui.databinding.AgeGateFragmentBinding
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.dialog.internal.DialogEventBusEmitter
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import dagger.Lazy
import javax.inject.Inject

class AgeGateDialogFragment : ImmersiveDialogFragment(), Injectable {

    @Inject
    internal lateinit var cutoutHeightProvider: Lazy<CutoutHeightProvider>

    @Inject
    lateinit var ageGatePageViewViewModelFactory: ViewModelFactory<AgeGatePageViewViewModel>

    @Inject
    lateinit var ageGateResultReceiver: AgeGateResultReceiver

    @Inject
    lateinit var dialogEventBusEmitter: DialogEventBusEmitter

    /**
     * This model is scoped to the activity, so it is the same instance that
     * AgeGateEventPublisherFactoryImpl fetches for that activity.
     */
    private val viewModel: AgeGateViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(AgeGateViewModel::class.java)
    }
    /**
     * This model is scoped to this fragment, so the entered digits are kept only as long as this
     * fragment is.
     */
    private val keyboardViewModel: AgeGateKeyboardViewModel by lazy {
        ViewModelProviders.of(this).get(AgeGateKeyboardViewModel::class.java)
    }

    private val ageGatePageViewViewModel: AgeGatePageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, ageGatePageViewViewModelFactory).get(AgeGatePageViewViewModel::class.java)
    }
    val source: SourceComponent by unsafeLazy { argument(this) }
    private lateinit var binding: AgeGateFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AgeGateDialog)
        setupViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is not attached to the container, because the dialog attaches the returned
        // root itself.
        binding = AgeGateFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.keyboardViewModel = keyboardViewModel
        // Binding to viewLifecycleOwner stops LiveData updates once the view is destroyed, even
        // while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is a Dagger Lazy, so get() creates it here, on first use, after the view
        // exists.
        binding.heightProvider = cutoutHeightProvider.get()
        setFullscreenIncludingCutout(
            true
        )
        view.adjustSystemUIVisibilityForFullScreen()
    }

    /**
     * A back press or a touch outside the dialog cancels it, and the view model handles that the
     * same way as a back-button click.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onBackButtonClicked()
    }

    /**
     * This runs in onCreate, after injection, because it copies the injected fields into the view
     * models. The view models themselves are created lazily on first access.
     */
    private fun setupViewModels() {
        viewModel.ageGateResultReceiver = ageGateResultReceiver
        viewModel.dialogEventEmitter = dialogEventBusEmitter
        keyboardViewModel.ageGateManager = ageGateResultReceiver
        ageGatePageViewViewModel.listenForPageView(this)

        // On a failed attempt, reset the entered digits and shake the keyboard
        observeEmptyEvent(viewModel.failedAttemptEvent) {
            keyboardViewModel.clear()
            view!!.findViewById<View>(R.id.age_gate_keyboard).animate(R.anim.age_gate_shake)
        }
    }

    /**
     * Callers create this dialog through the companion, typed with SourceComponent, the same type
     * that source reads back with argument(this).
     */
    companion object : DialogFragmentCreator<SourceComponent>({ AgeGateDialogFragment() })
}
