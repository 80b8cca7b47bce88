/*
 * Shows the privacy policy menu as a dialog, placed as a full-height panel on the end side of the
 * screen on tablets. Four view models are built lazily from injected factories and scoped to this
 * fragment. The data-binding layout receives them in onCreateView. In onCreate, a navigation
 * controller built for the parent fragment manager observes the navbar view model. On tablets,
 * menu selections feed the content view model shown inside this dialog; on phones, the controller
 * also observes the menu view model. The injected fields must be set before onCreate, since the
 * lazy properties and the device checks read them.
 */
package com.ralleria.android.neutron.privacy.internal

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel
import com.ralleria.android.neutron.privacy.R
import com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBinding
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

const val PRIVACY_MENU_TAG = "privacy_menu"

class PrivacyMenuFragment : ImmersiveDialogFragment(), Injectable {

    @Inject
    lateinit var contentViewModelFactory: ViewModelFactory<LegalDocumentViewModel>

    @Inject
    lateinit var menuViewModelFactory: ViewModelFactory<PrivacyMenuViewModel>

    @Inject
    lateinit var navbarViewModelFactory: ViewModelFactory<PrivacyMenuNavbarViewModel>

    @Inject
    lateinit var privacyMenuContentNavigationControllerFactory: PrivacyMenuContentNavigationControllerFactory

    @Inject
    lateinit var policyTitlesViewModelFactory: ViewModelFactory<PolicyTitlesViewModel>

    @Inject
    lateinit var deviceTypeResolver: DeviceTypeResolver

    /**
     * Resolved on first access through ViewModelProviders bound to this fragment, so the same
     * instance is returned across configuration changes.
     */
    private val navigationViewModel by unsafeLazy {
        ViewModelProviders.of(this, navbarViewModelFactory).get(PrivacyMenuNavbarViewModel::class.java)
    }

    private val contentViewModel by unsafeLazy {
        ViewModelProviders.of(this, contentViewModelFactory).get(LegalDocumentViewModel::class.java)
    }

    private val menuViewModel by unsafeLazy {
        ViewModelProviders.of(this, menuViewModelFactory).get(PrivacyMenuViewModel::class.java)
    }

    private val policyTitlesViewModel by unsafeLazy {
        ViewModelProviders.of(this, policyTitlesViewModelFactory).get(PolicyTitlesViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog must exist before its window can be resized, so the tablet layout is applied
        // after super creates it.
        val dialog = super.onCreateDialog(savedInstanceState)
        if (deviceTypeResolver.deviceType.isTablet) {
            adjustLayoutForTablet(dialog)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment style only takes effect if it is set before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_Privacy)
        // The controller is given the parent's fragment manager, not this fragment's child
        // manager.
        val privacyMenuContentNavigationController = privacyMenuContentNavigationControllerFactory.create(parentFragmentManager)
        privacyMenuContentNavigationController.observe(this, navigationViewModel)
        if (deviceTypeResolver.deviceType.isTablet) {
            // On tablets the selected policy is shown next to the menu instead of navigating away
            menuViewModel.showLegalContentEvent.observe(this, Observer {
                // Pairs the emitted policy type with null and passes the pair to showPolicy; the
                // event value must be non-null, or the !! throws.
                contentViewModel.showPolicy(it!! to null)
            })
            menuViewModel.setInitialPolicyType(argument)
        } else {
            privacyMenuContentNavigationController.observe(this, menuViewModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPrivacyMenuBinding.inflate(inflater, container, false).apply {
            navigationViewModel = this@PrivacyMenuFragment.navigationViewModel
            menuViewModel = this@PrivacyMenuFragment.menuViewModel
            policyTitlesViewModel = this@PrivacyMenuFragment.policyTitlesViewModel
            // Only tablets bind the content view model, which matches onCreate, the only place
            // that feeds it on tablets.
            if (deviceTypeResolver.deviceType.isTablet) {
                contentViewModel = this@PrivacyMenuFragment.contentViewModel
            }
            // Without a lifecycle owner, the LiveData expressions in the layout would not update.
            lifecycleOwner = this@PrivacyMenuFragment
        }.root

    private fun adjustLayoutForTablet(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // Width comes from a dimension resource and height fills the screen. Gravity END docks
            // the panel to the trailing edge. If the dialog has no window, the default layout is
            // kept.
            val dialogWidth = resources.getDimensionPixelSize(R.dimen.privacy_menu_dialog_width)
            window.setLayout(dialogWidth, MATCH_PARENT)
            window.setGravity(Gravity.END)
        }
    }

    companion object : DialogFragmentCreator<PolicyType>(::PrivacyMenuFragment) {
        /**
         * Builds the dialog opened on the privacy policy when no other policy type is requested.
         */
        fun default(): DialogFragment =
            newInstance(PolicyType.PRIVACY_POLICY)
    }
}
