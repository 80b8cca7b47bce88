/*
 * Carries which parent-gate auth flow to run, with an optional auth result and navigation id, as a
 * Parcelable read back from an Intent extra. The factories fix the type. writeToParcel and CREATOR
 * must agree on order: type name, then a presence flag, then the argument if present, then navId.
 */
package com.ralleria.android.neutron.modulesapi.parentgate

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.ralleria.android.neutron.modulesapi.auth.ui.AuthResultArgument

data class AuthFlowData(
    val type: Type,
    val authResultArgument: AuthResultArgument?,
    val navId: String?
) : Parcelable {
    enum class Type {
        Picker,
        Account;
    }

    companion object {

        /**
         * Returns null when the intent is null or holds no extra under this key.
         */
        fun fromIntent(intent: Intent?): AuthFlowData? {
            return intent?.getParcelableExtra(
                "PARENTGATE_AUTH_FLOW_ARGUMENT"
            )
        }

        fun forAccountFlow(
            authResultArgument: AuthResultArgument? = null,
            navId: String? = null
        ) = AuthFlowData(
            type = Type.Account,
            authResultArgument = authResultArgument,
            navId = navId
        )

        fun forPickerFlow(
            authResultArgument: AuthResultArgument? = null,
            navId: String? = null
        ) = AuthFlowData(
            type = Type.Picker,
            authResultArgument = authResultArgument,
            navId = navId
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthFlowData> {
            // valueOf throws on a name that no Type constant has, so renaming a constant breaks
            // reading.
            override fun createFromParcel(parcel: Parcel) = AuthFlowData(
                type = Type.valueOf(parcel.readString()!!),
                authResultArgument = if (parcel.readInt() != 0) {
                    // Reached only when the flag int is nonzero; writeToParcel writes 1 here and 0
                    // for null.
                    AuthResultArgument.CREATOR.createFromParcel(parcel)
                } else null,
                navId = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<AuthFlowData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // The flag tells the reader whether an argument follows.
        if (authResultArgument != null) {
            parcel.writeInt(1)
            authResultArgument.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(navId)
    }

}
