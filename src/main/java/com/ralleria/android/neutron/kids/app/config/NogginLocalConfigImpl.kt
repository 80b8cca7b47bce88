/*
 * Returns fixed values for the build facts the kids library asks for; nothing is read at runtime.
 */
package com.ralleria.android.neutron.kids.app.config

import com.ralleria.android.neutron.kids.app.R
import com.ralleria.android.neutron.kids.library.integrationapi.NogginLocalConfig

/**
 * The app's local build facts: the release build of this app module, its application id and version.
 */
class NogginLocalConfigImpl : NogginLocalConfig {
    /**
     * Points at this app module's R.string class, not the library's.
     */
    override val mainRStringClass: Class<*> = R.string::class.java
    override val deepLinkBrandScheme: String = "kids"

    /**
     * isDebug and isOnCI are false while isRelease is true, so the three flags agree on a release
     * build.
     */
    override fun isDebug(): Boolean = false
    override fun isOnCI(): Boolean = false
    override fun isRelease(): Boolean = true
    /**
     * NogginFlavorConfigImpl feeds this id into AuthSuiteClientId, and the version name and code
     * below into BentoConfig.
     */
    override fun getApplicationId(): String = "com.ralleria.android.neutron.kids.app"
    override fun getAppVersionName(): String = "2.3.0"
    override fun getAppVersionCode(): Int = 230
}
