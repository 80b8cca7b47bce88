/*
 * Holds a live channel as a partly mutable object. The id and images are fixed at construction,
 * and every other field is a var with a default. The object is written to a Parcel and rebuilt
 * from it field by field. It takes part in the CoreModel result callback by passing itself in.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel

/**
 * A live channel. The feed gives it in two parts (the stream and its schedule), so the mapper
 * builds it from the id and images and then fills in the rest.
 */
class LiveTVItem(
    override val id: String = "",
    private val _images: List<Image> = emptyList()
) : CoreModel, ItemWithImages, ItemWithTitle {

    override val images: List<Image>
        get() = _images

    override var title: String = ""
    var streamTitle: String = ""
    var description: String = ""
    var streamDescription: String = ""
    var scheduleUrl: String? = null
    var videoMGID: String = ""
    var ribbon: Ribbon = Ribbon(RibbonType.NONE)
    /**
     * Defaults to true, so a channel whose stream data never arrives is treated as needing
     * sign-in.
     */
    var streamAuthRequired: Boolean = true
    var parameters: ModuleParameters = ModuleParameters.NONE

    val isStreamAuthRequired: Boolean
        get() = streamAuthRequired

    /**
     * Double dispatch: the callback receives this LiveTVItem, and its answer is returned.
     */
    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>): R = resultCallback.getResult(this)

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in CREATOR exactly. A new field has to be
     * added in both places at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeTypedList(_images)
        dest.writeString(title)
        dest.writeString(streamTitle)
        dest.writeString(description)
        dest.writeString(streamDescription)
        dest.writeString(scheduleUrl)
        dest.writeString(videoMGID)
        dest.writeParcelable(ribbon, flags)
        dest.writeInt(if (streamAuthRequired) 1 else 0)
        // Written inline, without a class header, so it is read back by calling
        // ModuleParameters.CREATOR directly.
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val NONE = LiveTVItem()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveTVItem> {
            override fun createFromParcel(source: Parcel): LiveTVItem =
                LiveTVItem(source.readString()!!, source.createTypedArrayList(Image.CREATOR)!!).apply {
                    title = source.readString()!!
                    streamTitle = source.readString()!!
                    description = source.readString()!!
                    streamDescription = source.readString()!!
                    // The only nullable string, so there is no non-null assertion here.
                    scheduleUrl = source.readString()
                    videoMGID = source.readString()!!
                    ribbon = source.readParcelable(Ribbon::class.java.classLoader)!!
                    streamAuthRequired = source.readInt() != 0
                    parameters = ModuleParameters.CREATOR.createFromParcel(source)
                }

            override fun newArray(size: Int): Array<LiveTVItem?> = arrayOfNulls(size)
        }
    }
}
