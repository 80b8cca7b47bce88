/*
 * Badge state as two LiveData streams, so the hosting screen updates the badge whenever either
 * value changes.
 */
package com.ralleria.android.neutron.modulesapi.common

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * A badge's text and visibility; a view model of its own, kept by the screen that shows the badge
 * and observing that screen's lifecycle.
 */
abstract class BadgeViewModel : ViewModel(), LifecycleObserver {
    /**
     * Subclasses supply both values; the screen only reads them.
     */
    abstract val badgeVisibility: LiveData<Boolean>
    abstract val badgeText: LiveData<String>
}
