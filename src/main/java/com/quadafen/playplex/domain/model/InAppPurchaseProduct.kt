/*
 * Describes one purchasable product with optional subscription and trial periods and button
 * settings, and serializes it through Parcel. Each nullable Int or enum is written as a presence
 * flag, 1 or 0, followed by the value only when it is present. The nullable buttonText is passed
 * straight to writeString. CREATOR reads the flags and values in the same order.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InAppPurchaseProduct(
    val productId: String,
    val subscriptionPeriod: Int? = null,
    val trialPeriod: Int? = null,
    val buttonText: String? = null,
    val buttonStyle: ButtonStyle? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(productId)
            when {
                // A subscriptionPeriod of 12 writes 1 and then 12, while null writes only 0, so
                // the reader knows whether a value follows.
                subscriptionPeriod != null -> {
                    writeInt(1)
                    writeInt(subscriptionPeriod)
                }
                else -> writeInt(0)
            }
            when {
                trialPeriod != null -> {
                    writeInt(1)
                    writeInt(trialPeriod)
                }
                else -> writeInt(0)
            }
            writeString(buttonText)
            when {
                buttonStyle != null -> {
                    writeInt(1)
                    // The enum is sent by name and restored with ButtonStyle.valueOf, which throws
                    // if the name matches no constant.
                    writeString(buttonStyle.name)
                }
                else -> writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InAppPurchaseProduct> {
            override fun createFromParcel(`in`: Parcel): InAppPurchaseProduct = `in`.run {
                InAppPurchaseProduct(
                    productId = readString()!!,
                    subscriptionPeriod = if (readInt() != 0) {
                        readInt()
                    } else {
                        null
                    },
                    trialPeriod = if (readInt() != 0) {
                        readInt()
                    } else {
                        null
                    },
                    buttonText = readString(),
                    buttonStyle = if (readInt() != 0) {
                        ButtonStyle.valueOf(readString()!!)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<out InAppPurchaseProduct?> = arrayOfNulls(size)
        }
    }
}
