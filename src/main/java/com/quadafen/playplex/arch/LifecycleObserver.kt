/*
 * Defines a lifecycle observer that exposes the owner it is attached to; the nested delegate's
 * invoke builds an implementation that records that owner from onCreate until onDestroy.
 */
package com.quadafen.playplex.arch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quadafen.playplex.utils.delegates.weak

interface LifecycleObserver : DefaultLifecycleObserver {
    val currentLifecycleOwner: LifecycleOwner?
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    object delegate : () -> LifecycleObserver {

        /**
         * Each call returns a new instance, so every observer keeps its own owner.
         */
        override fun invoke() = object : LifecycleObserver {
            private var _currentLifecycleOwner: LifecycleOwner? by weak(null)
            override val currentLifecycleOwner: LifecycleOwner? get() = _currentLifecycleOwner

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                _currentLifecycleOwner = owner
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Cleared on destroy so currentLifecycleOwner reads null once the owner's
                // lifecycle has ended.
                _currentLifecycleOwner = null
            }
        }
    }
}
