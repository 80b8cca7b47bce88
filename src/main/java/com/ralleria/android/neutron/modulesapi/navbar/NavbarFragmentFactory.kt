/*
 * Creates the navbar Fragment; it takes no arguments.
 */
package com.ralleria.android.neutron.modulesapi.navbar

import androidx.fragment.app.Fragment

interface NavbarFragmentFactory {
    fun create(): Fragment
}
