/*
 * Dagger module that supplies the auth picker fragment's dependencies. Apart from the device
 * detector, each one is derived from the fragment itself. The fragment serves as the lifecycle
 * owner, its parsed argument becomes AuthPickerData, and a UI component is built around it. The
 * scoped bindings are created once per fragment scope.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import androidx.lifecycle.LifecycleOwner

import com.sybenia.shared.android.device.AmazonDeviceDetector
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class AuthPickerFragmentModule {

    @Provides
    @FragmentScope
    fun provideLifecycleOwner(fragment: AuthPickerFragment): LifecycleOwner {
        return fragment
    }

    @Provides
    fun provideAmazonDeviceDetector(): AmazonDeviceDetector {
        return AmazonDeviceDetector
    }

    @Provides
    @FragmentScope
    fun provideAuthPickerData(fragment: AuthPickerFragment): AuthPickerData {
        return AuthPickerFragment.argument(fragment)
    }

    @Provides
    @FragmentScope
    fun provideAndroidUiComponent(fragment: AuthPickerFragment): AndroidUiComponent {
        return AndroidUiComponent.Factory.create(fragment)
    }
}
