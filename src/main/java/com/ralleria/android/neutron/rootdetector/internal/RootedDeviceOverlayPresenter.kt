package com.ralleria.android.neutron.rootdetector.internal

import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep

/**
 * Shows the rooted-device dialog over the app's screens. It is registered both as an app-scope
 * initializer (to hook the activity callbacks in Application.onCreate) and as a post-init step.
 */
interface RootedDeviceOverlayPresenter : AppScopeInitializer, PostInitializationStep
