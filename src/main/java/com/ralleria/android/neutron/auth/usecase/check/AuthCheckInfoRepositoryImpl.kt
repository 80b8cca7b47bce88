/*
 * Gives an AuthCheckInfoRepository whose latestAuthCheckInfo property and both authorization
 * queries all go through one LatestAuthCheckInfoHolder. The create factory builds that holder from
 * a private SharedPreferences file and Moshi adapters for the two AuthCheckInfo variants, so a
 * caller needs only a Context.
 */
package com.ralleria.android.neutron.auth.usecase.check

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.ralleria.android.auth.internal.base.parsing.ContentAccessMethodJsonAdapterFactory
import com.ralleria.android.json.MoshiEnumJsonFactory
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import dagger.Lazy
import java.util.Date

class AuthCheckInfoRepositoryImpl(
    private val authCheckInfoDataProperty: LatestAuthCheckInfoHolder
) : AuthCheckInfoRepository {

    /**
     * Kotlin property delegation: each read and write calls the holder's getValue and setValue
     * operators, so this class keeps no copy of the value.
     */
    override var latestAuthCheckInfo by authCheckInfoDataProperty

    override fun isLatestAuthCheckInfoAuthorized(): Boolean {
        return authCheckInfoDataProperty.isLatestAuthCheckInfoAuthorized()
    }

    override fun wasAccountEverAuthorized(accountId: String): Boolean {
        return authCheckInfoDataProperty.wasAccountEverAuthorized(accountId)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): AuthCheckInfoRepositoryImpl {
            // Adapters added here take precedence over Moshi's built-in ones, and nullSafe lets a
            // Date field read and write as JSON null.
            val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(ContentAccessMethodJsonAdapterFactory())
                .add(MoshiEnumJsonFactory())
                .build()
            val preferencesHolder = context.getSharedPreferences(
                "LatestAuthCheckInfoHolderPreferences",
                Context.MODE_PRIVATE
            )
            return LatestAuthCheckInfoHolder(
                preferencesHolder,
                Lazy { moshi.adapter(AuthCheckInfo.Authorized::class.java) },
                Lazy { moshi.adapter(AuthCheckInfo.Unauthorized::class.java) }
            ).let(::AuthCheckInfoRepositoryImpl)
        }
    }
}
