package com.ralleria.android.neutron.modulesapi.dialog

/**
 * Anything a dialog sends back through the [DialogEventBus].
 */
interface DialogEvent
