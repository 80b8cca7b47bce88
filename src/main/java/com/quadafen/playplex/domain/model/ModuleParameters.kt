/*
 * Carries a module's display options, including region, MVPD list, flags, cell size and layout
 * pattern, and flattens them into an Android Parcel. Booleans are stored as the ints 1 or 0, and
 * enums are stored by name. The Parcel constructor reads each value in the order writeToParcel
 * writes it, so the two must always change together. Module embeds this type by calling
 * createFromParcel in the middle of its own read.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ModuleParameters(
    val aspectRatio: String = "",
    val region: String = "",
    val supportedMVPDsList: List<String> = emptyList(),
    val showLogo: Boolean = false,
    val cellSize: CellSize = CellSize.UNDEFINED,
    val displayMeta: Boolean = true,
    val showDescription: Boolean = false,
    val layoutPattern: List<LayoutType> = emptyList(),
    val freeContent: Boolean = false,
): Parcelable {

    constructor(parcel: Parcel) : this(
        aspectRatio = parcel.readString()!!,
        region = parcel.readString()!!,
        supportedMVPDsList = parcel.createStringArrayList()!!,
        showLogo = parcel.readInt() != 0,
        cellSize = CellSize.valueOf(parcel.readString()!!),
        displayMeta = parcel.readInt() != 0,
        showDescription = parcel.readInt() != 0,
        layoutPattern = mutableListOf<LayoutType>().apply {
            // The list is length-prefixed: for a pattern of two layouts, writeToParcel puts 2 and
            // then the two names, and this loop reads exactly that many.
            val size = parcel.readInt()
            for (i in 0 until size)
                add(LayoutType.valueOf(parcel.readString()!!))
        },
        freeContent = parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aspectRatio)
        dest.writeString(region)
        dest.writeStringList(supportedMVPDsList)
        // On read, any nonzero int decodes as true, which matches the 1 written here.
        dest.writeInt(if(showLogo) 1 else 0)
        dest.writeString(cellSize.name)
        dest.writeInt(if(displayMeta) 1 else 0)
        dest.writeInt(if(showDescription) 1 else 0)
        dest.writeInt(layoutPattern.size)
        layoutPattern.forEach{
            dest.writeString(it.name)
        }
        dest.writeInt(if(freeContent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModuleParameters> {

        @JvmField
        val NONE = ModuleParameters()

        override fun createFromParcel(parcel: Parcel): ModuleParameters {
            return ModuleParameters(parcel)
        }

        override fun newArray(size: Int): Array<ModuleParameters?> {
            return arrayOfNulls(size)
        }
    }
}
