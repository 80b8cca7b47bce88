/*
 * Supplies the raw JSON of the app configuration; the Dagger Lazy defers building
 * AppConfigurationWithRaw until the first get call instead of at injection time.
 */
package com.ralleria.android.neutron.kids.library.internal.web

import com.ralleria.android.neutron.domain.integrationapi.AppConfigurationWithRaw
import com.ralleria.android.neutron.modulesapi.domain.RawJsonConfigProvider
import dagger.Lazy
import javax.inject.Inject

class NogginRawJsonConfigProvider @Inject constructor(
    private val appConfigurationWithRaw: Lazy<AppConfigurationWithRaw>,
) : RawJsonConfigProvider {
    override fun get(): String = appConfigurationWithRaw.get().json
}
