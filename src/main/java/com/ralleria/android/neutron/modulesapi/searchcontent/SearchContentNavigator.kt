/*
 * Single entry point that opens the search screen.
 */
package com.ralleria.android.neutron.modulesapi.searchcontent


interface SearchContentNavigator {
    fun showSearchScreen()
}
