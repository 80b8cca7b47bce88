/*
 * Checks that ErrorStyleFactory picks the geo-block dialog only when the splash config enables it
 * and the error is ConfigUnavailableError, and picks the generic dialog in every other case.
 */
package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import org.junit.Assert.assertSame
import org.junit.Test

/** Which start-up error dialog is shown: the geo-block one only for an unavailable configuration. */
class ErrorStyleFactoryTest {

    /**
     * The two configs hold distinct values, and assertSame compares identity, so each assertion
     * tells which factory method's object came back.
     */
    private val geoBlock = ErrorConfig(1, 2)
    private val generic = ErrorConfig(3, 4)
    private val configs = object : ErrorConfigFactory {
        override fun createGeoBlockErrorConfig() = geoBlock
        override fun createGenericErrorConfig() = generic
    }

    @Test
    fun unavailableConfigurationShowsGeoBlockOnlyWhenTheFlavorEnablesIt() {
        val enabled = ErrorStyleFactory(SplashConfig(geoErrorEnabled = true, displayGdpr = false), configs)
        val disabled = ErrorStyleFactory(SplashConfig(geoErrorEnabled = false, displayGdpr = false), configs)

        assertSame(geoBlock, enabled.create(InitializationErrorModel.ConfigUnavailableError))
        assertSame(generic, disabled.create(InitializationErrorModel.ConfigUnavailableError))
        // Geo errors are enabled here, yet fetch and auth-status errors still get the generic
        // config.
        assertSame(generic, enabled.create(InitializationErrorModel.ConfigFetchError(RuntimeException())))
        assertSame(generic, enabled.create(InitializationErrorModel.AuthStatusCheckError(NetworkErrorModel.Unknown)))
    }
}
