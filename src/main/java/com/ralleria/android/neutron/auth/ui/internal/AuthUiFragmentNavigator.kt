/*
 * Swaps the auth flow's screens inside the activity's content container through the injected
 * FragmentManager. Each show method replaces whatever fragment is there. The roadblock entries
 * first clear the back stack so they begin a fresh stack, while the error screen is pushed on top
 * so back returns to the screen before it.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragment
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerData
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerFragment
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragmentFactory
import com.ralleria.android.neutron.commons.utils.newInstance
import javax.inject.Inject

class AuthUiFragmentNavigator @Inject constructor(private val manager: FragmentManager) {

    /**
     * Checks only the fragment currently in the content container, not the entries on the back
     * stack.
     */
    fun isPickerVisible(): Boolean {
        return manager.findFragmentById(android.R.id.content) is AuthPickerFragment
    }

    fun showGetStarted() {
        clearBackStack()

        showFragment(AuthRoadblockFragment.newInstance(), addToBackStack = false)
    }

    fun showPicker(authPickerData: AuthPickerData) {
        val fragment = AuthPickerFragment.newInstance(authPickerData)
        showFragment(fragment, addToBackStack = authPickerData.addToBackStack)
    }

    fun showMvpdLoginForm(mvpdCode: String) {
        clearBackStack()

        showFragment(AuthRoadblockFragment.newInstance(mvpdCode), addToBackStack = false)
    }

    /** The flow's first screen: it reads its data from the activity's start config. */
    fun showWinbackSubscription() {
        showFragment(WinbackSubscriptionFragmentFactory().create(), addToBackStack = false)
    }

    fun showAuthFail(authFailData: AuthFailData) {
        val fragment = AuthFailFragment.newInstance(authFailData)
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        manager.beginTransaction().apply {
            replace(android.R.id.content, fragment)

            // With no fragment attached yet, the first screen is not recorded, so back cannot pop
            // to an empty container; for example, showAuthFail as the very first screen is not
            // stacked despite its default of true.
            if (isAnyFragmentAttached() && addToBackStack) {
                addToBackStack(null)
            }
        }.commit()
    }

    private fun isAnyFragmentAttached(): Boolean {
        return manager.fragments.isNotEmpty()
    }

    private fun clearBackStack() {
        // A null name with the inclusive flag pops every back stack entry, not just the top one.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
