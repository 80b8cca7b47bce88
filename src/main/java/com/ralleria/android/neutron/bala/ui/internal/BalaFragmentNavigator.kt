/*
 * Opens the bala main and legal screens as full fragments over the activity content, each pushed
 * onto the back stack.
 */
package com.ralleria.android.neutron.bala.ui.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainFragment
import com.ralleria.android.neutron.commons.utils.newInstance

class BalaFragmentNavigator(private val manager: FragmentManager) {
    fun showBala() {
        showFragment(BalaMainFragment.newInstance())
    }

    fun showLegal() {
        showFragment(BalaLegalFragment.newInstance())
    }

    private fun showFragment(f: Fragment) {
        manager.beginTransaction().apply {
            // Replacing android.R.id.content swaps out the whole activity content view, and
            // addToBackStack(null) lets Back return to what was shown before.
            replace(android.R.id.content, f)
            addToBackStack(null)
            commit()
        }
    }
}
