/*
 * Packs a request code and a Bundle of result extras into a Parcelable argument, with factories
 * that place one model or a list of models in that Bundle under fixed keys. The Intent and
 * Activity extensions store and fetch a Bundle under the argument key.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel

class AuthResultArgument(
    val requestCodeForAuthResult: Int,
    val resultExtras: Bundle = Bundle()
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out in a fixed order that createFromParcel reads back: the int first, then the
     * Bundle.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCodeForAuthResult)
        parcel.writeBundle(resultExtras)
    }

    companion object {
        const val AUTH_RESULT_ARGUMENT = "auth_result_argument"
        const val AUTH_RESULT_ARGUMENT_ITEM = "auth_result_argument_item"
        const val AUTH_RESULT_ARGUMENT_ITEMS = "auth_result_argument_items"

        fun forItem(requestCodeForAuthResult: Int, item: CoreModel) =
            AuthResultArgument(requestCodeForAuthResult, Bundle().also {
                // The item must implement Parcelable at runtime, or this cast throws
                // ClassCastException.
                it.putParcelable(AUTH_RESULT_ARGUMENT_ITEM, item as Parcelable)
            })

        @Suppress("UNCHECKED_CAST")
        fun forCollection(requestCodeForAuthResult: Int, items: List<CoreModel>) =
            AuthResultArgument(requestCodeForAuthResult, Bundle().also {
                // Copies the list into an ArrayList, the type putParcelableArrayList takes.
                it.putParcelableArrayList(AUTH_RESULT_ARGUMENT_ITEMS, ArrayList(items as List<Parcelable>))
            })

        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResultArgument> {
            override fun createFromParcel(parcel: Parcel) = AuthResultArgument(
                parcel.readInt(),
                parcel.readBundle(AuthResultArgument::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<AuthResultArgument?> = arrayOfNulls(size)
        }
    }
}

fun Activity.getAuthResultArgumentExtras(): Bundle? {
    return intent.getAuthResultArgumentExtras()
}

fun Intent.getAuthResultArgumentExtras(): Bundle? {
    return getBundleExtra(AuthResultArgument.AUTH_RESULT_ARGUMENT)
}

fun Intent.putAuthResultArgumentExtras(extras: Bundle): Intent {
    return putExtra(AuthResultArgument.AUTH_RESULT_ARGUMENT, extras)
}
