/*
 * Injectable no-argument implementation of NavbarFragmentFactory. Each create call builds a new
 * NavbarFragment rather than reusing one, so callers own every instance they get.
 */
package com.ralleria.android.neutron.navbar.internal.ui

import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.modulesapi.navbar.NavbarFragmentFactory
import com.ralleria.android.neutron.navbar.NavbarFragment
import javax.inject.Inject

/**
 * Hands the home screen a new navigation bar fragment on each call.
 */
class NavBarFragmentFactoryImpl @Inject constructor() : NavbarFragmentFactory {
    override fun create(): Fragment = NavbarFragment()
}
