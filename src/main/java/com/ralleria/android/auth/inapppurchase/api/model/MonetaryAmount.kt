/*
 * Holds a currency code and a BigDecimal amount, validated on construction and parcelled as a
 * string followed by a serialized value.
 */
package com.ralleria.android.auth.inapppurchase.api.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MonetaryAmount(
    // ISO 4217 currency alphabetic code, e.g., "USD"
    val currency: String,
    val value: BigDecimal
) : Parcelable {
    init {
        // Accepts exactly three letters with any case, so "usd" passes, while "US1" or "EURO"
        // throws IllegalArgumentException, including when it is rebuilt from a parcel.
        require(currency.length == 3 && currency.all { it.isLetter() }) {
            "The given currency '$currency' doesn't represent valid ISO 4217 currency alphabetic code"
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currency)
        writeSerializable(value)
    }

    companion object CREATOR : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(source: Parcel) = MonetaryAmount(
            source.readString(),
            source.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int): Array<MonetaryAmount?> = arrayOfNulls(size)
    }
}
