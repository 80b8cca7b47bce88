/*
 * Reads legacy sign-in state from a private shared-preferences file and reports missing or empty
 * string values as null.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class NogginV1AuthDataProvider @Inject constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.obvitro.olmec.common.preference.user", Context.MODE_PRIVATE)

    val userId: String?
        get() = getFromPrefs("com.obvitro.olmec.common-sso.user.id")

    val userAuthToken: String?
        get() = getFromPrefs("com.obvitro.olmec.common-sso.user.auth.token")

    val isAnonymousUser: Boolean
        get() = prefs.getBoolean("com.obvitro.olmec.common-sso.user.anon", false)

    /**
     * Both values must be present and non-empty, so a stored id without a token does not count as
     * logged in.
     */
    val isV1UserLoggedIn: Boolean
        get() = userId != null && userAuthToken != null

    /**
     * The empty default and takeIf map both an absent key and an empty string to null.
     */
    private fun getFromPrefs(key: String): String? = prefs.getString(key, "")?.takeIf { it.isNotEmpty() }
}
