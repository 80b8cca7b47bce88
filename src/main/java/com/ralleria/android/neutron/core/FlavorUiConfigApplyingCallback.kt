/*
 * Applies the flavor UI config to each activity as it is created and resumed, and to dialog
 * fragments as they resume. Activities take part if they implement FlavorUiConfigurable or if a
 * third-party delegate in the config matches their class. Dialog fragments take part only if they
 * implement the interface themselves. On creation a configurable activity may get its orientation
 * set and a status bar color. On resume it gets the system status bar config. For each created
 * FragmentActivity a fragment-lifecycle watcher is registered, and it colors the status bar of
 * resumed dialog fragments. A color is applied only when getStatusBarColorIdForVisibleStatusBar
 * returns one.
 */
package com.ralleria.android.neutron.core

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.ralleria.android.neutron.commons.utils.StatusBarColorApplier
import com.ralleria.android.neutron.core.ui.ScreenOrientationHandler
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.core.FlavorUiConfig
import kotlin.reflect.KClass

/**
 * Each provider is invoked every time it is needed, so every activity or dialog gets a fresh
 * handler or applier and nothing is cached.
 */
class FlavorUiConfigApplyingCallback(
    private val uiConfig: FlavorUiConfig,
    private val orientationHandlerProvider: (Activity) -> ScreenOrientationHandler,
    private val activityStatusBarColorApplierProvider: (Activity) -> StatusBarColorApplier.ActivityWindow,
    private val dialogStatusBarColorApplierProvider: (Dialog) -> StatusBarColorApplier.DialogWindow,
) : EmptyActivityLifecycleCallbacks() {

    /**
     * Default wiring builds orientation from the device type and uiConfig.screenOrientationMap,
     * and wraps the activity or dialog in the matching StatusBarColorApplier variant.
     */
    constructor(uiConfig: FlavorUiConfig) : this(
        uiConfig,
        { ScreenOrientationHandler(DeviceTypeResolverImpl(it), uiConfig.screenOrientationMap) },
        { StatusBarColorApplier.ActivityWindow(it) },
        { StatusBarColorApplier.DialogWindow(it) }
    )

    /**
     * Captured once at construction; onActivityResumed and the color lookup both use this same
     * instance.
     */
    private val systemStatusBarConfig = uiConfig.systemStatusBarConfig

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs before the configurable check, so dialog fragments inside non-configurable
        // FragmentActivities are still watched.
        handleDialogFragments(activity)
        asUiConfigurable(activity)?.apply {
            // Orientation is opt-in per configurable, independent of the status bar settings.
            if (isRespectingOrientationConfig) {
                orientationHandlerProvider(activity).applyOrientationTo(activity)
            }

            // Null means the status bar is hidden for this configurable, so no color is set.
            getStatusBarColorIdForVisibleStatusBar()?.let { statusBarColorId ->
                activityStatusBarColorApplierProvider(activity)
                    .setStatusBarBackgroundAndIconColor(statusBarColorId)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Runs on every resume rather than only on creation, and only for configurables that
        // respect the status bar config.
        asUiConfigurable(activity)?.takeIf { it.isRespectingStatusBarConfig }?.apply {
            systemStatusBarConfig.applyTo(activity)
        }
    }

    private fun handleDialogFragments(activity: Activity) {
        if (activity !is FragmentActivity) return
        // Passing true makes the callbacks recursive, so dialog fragments in child fragment
        // managers are seen too; each created activity gets its own new callback object.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            createFragmentLifecycleCallbacks(),
            true
        )
    }

    private fun createFragmentLifecycleCallbacks(): FragmentManager.FragmentLifecycleCallbacks {
        return object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                // Skips fragments that are not DialogFragments and DialogFragments whose dialog is
                // null.
                val dialog = (fragment as? DialogFragment)?.dialog ?: return
                // Unlike activities, there is no third-party delegate lookup here, so only
                // fragments implementing FlavorUiConfigurable are colored, again on each resume.
                asUiConfigurable(fragment as DialogFragment)
                    ?.getStatusBarColorIdForVisibleStatusBar()
                    ?.let { statusBarColorId ->
                        dialogStatusBarColorApplierProvider(dialog)
                            .setStatusBarBackgroundAndIconColor(statusBarColorId)
                    }
            }
        }
    }

    private fun asUiConfigurable(activity: Activity): FlavorUiConfigurable? {
        // Prefers the activity itself; otherwise it falls back to the first matching delegate, or
        // null when there is no match or no delegate list.
        return (activity as? FlavorUiConfigurable)
            ?: findThirdPartyConfigurable(activity::class)
    }

    private fun asUiConfigurable(fragment: DialogFragment): FlavorUiConfigurable? {
        return fragment as? FlavorUiConfigurable
    }

    private fun findThirdPartyConfigurable(activityClass: KClass<out Activity>): FlavorUiConfigurable? {
        // The delegate is matched by the activity's runtime class, not by the instance.
        return uiConfig.thirdPartyActivityDelegates?.find { it.isForActivity(activityClass) }
    }

    /**
     * Returns status bar color ID that should be displayed on screen in current Flavor UI config.
     * If the configurable respects the status bar config and the system status bar is hidden - method will return NULL.
     */
    private fun FlavorUiConfigurable.getStatusBarColorIdForVisibleStatusBar(): Int? {
        return when {
            // For example, respecting the config with isHidden true gives null; if either flag is
            // false, the configurable's own statusBarColorId is returned, and that may itself be
            // null.
            isRespectingStatusBarConfig && systemStatusBarConfig.isHidden -> null
            else -> statusBarColorId
        }
    }
}
