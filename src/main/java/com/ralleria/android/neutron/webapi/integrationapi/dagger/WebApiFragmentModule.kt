/*
 * Fragment-hosted counterpart of the activity module: from a Fragment it provides the UI
 * component, the host activity, the lifecycle owner and the lifecycle, all scoped to WebApiScope,
 * and includes WebApiInternalModule.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiInternalModule
import dagger.Module
import dagger.Provides

@Module(includes = [WebApiInternalModule::class])
class WebApiFragmentModule {

    @WebApiScope
    @Provides
    fun provideAndroidUiComponent(fragment: Fragment): AndroidUiComponent {
        return AndroidUiComponent.Factory.create(fragment)
    }

    @WebApiScope
    @Provides
    @JvmName("provideFragmentActivity\$neutron_web_api_release")
    internal fun provideFragmentActivity(fragment: Fragment) = fragment.requireActivity()

    @WebApiScope
    @Provides
    @JvmName("provideLifecycleOwner\$neutron_web_api_release")
    internal fun provideLifecycleOwner(fragment: Fragment): LifecycleOwner {
        // The fragment, not its view, is the lifecycle owner here.
        return fragment
    }

    @WebApiScope
    @Provides
    @JvmName("provideLifecycle\$neutron_web_api_release")
    internal fun provideLifecycle(fragment: Fragment) = fragment.lifecycle
}
