/*
 * Persists the latest auth check result in shared preferences as JSON, with a boolean flag that
 * picks which of the two adapters can read it back. It also keeps a growing set of account ids
 * that were ever seen in an authorized result. The parent PreferenceHolder calls the put and get
 * storage methods and owns cachedValue and initialized. The public methods here hold Lock while
 * they read or clear the stored values.
 */
package com.ralleria.android.neutron.auth.usecase.check

import android.content.SharedPreferences
import androidx.core.content.edit

import com.squareup.moshi.JsonAdapter
import com.ralleria.android.neutron.commons.utils.PreferenceHolder
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState

import dagger.Lazy

import org.threeten.bp.Instant

class LatestAuthCheckInfoHolder(
    private val sharedPreferences: SharedPreferences,
    private val authorizedAdapter: Lazy<JsonAdapter<AuthCheckInfo.Authorized>>,
    private val unauthorizedAdapter: Lazy<JsonAdapter<AuthCheckInfo.Unauthorized>>
) : PreferenceHolder<AuthCheckInfo>() {

    // Fallback used when nothing is stored or the stored info can't be read
    private val missingAuthCheckInfo = AuthCheckInfo.Unauthorized(
        deviceId = "",
        accountId = null,
        isLoggedInWithRalleriaAccount = false,
        profileId = null,
        authExpireState = AuthExpireState.NOT_EXPIRED,
        checkedAt = Instant.ofEpochMilli(0),
        isLoggedInWithMVPD = false,
        cobranding = null
    )

    /**
     * The empty-set default makes the !! hold when the key is absent. Each assignment replaces the
     * whole stored set through a separate edit.
     */
    private var authorizedAccounts: Set<String>
        get() = sharedPreferences.getStringSet(
            KEY_WAS_ACCOUNT_EVER_AUTHORIZED,
            emptySet()
        )!!
        set(value) {
            sharedPreferences.edit {
                putStringSet(
                    KEY_WAS_ACCOUNT_EVER_AUTHORIZED,
                    value
                )
            }
        }

    /**
     * Reads only the stored flag, so it never needs the JSON adapters; it returns false when
     * nothing has been stored or after clear.
     */
    fun isLatestAuthCheckInfoAuthorized(): Boolean = synchronized(Lock) {
        sharedPreferences.getBoolean(KEY_IS_AUTHORIZED, false)
    }

    fun wasAccountEverAuthorized(accountId: String): Boolean = synchronized(Lock) {
        accountId in authorizedAccounts
    }

    /**
     * Removes all three keys, including the authorized-account history. It then sets the cache to
     * the fallback directly instead of reading storage again.
     */
    fun clear(): Unit = synchronized(Lock) {
        sharedPreferences.edit {
            remove(KEY_AUTH_CHECK_INFO_JSON)
            remove(KEY_IS_AUTHORIZED)
            remove(KEY_WAS_ACCOUNT_EVER_AUTHORIZED)
        }
        cachedValue = missingAuthCheckInfo
        initialized = true
    }

    override fun putValueToPersistentStorage(value: AuthCheckInfo) {
        val authCheckJson = serialize(value)
        val isAuthorizedInfo = value is AuthCheckInfo.Authorized

        // Only authorized results with a non-null account id extend the history, and unauthorized
        // results never remove ids. For example, storing Authorized for "a" and then Unauthorized
        // for "a" still leaves wasAccountEverAuthorized("a") true.
        value.accountId?.takeIf { isAuthorizedInfo }
            ?.also {
                authorizedAccounts = authorizedAccounts.plus(it)
            }
        // The JSON and the flag are written in the same edit, so the flag matches the adapter that
        // produced the stored JSON.
        sharedPreferences.edit {
            putString(KEY_AUTH_CHECK_INFO_JSON, authCheckJson)
            putBoolean(KEY_IS_AUTHORIZED, isAuthorizedInfo)
        }
    }

    /**
     * Returns missingAuthCheckInfo when no JSON is stored, or when the chosen adapter returns null
     * for it.
     */
    override fun getValueFromPersistentStorage(): AuthCheckInfo =
        sharedPreferences.getString(KEY_AUTH_CHECK_INFO_JSON, null)
            ?.let { jsonString ->
                val isAuthorized = sharedPreferences.getBoolean(KEY_IS_AUTHORIZED, false)
                deserialize(isAuthorized, jsonString)
            }
            ?: missingAuthCheckInfo


    private fun serialize(authCheckInfo: AuthCheckInfo): String {
        return when (authCheckInfo) {
            is AuthCheckInfo.Authorized -> authorizedAdapter.get().toJson(authCheckInfo)
            is AuthCheckInfo.Unauthorized -> unauthorizedAdapter.get().toJson(authCheckInfo)
        }
    }

    /**
     * The stored flag, not the JSON content, chooses the adapter. Lazy delays creating each
     * adapter until it is first used.
     */
    private fun deserialize(isAuthorized: Boolean, authCheckInfoJson: String): AuthCheckInfo? =
        if (isAuthorized)
            authorizedAdapter.get().fromJson(authCheckInfoJson)
        else
            unauthorizedAdapter.get().fromJson(authCheckInfoJson)

    private companion object {
        const val KEY_AUTH_CHECK_INFO_JSON = "KEY_AUTH_CHECK_INFO_JSON"
        const val KEY_IS_AUTHORIZED = "KEY_IS_AUTHORIZED"
        const val KEY_WAS_ACCOUNT_EVER_AUTHORIZED = "KEY_WAS_ACCOUNT_EVER_AUTHORIZED"
    }
}
