/*
 * Dagger module that provides the delegate factory interfaces by binding each one to its
 * implementation, which Dagger builds through its @Inject constructor. A factory takes the place
 * of a delegate when creating it needs a runtime argument: a SourceComponent, a WebConfig with a
 * StoreType, an onClose action, or another delegate. @Binds adds no scope, so each implementation
 * keeps its own scope, such as @WebApiScope.
 */
package com.ralleria.android.neutron.webapi.internal.dagger

import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegateFactoryImpl
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigJsDelegateFactoryImpl
import com.ralleria.android.neutron.webapi.internal.delegates.notch.NotchJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.notch.NotchJsDelegateFactoryImpl
import com.ralleria.android.neutron.webapi.internal.delegates.parentgate.ParentGateJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.parentgate.ParentGateJsDelegateFactoryImpl
import com.ralleria.android.neutron.webapi.internal.delegates.paywall.PaywallJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.paywall.PaywallJsDelegateFactoryImpl
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegateFactory
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegateFactoryImpl
import dagger.Binds
import dagger.Module

/**
 * Factories of the JS delegates that take values known only when the page's API is built.
 */
@Module
internal interface WebApiDelegateFactoriesModule {
    @Binds
    fun bindsAgeGateJsDelegateFactory(impl: AgeGateJsDelegateFactoryImpl): AgeGateJsDelegateFactory

    @Binds
    fun bindsWebConfigJsDelegateFactory(impl: WebConfigJsDelegateFactoryImpl): WebConfigJsDelegateFactory

    /**
     * This factory takes the window delegate as input, so that delegate must be created before the
     * notch delegate.
     */
    @Binds
    fun bindsNotchJsDelegateFactory(impl: NotchJsDelegateFactoryImpl): NotchJsDelegateFactory

    /**
     * This factory likewise needs an age-gate delegate to be built first.
     */
    @Binds
    fun bindsParentGateJsDelegateFactory(impl: ParentGateJsDelegateFactoryImpl): ParentGateJsDelegateFactory

    /**
     * The paywall and window factories both take an onClose action from the caller.
     */
    @Binds
    fun bindsPaywallJsDelegateFactory(impl: PaywallJsDelegateFactoryImpl): PaywallJsDelegateFactory

    @Binds
    fun bindsWindowJsDelegateFactory(impl: WindowJsDelegateFactoryImpl): WindowJsDelegateFactory
}
