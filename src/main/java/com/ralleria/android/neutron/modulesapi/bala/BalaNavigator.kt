/*
 * Opens the Bala or legal screen, or closes the Bala.
 */
package com.ralleria.android.neutron.modulesapi.bala


interface BalaNavigator {
    fun showBala()
    fun showLegal()
    fun closeBala()
}
