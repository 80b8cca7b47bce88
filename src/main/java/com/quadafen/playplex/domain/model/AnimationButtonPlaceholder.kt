/*
 * Describes a placeholder made of ids, a description and an entity type, and hands itself to
 * CoreModel result callbacks. After four strings, the entity type crosses the Parcel as its enum
 * name, and CREATOR rebuilds it with valueOf in the same order. NONE is a shared instance with
 * every field at its default.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel

data class AnimationButtonPlaceholder(
    override val id: String = "",
    val localId: String = "",
    val description: String = "",
    val mgId: String = "",
    val entityType: EntityType = EntityType.UNDEFINED
) : Parcelable, CoreModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(localId)
            writeString(description)
            writeString(mgId)
            writeString(entityType.name)
        }
    }

    /**
     * The callback, not this class, decides which R to build from this placeholder.
     */
    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>): R {
        return resultCallback.getResult(this)
    }

    companion object {
        @JvmField
        val NONE = AnimationButtonPlaceholder()

        @JvmField
        val CREATOR: Parcelable.Creator<AnimationButtonPlaceholder?> = object : Parcelable.Creator<AnimationButtonPlaceholder?> {
            override fun createFromParcel(source: Parcel): AnimationButtonPlaceholder {
                // valueOf throws IllegalArgumentException if the written name matches no
                // EntityType constant, for example when a constant is renamed between the writing
                // and reading sides.
                return AnimationButtonPlaceholder(source.readString(), source.readString(), source.readString(), source.readString(), EntityType.valueOf(source.readString()))
            }

            override fun newArray(size: Int): Array<AnimationButtonPlaceholder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
