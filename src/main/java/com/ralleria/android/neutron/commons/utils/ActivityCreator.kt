/*
 * Reads an activity's typed argument from the "argument" entry of the intent's "argument_bundle"
 * extra.
 */
package com.ralleria.android.neutron.commons.utils

import android.app.Activity
import kotlin.reflect.KClass

open class ActivityCreator<T : Any>(internal val activityClass: KClass<out Activity>) {

    val Activity.argument: T
        get() = argument(this)

    @Suppress("UNCHECKED_CAST")
    fun argument(activity: Activity): T =
        activity.intent.getBundleExtra("argument_bundle")!!.get("argument") as T
}
