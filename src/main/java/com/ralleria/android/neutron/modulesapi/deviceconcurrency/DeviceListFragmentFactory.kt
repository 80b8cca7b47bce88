/*
 * Creates the device list Fragment, told which screen opened it.
 */
package com.ralleria.android.neutron.modulesapi.deviceconcurrency

import androidx.fragment.app.Fragment

interface DeviceListFragmentFactory {
    fun create(initiatedScreen: DeviceConcurrencyInitiatedScreen): Fragment
}
