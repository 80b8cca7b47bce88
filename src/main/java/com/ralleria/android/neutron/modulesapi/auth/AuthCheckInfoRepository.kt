/*
 * Contract for reading and replacing the latest AuthCheckInfo and asking about authorization,
 * either for that info or per account.
 */
package com.ralleria.android.neutron.modulesapi.auth

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo

interface AuthCheckInfoRepository {
    fun isLatestAuthCheckInfoAuthorized(): Boolean
    fun wasAccountEverAuthorized(accountId: String): Boolean

    var latestAuthCheckInfo: AuthCheckInfo
}
