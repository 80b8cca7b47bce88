/*
 * Shows the Bala screen as a dialog fragment added to the given FragmentManager's back stack under
 * one tag. Closing it pops back to that same tag.
 */
package com.ralleria.android.neutron.bala.ui.internal.navigator

import androidx.fragment.app.FragmentManager

import com.ralleria.android.neutron.bala.ui.internal.BalaFrameFragment
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator

class BalaDialogNavigatorImpl(
    private val fragmentManager: FragmentManager
) : BalaNavigator {

    override fun showBala() {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(BACK_STACK_TAG)
        BalaFrameFragment().show(fragmentTransaction, BACK_STACK_TAG)
    }

    override fun showLegal() {
        //not supported
    }

    override fun closeBala() {
        // The inclusive pop also removes the entry tagged in showBala, which dismisses the dialog,
        // so closing must use the manager that showed it.
        fragmentManager.popBackStack(BACK_STACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}

private const val BACK_STACK_TAG = "bala_screen"
