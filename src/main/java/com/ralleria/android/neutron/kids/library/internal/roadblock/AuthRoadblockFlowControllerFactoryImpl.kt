/*
 * Builds an AuthRoadblockFlowControllerImpl for a given activity from injected dependencies. Every
 * controller it makes shares the same app configuration, roadblock config and GDPR consent
 * repository. Each call creates a new age gate flow controller bound to that activity with the
 * ONBOARDING source.
 */
package com.ralleria.android.neutron.kids.library.internal.roadblock

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject

class AuthRoadblockFlowControllerFactoryImpl @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val roadblockConfig: AuthRoadblockConfig,
    private val ageGateFlowControllerFactory: AgeGateFlowControllerFactory,
    private val gdprConsentFlowRepository: GdprConsentFlowRepository,
) : AuthRoadblockFlowControllerFactory {

    /**
     * Declared to return the concrete implementation rather than the interface type, so callers of
     * this class get the narrower type.
     */
    override fun create(activity: FragmentActivity): AuthRoadblockFlowControllerImpl =
        AuthRoadblockFlowControllerImpl(
            appConfiguration = appConfiguration,
            roadblockConfig = roadblockConfig,
            ageGateFlowController = ageGateFlowControllerFactory.create(activity, SourceComponent.ONBOARDING),
            gdprConsentFlowRepository = gdprConsentFlowRepository,
        )
}
