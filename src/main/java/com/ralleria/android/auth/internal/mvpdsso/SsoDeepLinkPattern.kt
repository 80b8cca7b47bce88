@file:JvmName("SsoDeepLinkPatternKt")

package com.ralleria.android.auth.internal.mvpdsso

import java.util.regex.Pattern

/**
 * A single sign-on deep link: an app link whose query names the TV provider in "ssoProvider".
 */
internal val SSO_PROVIDER_IN_PARAMETERS_PATTERN: Pattern =
    Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://[^?#]*\\?(?:[^#]*&)?ssoProvider=[^&#]+(?:[&#].*)?$")
