/*
 * Wraps a Custom Tabs Intent and its optional start-animation Bundle in a Parcelable so it can
 * travel as an Intent extra and be launched later. The nested Builder starts from an already built
 * CustomTabsIntent, changes that intent in place, then wraps it.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.ralleria.android.auth.internal.base.extensions.addReferrer

internal data class CustomTabsExtendedIntent(
    val intent: Intent,
    val startAnimationBundle: Bundle?
) : Parcelable {
    fun launchUrl(context: Context, url: Uri) {
        // This sets the data on the stored intent itself, so the wrapper's intent keeps the last
        // launched URL.
        intent.data = url
        ContextCompat.startActivity(context, intent, startAnimationBundle)
    }

    /**
     * Returns 0 because the contents have no file descriptors to declare.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order, intent then bundle, must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intent, flags)
        parcel.writeBundle(startAnimationBundle)
    }

    companion object CREATOR : Parcelable.Creator<CustomTabsExtendedIntent> {
        override fun createFromParcel(parcel: Parcel): CustomTabsExtendedIntent {
            return CustomTabsExtendedIntent(
                parcel.readParcelable(CustomTabsExtendedIntent::class.java.classLoader)!!,
                parcel.readBundle()
            )
        }

        override fun newArray(size: Int): Array<CustomTabsExtendedIntent?> {
            return arrayOfNulls(size)
        }
    }

    class Builder(private val customTabsIntent: CustomTabsIntent) {
        fun addIntentFlags(flags: Int): Builder {
            // Each builder method changes the wrapped CustomTabsIntent's intent in place and
            // returns this so calls can be chained.
            customTabsIntent.intent.addFlags(flags)
            return this
        }

        fun addReferrer(referrer: String): Builder {
            customTabsIntent.intent.addReferrer(referrer)
            return this
        }

        fun addKeepAliveExtra(context: Context): Builder {
            customTabsIntent.intent.putExtra(
                EXTRA_CUSTOM_TABS_KEEP_ALIVE,
                Intent().setClassName(context.packageName, KeepAliveService::class.java.canonicalName!!)
            )
            return this
        }

        fun setCustomTabsPackage(customTabsPackage: String?): Builder {
            // A null package clears any earlier package restriction on the intent.
            customTabsIntent.intent.setPackage(customTabsPackage)
            return this
        }

        fun build(): CustomTabsExtendedIntent {
            // The wrapper shares the same Intent object, so a builder call made after build still
            // changes the built value.
            return CustomTabsExtendedIntent(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
        }

        companion object {
            private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE =
                "android.support.customtabs.extra.KEEP_ALIVE"
        }
    }
}
