/*
 * Wraps a finished user-agent string as its own injectable type.
 */
package com.ralleria.android.neutron.core.useragent

data class UserAgent(val value: String)
