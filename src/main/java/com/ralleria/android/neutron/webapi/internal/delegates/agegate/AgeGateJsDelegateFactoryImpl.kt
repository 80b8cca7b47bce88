/*
 * One factory per web API scope holds the screen's activity, and each create call wraps a newly
 * built OpenAgeGateAction in a new delegate.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.delegates.agegate.action.OpenAgeGateActionFactory
import javax.inject.Inject

/**
 * Builds an age-gate delegate whose age gate shows over this activity and reports the given source.
 */
@WebApiScope
class AgeGateJsDelegateFactoryImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val openAgeGateActionFactory: OpenAgeGateActionFactory
) : AgeGateJsDelegateFactory {
    /**
     * Calling this twice with different sources gives two delegates, each with its own action and
     * controller.
     */
    override fun create(source: SourceComponent): AgeGateJsDelegate =
        AgeGateJsDelegateImpl(openAgeGateActionFactory.create(activity, source))
}
