/*
 * Each constant carries a lowercase jsValue, so GROWNUPS gives "grownups".
 */
package com.ralleria.android.neutron.webapi.integrationapi.config

/**
 * Which part of the app opened the web page; the page reads it as `origin`.
 */
enum class ComponentOrigin(val jsValue: String) {
    GROWNUPS("grownups"),
    OTHER("other")
}
