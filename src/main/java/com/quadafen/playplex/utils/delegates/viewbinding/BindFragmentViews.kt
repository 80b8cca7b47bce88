/*
 * Supplies lazily resolved Fragment properties for views, colors and dimensions, each built on
 * namedUnsafeLazy, whose initializer receives the lazy itself and the property's name. Each
 * initializer passes the name and a lookup lambda to a validator (FindViewValidator,
 * FindColorValidator or FindDimenValidator), which runs the lookup and produces the value. View
 * lookups need the fragment's root view to exist, while color and dimen lookups need an attached
 * activity. When a view is found, its lazy is passed to a FragmentCallback that is tracked on the
 * root view and registered with the activity's fragment manager.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.sybenia.shared.android.databinding.ListenerUtil
import com.sybenia.shared.android.ktx.getColorCompat
import com.sybenia.shared.android.ktx.getDimenCompat
import com.quadafen.playplex.utils.R

inline fun <reified V : View> Fragment.bindView(@IdRes viewId: Int) =
    namedUnsafeLazy<V> { lazyView, viewPropertyName ->
        findRequiredView(lazyView, viewPropertyName, viewId, V::class.java)
    }

/**
 * onFoundView runs inside the initializer, after the lookup and before the value is stored, so it
 * runs once each time the lazy is initialized.
 */
inline fun <reified V : View> Fragment.bindView(@IdRes viewId: Int, crossinline onFoundView: (view: V) -> Unit) =
    namedUnsafeLazy<V> { lazyView, viewPropertyName ->
        val foundView = findRequiredView(lazyView, viewPropertyName, viewId, V::class.java)
        onFoundView.invoke(foundView)
        foundView
    }

inline fun <reified V : View> Fragment.bindOptionalView(@IdRes viewId: Int) =
    namedUnsafeLazy<V?> { lazyView, viewPropertyName ->
        findOptionalView(lazyView, viewPropertyName, viewId, V::class.java)
    }

inline fun <reified V : View> Fragment.bindOptionalView(
    @IdRes viewId: Int,
    crossinline onFoundView: (view: V) -> Unit
) =
    namedUnsafeLazy<V?> { lazyView, viewPropertyName ->
        val foundView = findOptionalView(lazyView, viewPropertyName, viewId, V::class.java)
        // If the view is absent, the callback is skipped and the property resolves to null.
        foundView?.let(onFoundView)
        foundView
    }

@PublishedApi
internal fun <V : View> Fragment.findRequiredView(
    lazyView: NamedUnsafeLazy<V>,
    viewPropertyName: String,
    @IdRes viewId: Int,
    viewClass: Class<*>
): V =
    FindViewValidator.findRequired(this, viewPropertyName, viewClass) findView@{
        // This labelled lambda is the lookup the validator runs; the validator also gets the
        // property name and the expected class, and its result is cast to V.
        findView(lazyView, viewId)
    } as V

@PublishedApi
internal fun <V : View> Fragment.findOptionalView(
    lazyView: NamedUnsafeLazy<V?>,
    viewPropertyName: String,
    @IdRes viewId: Int,
    viewClass: Class<*>
): V? =
    FindViewValidator.findOptional(this, viewPropertyName, viewClass) findView@{
        findView(lazyView, viewId)
    } as V?

private fun Fragment.findView(
    lazyView: NamedUnsafeLazy<*>,
    @IdRes viewId: Int
): View? {
    // A Fragment's view is null before onCreateView returns a view and after onDestroyView, so
    // access outside that window throws.
    val fragmentRootView = view
        ?: throw ViewHierarchyNotYetCreatedException(
            this,
            "You can only access the property after Fragment.onCreateView and before Fragment.onDestroyView."
        )
    val foundView = fragmentRootView.findNullableView(viewId)
    // Only a found view gets its lazy handed to the lifecycle callback.
    cachePropertyIfViewFound(lazyView, fragmentRootView, foundView)
    return foundView
}

fun Fragment.bindColor(@ColorRes colorId: Int) =
    namedUnsafeLazy<Int> { _, colorPropertyName ->
        FindColorValidator.findRequired(this, colorId, colorPropertyName) {
            findColor(colorId)
        }
    }

fun Fragment.bindOptionalColor(@ColorRes colorId: Int) =
    namedUnsafeLazy<Int?> { _, colorPropertyName ->
        FindColorValidator.findOptional(this, colorId, colorPropertyName) {
            findColor(colorId)
        }
    }

private fun Fragment.findColor(@ColorRes colorId: Int): Int {
    // The activity is read once into a local, so the null check and the later call see the same
    // value.
    val activity = activity
    if (activity == null) {
        throw FragmentNotAttachedToActivityException(this)
    }
    return activity.getColorCompat(colorId)
}

fun Fragment.bindDimen(@DimenRes dimenId: Int) =
    namedUnsafeLazy<Int> { _, dimenPropertyName ->
        FindDimenValidator.findRequired(this, dimenId, dimenPropertyName) {
            findDimen(dimenId)
        }
    }

fun Fragment.bindOptionalDimen(@DimenRes dimenId: Int) =
    namedUnsafeLazy<Int?> { _, dimenPropertyName ->
        FindDimenValidator.findOptional(this, dimenId, dimenPropertyName) {
            findDimen(dimenId)
        }
    }

private fun Fragment.findDimen(@DimenRes dimenId: Int): Int {
    val activity = activity
    if (activity == null) {
        throw FragmentNotAttachedToActivityException(this)
    }
    return activity.getDimenCompat(dimenId)
}

private fun Fragment.cachePropertyIfViewFound(
    lazyView: NamedUnsafeLazy<*>,
    fragmentRootView: View,
    foundView: View?
) {
    // A missing optional view leaves nothing registered for this lazy.
    if (foundView == null) return

    registerAndCacheProperty(this, fragmentRootView, lazyView)
}

// Reuses the callback tracked on the root view, or creates and registers a new one.
private fun registerAndCacheProperty(
    fragment: Fragment,
    fragmentRootView: View,
    lazyView: NamedUnsafeLazy<*>
) {
    val callbackId = R.id.fragment_lifecycle_callback
    // The two-argument call looks up the callback already tracked under callbackId on this root
    // view; only when there is none is a new one created and registered.
    val viewBindingCallback: Any = ListenerUtil.trackListener(fragmentRootView, callbackId)
        ?: createAndRegister(fragment, fragmentRootView)
    // The callback is recorded under the same id, so later lookups on this root view reuse it
    // instead of registering another with the fragment manager.
    ListenerUtil.trackListener(fragmentRootView, callbackId, viewBindingCallback)
    (viewBindingCallback as FragmentCallback).cacheLazyProperty(lazyView)
}

private fun createAndRegister(fragment: Fragment, fragmentRootView: View): FragmentCallback {
    FragmentCallback(fragment, fragmentRootView).also {
        // requireActivity throws if the fragment is not attached, so registration cannot proceed
        // without an activity.
        val activity = fragment.requireActivity()
        val fragmentManager = activity.supportFragmentManager
        // Passing true means fragments nested at any depth under the activity's fragment manager
        // are also reported to this callback.
        fragmentManager.registerFragmentLifecycleCallbacks(it, true)
        // This return exits createAndRegister from inside also, handing back the newly registered
        // callback.
        return it
    }
}
