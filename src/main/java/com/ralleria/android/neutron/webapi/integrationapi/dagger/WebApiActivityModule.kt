/*
 * Dagger module that, given the hosting FragmentActivity, provides the UI component, lifecycle
 * owner and lifecycle for the web API, and pulls in WebApiInternalModule. Each binding is scoped
 * to WebApiScope, so one instance is shared within a component.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiInternalModule
import dagger.Module
import dagger.Provides

@Module(includes = [WebApiInternalModule::class])
class WebApiActivityModule {

    @WebApiScope
    @Provides
    fun provideAndroidUiComponent(activity: FragmentActivity): AndroidUiComponent {
        return AndroidUiComponent.Factory.create(activity)
    }

    @WebApiScope
    @Provides
    @JvmName("provideLifecycleOwner\$neutron_web_api_release")
    internal fun provideLifecycleOwner(activity: FragmentActivity): LifecycleOwner {
        // The activity itself serves as the lifecycle owner.
        return activity
    }

    @WebApiScope
    @Provides
    @JvmName("provideLifecycle\$neutron_web_api_release")
    internal fun provideLifecycle(activity: FragmentActivity) = activity.lifecycle
}
