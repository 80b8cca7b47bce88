/*
 * Provides a bound, mutable property reference to CustomTabRedirectReceiverActivity.closeReceiver,
 * built on the Kotlin reflection runtime classes. get and set cast the bound receiver back to the
 * activity and read or write the property.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.BroadcastReceiver

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the activity's closeReceiver property.
internal class CloseReceiverReference(activity: CustomTabRedirectReceiverActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as CustomTabRedirectReceiverActivity).closeReceiver

    /**
     * The cast means that passing null or a non-BroadcastReceiver value throws instead of storing
     * it.
     */
    override fun set(value: Any?) {
        (receiver as CustomTabRedirectReceiverActivity).closeReceiver = value as BroadcastReceiver
    }

    override val name: String
        get() = "closeReceiver"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(CustomTabRedirectReceiverActivity::class.java)

    /**
     * This is the JVM signature of the property's getter, as the reflection runtime expects it.
     */
    override fun getSignature(): String = "getCloseReceiver()Landroid/content/BroadcastReceiver;"
}
