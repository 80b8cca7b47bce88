/*
 * Performs every screen change inside the account activity by replacing whatever fragment fills
 * the window's content view. Each public method builds one fragment and passes it to showFragment
 * with a flag. True wipes the back stack so the new screen becomes the root; false records the
 * transaction so Back returns to the previous screen. Defaults differ: password change clears
 * unless told otherwise, password reset always keeps history and account details always clears.
 */
package com.ralleria.android.neutron.account.internal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailFragment
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordFragment
import com.ralleria.android.neutron.account.internal.details.AccountDetailsFragment
import com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordFragment
import com.ralleria.android.neutron.account.internal.signin.SignInFragment
import com.ralleria.android.neutron.account.internal.signup.SignUpFragment
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyInitiatedScreen
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceListFragmentFactory

class AccountFragmentNavigator(
    private val manager: FragmentManager,
    private val deviceListFragmentFactory: DeviceListFragmentFactory
) {

    fun showSignIn(clearBackStack: Boolean = false) {
        showFragment(SignInFragment.newInstance(), clearBackStack)
    }

    fun showSignUp(clearBackStack: Boolean = false) {
        showFragment(SignUpFragment.newInstance(), clearBackStack)
    }

    fun showPasswordReset() {
        showFragment(ResetPasswordFragment.newInstance())
    }

    fun showPasswordChange(clearBackStack: Boolean = true) {
        showFragment(ChangePasswordFragment.newInstance(), clearBackStack)
    }

    /**
     * The provider title goes into the fragment arguments under the same key the activity reads
     * from its intent.
     */
    fun showAccountDetails(mvpd: String) {
        val fragment = AccountDetailsFragment.newInstance()
        fragment.arguments = Bundle().apply { putString("AccountDetailsProviderTitleKey", mvpd) }

        showFragment(fragment, true)
    }

    fun showEmailChange(clearBackStack: Boolean = false) {
        showFragment(ChangeEmailFragment.newInstance(), clearBackStack)
    }

    /**
     * The device list fragment comes from the injected factory, which is told which screen started
     * the request.
     */
    fun showLoggedInDeviceList(initiatedScreen: DeviceConcurrencyInitiatedScreen, clearBackStack: Boolean = false) {
        showFragment(deviceListFragmentFactory.create(initiatedScreen), clearBackStack)
    }

    private fun showFragment(fragment: Fragment, clearBackStack: Boolean = false) {
        manager.beginTransaction().run {
            replace(android.R.id.content, fragment)
            if (clearBackStack) {
                // popBackStack is queued before commit() queues the replace, so all earlier
                // entries are popped first and the new fragment then sits with no back stack
                // entry.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                addToBackStack(null)
            }
            commit()
        }
    }

}
