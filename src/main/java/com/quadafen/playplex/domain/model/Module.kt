/*
 * Describes one content module, with its text fields, a TemplateType and nested ModuleParameters,
 * and converts it to and from an Android Parcel. writeToParcel writes six strings, then the
 * template's name, then the parameters; the Parcel constructor reads them back in exactly that
 * order and hands the tail to ModuleParameters.createFromParcel. NONE is an instance built
 * entirely from defaults.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Module(
    val alias: String = "",
    val title: String = "",
    val description: String = "",
    val aspectRatio: String = "",
    val dataSource: String = "",
    val id: String = "",
    val templateType: TemplateType = TemplateType.UNDEFINED,
    val parameters: ModuleParameters = ModuleParameters.NONE
): Parcelable {

    /**
     * Every read uses !!, so a null string at any position throws here; valueOf also throws if the
     * stored name is not a TemplateType constant.
     */
    constructor(parcel: Parcel) : this(
        alias = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        aspectRatio = parcel.readString()!!,
        dataSource = parcel.readString()!!,
        id = parcel.readString()!!,
        templateType = TemplateType.valueOf(parcel.readString()!!),
        parameters = ModuleParameters.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alias)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(aspectRatio)
        dest.writeString(dataSource)
        dest.writeString(id)
        // The enum is stored by name rather than ordinal, so reordering TemplateType constants
        // does not change what is read back.
        dest.writeString(templateType.name)
        parameters.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Module> {

        @JvmField
        val NONE = Module()

        override fun createFromParcel(parcel: Parcel): Module {
            return Module(parcel)
        }

        override fun newArray(size: Int): Array<Module?> {
            return arrayOfNulls(size)
        }
    }

}
