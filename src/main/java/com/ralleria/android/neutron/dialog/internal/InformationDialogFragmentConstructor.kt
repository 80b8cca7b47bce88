/*
 * Function object that returns a new InformationDialogFragment on every invocation.
 */
package com.ralleria.android.neutron.dialog.internal

internal object InformationDialogFragmentConstructor : () -> InformationDialogFragment {
    override fun invoke() = InformationDialogFragment()
}
