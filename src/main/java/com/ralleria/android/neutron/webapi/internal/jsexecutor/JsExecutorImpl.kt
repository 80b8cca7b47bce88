/*
 * Builds JavaScript snippets that call a named function on the page's window object and passes
 * them to the injected view's evaluateJavascript without a result callback. String arguments are
 * merged into one text, escaped, and passed as a single-quoted literal. Booleans and numbers are
 * inlined unquoted. Errors are wrapped in a self-invoking function that builds a JS Error,
 * attaches the optional fields and then calls back.
 */
package com.ralleria.android.neutron.webapi.internal.jsexecutor

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import javax.inject.Inject

@WebApiScope
class JsExecutorImpl @Inject constructor(
    private val webApiIntegratingView: WebApiIntegratingView
) : JsExecutor {

    override fun executeJsFunction(callback: String, vararg arguments: String) {
        // One argument is sent unchanged; zero or several are joined with ", " inside brackets, so
        // "1" and "2" give [1, 2] and no arguments give [].
        val argumentsListAsJsonString = if (arguments.size == 1)
            arguments[0] else arguments.joinToString(prefix = "[", postfix = "]")
        // Backslashes, double quotes and line breaks are escaped first, then single quotes, so the
        // text stays inside the single-quoted literal; a newline becomes \n.
        val escapedJsonString = escapeQuotes(argumentsListAsJsonString)
        val jsString = "window.$callback('$escapedJsonString')"
        webApiIntegratingView.evaluateJavascript(jsString, null)
    }

    override fun executeJsFunction(callback: String, argument: Boolean) {
        val jsString = "window.$callback($argument)"
        webApiIntegratingView.evaluateJavascript(jsString, null)
    }

    override fun executeJsFunction(callback: String, argument: Int) {
        val jsString = "window.$callback($argument)"
        webApiIntegratingView.evaluateJavascript(jsString, null)
    }

    override fun executeJsFunction(callback: String, argument: Long) {
        val jsString = "window.$callback($argument)"
        webApiIntegratingView.evaluateJavascript(jsString, null)
    }

    /**
     * For info on script creation,
     * check out [WebView.evaluateJavascript]
     * and documentation on underlying webview class
     */
    override fun executeJsFunctionWithError(
        callback: String,
        jsExecutionError: JsExecutionError
    ) {
        val jsString = """
                (function (){
                    var e = new Error("${escapeDoubleQuotes(jsExecutionError.message)}")
                    ${setterSignatures(jsExecutionError)}
                    window.$callback(e)
                })()
            """.trimIndent()
        webApiIntegratingView.evaluateJavascript(jsString, null)
    }

    private fun escapeQuotes(text: String): String {
        return escapeSingleDoubleQuotes(escapeDoubleQuotes(text))
    }

    /**
     * Backslashes are doubled first, because doing it later would double the backslashes added for
     * quotes and line breaks.
     */
    private fun escapeDoubleQuotes(text: String) = text.replace("\\", "\\\\").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r")

    private fun escapeSingleDoubleQuotes(text: String) = text.replace("'", "\\'")

    /**
     * As a default, implement everything
     * Filter data to the implemented with .let
     */
    private fun setterSignatures(jsExecutionError: JsExecutionError): String {
        // Each present field becomes one assignment line and null fields are dropped, so an error
        // with only errorCode 5 yields "e.errorCode = 5".
        val listOfData = listOf(
            jsExecutionError.jsonString?.let {
                "e.data = $it"
            },
            jsExecutionError.errorCode?.let {
                "e.errorCode = $it"
            },
            jsExecutionError.response?.let {
                "e.response = $it"
            }
        )

        return listOfData.filterNotNull().joinToString("\n")
    }
}
