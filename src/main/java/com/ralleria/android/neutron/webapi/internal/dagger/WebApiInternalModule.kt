/*
 * Declares the Dagger bindings for the web API internals. Each binding maps an implementation to
 * the interface that consumers ask for. The three included modules add their provider, delegate
 * and factory bindings to the same graph.
 */
package com.ralleria.android.neutron.webapi.internal.dagger

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutorImpl

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate_AssistedFactory
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        WebApiInternalProviderModule::class,
        WebApiDelegatesModule::class,
        WebApiDelegateFactoriesModule::class
    ]
)
interface WebApiInternalModule {
    @Binds
    fun bindsJsExecutor(impl: JsExecutorImpl): JsExecutor

    /**
     * Scoped to WebApiScope, so within one scope every request for Activity resolves to the same
     * FragmentActivity instance.
     */
    @Binds
    @WebApiScope
    fun bindsFragmentActivity(fragmentActivity: FragmentActivity): Activity

    /**
     * Exposes the generated assisted factory under the Factory interface, which is the type
     * callers inject.
     */
    @Binds
    fun bindsWebApiLifecycleDelegateFactory(factory: WebApiLifecycleDelegate_AssistedFactory): WebApiLifecycleDelegate.Factory
}
