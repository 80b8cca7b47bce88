/*
 * The error is typed Any, so implementations decide from its runtime type what to build.
 */
package com.ralleria.android.neutron.commons.viewmodel.error

/**
 * Turns the error data of a failed state into the texts and style of its error dialog.
 */
interface AbstractErrorStyleFactory {
    fun create(error: Any): ErrorConfig
}
