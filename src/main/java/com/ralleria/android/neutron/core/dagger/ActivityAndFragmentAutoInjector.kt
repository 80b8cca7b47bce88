/*
 * Injects activities and fragments as they start. Once initInApplicationOnCreate registers an
 * activity-created callback, each new activity is injected from the Application when it qualifies.
 * Every FragmentActivity then gets a recursive fragment callback that injects Injectable fragments
 * just before they attach. findInjector chooses which injector fills each fragment.
 */
package com.ralleria.android.neutron.core.dagger

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.Prioritized
import com.quadafen.playplex.dagger.Injectable
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Injects every activity and fragment marked [Injectable] as it is created, so none of them has to
 * call dagger-android itself. Activities get their injector from the Application; fragments from
 * the nearest parent fragment, activity or Application that has one. Runs first among the
 * initializers, so injected fields are set before other lifecycle callbacks read them.
 */
class ActivityAndFragmentAutoInjector @Inject constructor(
    private val applicationCallbacks: SingletonApplicationCallbacks
) : AppScopeInitializer {

    /**
     * The priority orders this initializer against the other AppScopeInitializer instances in the
     * set.
     */
    override val priority: Prioritized.Priority
        get() = Prioritized.Priority.TOP

    override fun initInApplicationOnCreate() {
        // Only activities created after this call are seen, so any activity that started earlier
        // gets no injection.
        applicationCallbacks += object : EmptyActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }
        }
    }

    private fun handleActivity(activity: Activity) {
        // Activities that hold their own fragment injector (AccountActivity, the settings screens)
        // are injected too, though they are not marked Injectable.
        if (activity is Injectable || activity is HasAndroidInjector) {
            // dagger-android takes the injector from the Application here. It needs a factory
            // bound under the activity's class key, as CoreUiModule_ContributeSplashActivity does
            // for SplashActivity.
            AndroidInjection.inject(activity)
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Pre-attach runs before the fragment's onAttach, so injected fields are ready
                // there. The true flag passed below also brings in fragments nested in child
                // managers.
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is Injectable) {
                        findInjector(f).androidInjector().inject(f)
                    }
                }
            },
            true
        )
    }

    /**
     * Walks parent fragments nearest-first. For example, with C inside B inside A and only A
     * holding an injector, C gets A's. After that it tries the activity, then the Application. If
     * none has an injector, or there is no activity, it throws IllegalArgumentException naming the
     * fragment class.
     */
    private fun findInjector(fragment: Fragment): HasAndroidInjector {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is HasAndroidInjector) return parent
            parent = parent.parentFragment
        }
        val activity = fragment.activity
        if (activity is HasAndroidInjector) return activity
        val application = activity?.application
        if (application is HasAndroidInjector) return application
        throw IllegalArgumentException("No injector was found for ${fragment.javaClass.canonicalName}")
    }
}
