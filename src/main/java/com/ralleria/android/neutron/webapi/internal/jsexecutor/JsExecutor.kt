/*
 * The overloads let callers pass Strings, booleans, ints or longs without converting them; the
 * vararg form takes any number of strings, including none. Errors go through a separate method.
 */
package com.ralleria.android.neutron.webapi.internal.jsexecutor

import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError

/**
 * Calls a page's JS function, named by the page, with a result or an error.
 */
interface JsExecutor {
    fun executeJsFunction(callback: String, vararg arguments: String)

    fun executeJsFunction(callback: String, argument: Boolean)

    fun executeJsFunction(callback: String, argument: Int)

    fun executeJsFunction(callback: String, argument: Long)

    fun executeJsFunctionWithError(callback: String, jsExecutionError: JsExecutionError)
}
