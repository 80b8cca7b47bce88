/*
 * Holds a dialog's look and texts and parcels every field by hand in a fixed order. Nullable
 * numbers and the message list get an int presence flag before their value, booleans go out as 0
 * or 1, and texts use writeParcelable. createFromParcel consumes exactly this sequence in
 * constructor argument order, so any field added, removed or reordered must change in both
 * methods.
 */
package com.ralleria.android.neutron.modulesapi.dialog

import android.os.Parcel
import android.os.Parcelable

import com.ralleria.android.neutron.modulesapi.common.IText

import java.util.ArrayList

data class DialogUiConfig(
    val style: DialogStyle = DialogStyle.Error,
    val title: IText? = null,
    val message: IText? = null,
    val multilineMessage: List<IText>? = null,
    val cancelable: Boolean = true,
    val reduceFreeSpaceForMoreContent: Boolean = false,
    val positiveButtonText: IText? = null,
    val negativeButtonText: IText? = null,
    val statusBarColorId: Int? = null,
    val iconId: Int? = null
) : Parcelable {

    /**
     * A button shows only when it has text. The value is computed at construction, so copies and
     * unparcelled instances follow their own text values.
     */
    val positiveButtonVisible = positiveButtonText != null
    val negativeButtonVisible = negativeButtonText != null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by enum name. Reading uses valueOf, which throws for a name the DialogStyle enum
        // does not have.
        dest.writeString(style.name)
        dest.writeParcelable(title, flags)
        dest.writeParcelable(message, flags)

        // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
        if (multilineMessage != null) {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many to read. For a two-line
            // message the ints are 1, then 2, then the two items.
            dest.writeInt(multilineMessage.size)
            multilineMessage.forEach { item ->
                dest.writeParcelable(item, flags)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(if (cancelable) 1 else 0)
        dest.writeInt(if (reduceFreeSpaceForMoreContent) 1 else 0)
        dest.writeParcelable(positiveButtonText, flags)
        dest.writeParcelable(negativeButtonText, flags)
        // A null here writes a single 0. The reader takes 0 as null, so the next int it reads is
        // already iconId's flag.
        if (statusBarColorId != null) {
            dest.writeInt(1)
            dest.writeInt(statusBarColorId)
        } else {
            dest.writeInt(0)
        }
        if (iconId != null) {
            dest.writeInt(1)
            dest.writeInt(iconId)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DialogUiConfig> {
        override fun createFromParcel(parcel: Parcel): DialogUiConfig {
            return DialogUiConfig(
                DialogStyle.valueOf(parcel.readString()!!),
                parcel.readParcelable(DialogUiConfig::class.java.classLoader),
                parcel.readParcelable(DialogUiConfig::class.java.classLoader),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<IText>(size)
                    // Runs size times. The counter value is not used, so the items come back in
                    // their written order.
                    for (i in size downTo 1) {
                        list.plusAssign(parcel.readParcelable<IText>(DialogUiConfig::class.java.classLoader)!!)
                    }
                    list
                } else {
                    null
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(DialogUiConfig::class.java.classLoader),
                parcel.readParcelable(DialogUiConfig::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DialogUiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
