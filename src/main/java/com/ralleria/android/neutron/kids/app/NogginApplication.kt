/*
 * Application entry point for this flavor, built on BaseNeutronApplication. It creates the local
 * config eagerly and builds the flavor config from it on first use. It then builds the Dagger
 * component with both configs and injects itself. Because it listens to the splash screen, it also
 * runs offline-mode dependency refresh detection when the splash screen's onCreate is entered.
 */
package com.ralleria.android.neutron.kids.app

import com.ralleria.android.neutron.core.BaseNeutronApplication
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.kids.app.config.NogginFlavorConfigImpl
import com.ralleria.android.neutron.kids.app.config.NogginLocalConfigImpl
import com.ralleria.android.neutron.kids.library.component.DaggerNogginAppComponent
import com.ralleria.android.neutron.kids.library.component.NogginAppComponent
import com.quadafen.playplex.utils.unsafeLazy

class NogginApplication : BaseNeutronApplication<NogginAppComponent>(),
    SplashActivity.OnCreateEnteredListener {

    override val appLocalConfig: NogginLocalConfigImpl = NogginLocalConfigImpl()

    /**
     * The flavor config is built from appLocalConfig, which is already initialized in the
     * constructor before first use.
     */
    override val flavorConfig: NogginFlavorConfigImpl by unsafeLazy {
        NogginFlavorConfigImpl(
            appLocalConfig
        )
    }

    override fun injectDependencies(): NogginAppComponent {
        return DaggerNogginAppComponent.builder()
            .application(this)
            .nogginLocalConfig(appLocalConfig)
            .nogginFlavorConfig(flavorConfig)
            .build()
            .also { it.inject(this) }
    }

    override fun onSplashCreateEntered() {
        appComponent.offlineModeDependencyRefreshDetector().detect()
    }
}
