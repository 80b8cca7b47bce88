/*
 * Holds whether in-app purchases are enabled, plus lists of promotion and product entries, and
 * flattens them into a Parcel. Each list is written as its size followed by each item's own parcel
 * data. CREATOR reads the same layout back and hands each item to InAppPurchaseProduct.CREATOR, so
 * the write order and the read order must match exactly.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InAppPurchase(
    val enabled: Boolean = false,
    val promotions: List<InAppPurchaseProduct> = emptyList(),
    val products: List<InAppPurchaseProduct> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The Boolean goes into the Parcel as 1 or 0, and the reader treats any nonzero value
            // as true.
            writeInt(if (enabled) 1 else 0)
            // The count comes before the items so the reader knows how many to consume; for
            // example, two promotions write 2 followed by two product blocks.
            writeInt(promotions.size)
            promotions.forEach {
                it.writeToParcel(this, 0)
            }
            writeInt(products.size)
            products.forEach {
                it.writeToParcel(this, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InAppPurchase> {
            override fun createFromParcel(`in`: Parcel): InAppPurchase = `in`.run {
                val enabledValue: Boolean = readInt() != 0
                val promotionSize = readInt()
                val promotionList = ArrayList<InAppPurchaseProduct>(promotionSize).apply {
                    var size = promotionSize
                    while (size != 0) {
                        add(InAppPurchaseProduct.CREATOR.createFromParcel(`in`))
                        size--
                    }
                }
                val productSize = readInt()
                val productList = ArrayList<InAppPurchaseProduct>(productSize).apply {
                    var size = productSize
                    while (size != 0) {
                        add(InAppPurchaseProduct.CREATOR.createFromParcel(`in`))
                        size--
                    }
                }
                InAppPurchase(enabled = enabledValue, promotions = promotionList, products = productList)
            }

            override fun newArray(size: Int): Array<out InAppPurchase?> = arrayOfNulls(size)
        }

        val NONE = InAppPurchase()
    }
}
