/*
 * Picks a content navigator by device type. Tablets get one that reopens the menu fragment on the
 * chosen document; phones get one that stacks separate content screens. create returns the
 * menu-opening navigator on any device.
 */
package com.ralleria.android.neutron.privacy.internal.navigation

import androidx.fragment.app.FragmentManager
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigator
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigatorFactory
import javax.inject.Inject

class PrivacyNavigatorFactoryImpl @Inject constructor(
    private val deviceTypeResolver: DeviceTypeResolver
) : PrivacyNavigatorFactory {

    override fun createContentNavigator(fragmentManager: FragmentManager): PrivacyContentNavigator =
        if (deviceTypeResolver.deviceType.isTablet) {
            TabletPrivacyContentNavigatorImpl(fragmentManager)
        } else {
            PhonePrivacyContentNavigatorImpl.create(fragmentManager)
        }

    override fun create(fragmentManager: FragmentManager): PrivacyNavigator =
        PrivacyNavigatorImpl(fragmentManager)
}
