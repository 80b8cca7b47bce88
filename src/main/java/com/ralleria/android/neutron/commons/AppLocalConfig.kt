/*
 * Describes build and app identity facts that callers read through an interface, plus two helpers
 * derived from the abstract members.
 */
package com.ralleria.android.neutron.commons

import com.ralleria.android.neutron.commons.utils.AppVersionProvider

interface AppLocalConfig : AppVersionProvider {
    val mainRStringClass: Class<*>
    val deepLinkBrandScheme: String

    fun isDebug(): Boolean
    fun isOnCI(): Boolean
    fun isRelease(): Boolean
    fun getApplicationId(): String
    override fun getAppVersionName(): String
    fun getAppVersionCode(): Int
    /**
     * For example, version name 1.2 and code 45 give "1.2 b45".
     */
    fun getAppVersionNameAndCode(): String = "${getAppVersionName()} b${getAppVersionCode()}"

    /**
     * True only when both the CI flag and the release flag are true.
     */
    fun isProduction(): Boolean = isOnCI() && isRelease()
}
