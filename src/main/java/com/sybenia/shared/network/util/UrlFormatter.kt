package com.sybenia.shared.network.util

/**
 * Class for formatting URL strings. Note that these methods only are valid for building query parameters
 * on URL with no associated anchor tag.
 */
object UrlFormatter {

    fun String.addHttpProtocolWhenMissing(): String {
        return this.replaceFirst("^//".toRegex(), "http://")
    }

    /**
     * Adds unchecked parameter if and only if the value is not null.
     */
    fun String.appendOptionalParam(name: String, value: Any?): String {
        if (value != null) {
            return this.appendRequiredParam(name, value)
        }

        return this
    }

    /**
     * Adds unchecked parameters onto a url
     * Only adds the parameters if the parameter does not exist on the original URL and not null.
     */
    fun String.appendOptionalParams(params: Map<String, Any>): String {
        // The fold carries the growing URL, so the first added parameter gets "?" and the later
        // ones get "&".
        return params.entries.fold(this) { acc: String, param: Map.Entry<String, Any> ->
            if (this@appendOptionalParams.doesNotContainParameter(param.key)) {
                acc.appendOptionalParam(param.key, param.value)
            } else {
                acc
            }
        }
    }

    /**
     * Adds an unchecked parameter onto a url
     */
    fun String.appendRequiredParam(name: String, value: Any): String {
        // The name and the value's toString() are inserted without encoding.
        return "$this${getParamPrefix()}$name=$value"
    }

    private fun String.doesNotContainParameter(name: String): Boolean {
        return !this.contains(Regex("[?&]${Regex.escape(name)}="))
    }

    /**
     * Get param prefix for appending params on an URL.
     */
    private fun String.getParamPrefix(): String {
        return if (this.contains("?")) "&" else "?"
    }

    /**
     * Forms of the functions above that take the url as their first argument.
     */
    @JvmName("appendOptionalParamTo")
    fun appendOptionalParam(url: String, name: String, value: Any?): String = url.appendOptionalParam(name, value)

    @JvmName("appendRequiredParamTo")
    fun appendRequiredParam(url: String, name: String, value: Any): String = url.appendRequiredParam(name, value)

    /** Null values are left out, like in [appendOptionalParam]. */
    @JvmName("appendOptionalParamsTo")
    fun appendOptionalParams(url: String, params: Map<String, Any?>): String {
        val present = LinkedHashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) present[key] = value }
        return url.appendOptionalParams(present)
    }
}
