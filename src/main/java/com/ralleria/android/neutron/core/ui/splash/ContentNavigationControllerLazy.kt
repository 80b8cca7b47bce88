/*
 * Defers building an activity's ContentNavigationController until someone first asks for it. It
 * holds the activity from construction onward, because the factory needs it at that first get().
 */
package com.ralleria.android.neutron.core.ui.splash

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import dagger.Lazy

/**
 * A dagger Lazy over the content navigation controller of one activity: the factory is called on
 * the first get() only, and later calls return the same controller.
 */
internal class ContentNavigationControllerLazy(
    private val contentNavigationControllerFactory: ContentNavigationControllerFactory,
    private val activity: FragmentActivity
) : Lazy<ContentNavigationController> {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one
     * controller. If the factory throws, nothing is cached and the next get() tries again.
     */
    private val controller by lazy { contentNavigationControllerFactory.create(activity) }

    override fun get(): ContentNavigationController = controller
}
