/*
 * Shows a data-bound dialog whose layout and theme come from the subclass constructor, while its
 * tag, cancelable flag, status bar color and report config are all read from
 * `InformationDialogFragment.argument(this)`. In `onCreate` it starts page-view tracking, applies
 * the style and cancelability, and wires three empty events from the shared `DialogViewModel`: the
 * dismiss event closes the dialog, and the positive and negative events go to the event bus under
 * the dialog's tag. A user cancel sends its own event to the bus. `onCreateView` inflates the
 * layout into a new `FrameLayout` and binds the view model and UI config to it.
 */
package com.ralleria.android.neutron.dialog.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.dialog.BR
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject
import javax.inject.Provider

abstract class NeutronDialogFragment(private val layoutId: Int, private val styleResId: Int) :
    ImmersiveDialogFragment(), FlavorUiConfigurable, Injectable {

    /**
     * The page view model's provider reads this, so it must be injected before `onCreate` first
     * touches `pageViewViewModel`.
     */
    @Inject lateinit var neutronDialogPageViewModelFactory: AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>

    /**
     * Every instance sends to this same object, so receivers tell dialogs apart only by the tag
     * sent with each event.
     */
    private val dialogEventBus: DialogEventBusEmitter = DialogEventBusImpl

    /**
     * Lazy, so the arguments are read on first access, not when the fragment is constructed.
     */
    override val statusBarColorId: Int? by lazy {
        InformationDialogFragment.argument(this).uiConfig.statusBarColorId
    }

    /**
     * Scoped to this fragment, so the inflated layout and this fragment share one instance per
     * dialog; the fragment must be attached before first access.
     */
    private val viewModel: DialogViewModel by lazy {
        ViewModelProviders.of(this).get(DialogViewModel::class.java)
    }

    private val pageViewViewModel: NeutronDialogPageViewModel by unsafeLazy {
        // Page view model is scoped to this fragment and built from the dialog's report config
        val factory = ViewModelFactory(Provider {
            neutronDialogPageViewModelFactory.factory
                .create(InformationDialogFragment.argument(this).reportConfig)
        })
        // Later calls in this fragment's scope return the stored model, so the report config is
        // read only when the model is first built.
        ViewModelProviders.of(this, factory).get(NeutronDialogPageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access builds the page view model and hands it this fragment as the lifecycle
        // to watch.
        pageViewViewModel.listenForPageView(this)

        // The style has to be set before the dialog is created, which is why it is set in
        // `onCreate`.
        setStyle(STYLE_NORMAL, styleResId)
        // When this is false, back presses and outside touches do not cancel the dialog, so
        // `onCancel` and its canceled event do not run for them.
        isCancelable = InformationDialogFragment.argument(this).uiConfig.cancelable
        observeEmptyEvent(viewModel.dismissEvent) {
            // Dismissing through the view model sends no bus event; only `onCancel` reports a
            // close.
            dismiss()
        }
        observeEmptyEvent(viewModel.positiveActionEvent) {
            dialogEventBus.sendEvent(
                InformationDialogFragment.argument(this).tag,
                ConfirmationDialogEvent.PositiveButtonClickedEvent
            )
        }
        observeEmptyEvent(viewModel.negativeActionEvent) {
            dialogEventBus.sendEvent(
                InformationDialogFragment.argument(this).tag,
                ConfirmationDialogEvent.NegativeButtonClickedEvent
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        dialogEventBus.sendEvent(
            InformationDialogFragment.argument(this).tag,
            ConfirmationDialogEvent.DialogCanceledEvent
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The frame gives the inflated layout a parent for its layout params, and with attach set
        // to true the frame itself is returned as the view.
        val root = FrameLayout(requireActivity())
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, root, true)
        // Because of the safe calls, nothing is bound when `inflate` yields null.
        binding?.setVariable(BR.viewModel, viewModel)
        binding?.setVariable(BR.dialogUiConfig, InformationDialogFragment.argument(this).uiConfig)
        return root
    }
}
