/*
 * Function object that returns a new ErrorDialogFragment on every invocation.
 */
package com.ralleria.android.neutron.dialog.internal

internal object ErrorDialogFragmentConstructor : () -> ErrorDialogFragment {
    override fun invoke() = ErrorDialogFragment()
}
