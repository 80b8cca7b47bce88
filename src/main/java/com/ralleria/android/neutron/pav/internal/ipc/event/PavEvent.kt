/*
 * Defines the fixed set of events that cross a process boundary as Android Parcelable values, so
 * the receiving side can rebuild each one from a Parcel. Each variant writes its fields in one
 * fixed order in writeToParcel, and its CREATOR reads them back in exactly that order.
 * writeToParcel writes no field names and no variant tag, so the reader must pick the matching
 * CREATOR. Booleans travel as ints, 1 or 0, and are read back with any nonzero value meaning true.
 * Variants without fields write a single marker int instead of data.
 */
package com.ralleria.android.neutron.pav.internal.ipc.event

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so the compiler knows every subclass and a when over PavEvent can cover them all without
 * an else branch.
 */
sealed class PavEvent : Parcelable {
    object PavScreenStartEvent : PavEvent() {
        /**
         * 0 means the parcel carries no file descriptors; every variant in this hierarchy returns
         * 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the marker 1, because the CREATOR maps a 0 to null and anything else to the
            // singleton.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PavScreenStartEvent?> {
            override fun createFromParcel(`in`: Parcel): PavScreenStartEvent? {
                // A 0 yields null, which is why the Creator's type argument is nullable. Any other
                // value, such as the 1 written above, returns the same shared instance, so an
                // identity check against PavScreenStartEvent still holds after a round trip.
                return if (`in`.readInt() == 0) {
                    null
                } else PavScreenStartEvent
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<PavScreenStartEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same marker scheme as PavScreenStartEvent: it writes 1, and its CREATOR returns
     * null for 0 and the singleton otherwise.
     */
    object PavScreenCloseEvent : PavEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PavScreenCloseEvent?> {
            override fun createFromParcel(`in`: Parcel): PavScreenCloseEvent? {
                return if (`in`.readInt() == 0) {
                    null
                } else PavScreenCloseEvent
            }

            override fun newArray(size: Int): Array<PavScreenCloseEvent?> = arrayOfNulls(size)
        }
    }

    data class ClosedCaptionsButtonTappedEvent(
        val cc_enabled: Boolean,
        val media_time: Double
    ) : PavEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // cc_enabled goes out as 1 for true and 0 for false, matching the readInt() != 0 in
            // the CREATOR.
            parcel.writeInt(if (cc_enabled) 1 else 0)
            parcel.writeDouble(media_time)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ClosedCaptionsButtonTappedEvent> {
                override fun createFromParcel(`in`: Parcel): ClosedCaptionsButtonTappedEvent {
                    // Arguments are read in constructor parameter order, which must equal the
                    // write order above: an int, then a double.
                    return ClosedCaptionsButtonTappedEvent(
                        `in`.readInt() != 0,
                        `in`.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<ClosedCaptionsButtonTappedEvent?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class ChapterEnteredEvent(
        val media_time: Double,
        val chapter_time: Double,
        val chapter_index: Int,
        val old_chapter_index: Int,
        val old_media_time: Double,
        val access_method: Int
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        /**
         * The layout is double, double, int, int, double, int. For ChapterEnteredEvent(12.5, 2.0,
         * 3, 2, 10.0, 1), the parcel holds 12.5, 2.0, 3, 2, 10.0, 1 in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(media_time)
            parcel.writeDouble(chapter_time)
            parcel.writeInt(chapter_index)
            parcel.writeInt(old_chapter_index)
            parcel.writeDouble(old_media_time)
            parcel.writeInt(access_method)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChapterEnteredEvent> {
                override fun createFromParcel(`in`: Parcel): ChapterEnteredEvent {
                    // Kotlin evaluates these arguments left to right, so each read consumes the
                    // next slot. Swapping two reads of the same type, such as chapter_index and
                    // old_chapter_index, would still compile and run but would exchange the values
                    // silently.
                    return ChapterEnteredEvent(
                        `in`.readDouble(),
                        `in`.readDouble(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readDouble(),
                        `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ChapterEnteredEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ChapterNavigationEvent(
        val media_time: Double,
        val chapter_time: Double,
        val chapter_index: Int,
        val nav_direction: Int
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        /**
         * The layout is double, double, int, int, mirrored exactly by the four reads in this
         * CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(media_time)
            parcel.writeDouble(chapter_time)
            parcel.writeInt(chapter_index)
            parcel.writeInt(nav_direction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChapterNavigationEvent> {
                override fun createFromParcel(`in`: Parcel): ChapterNavigationEvent {
                    return ChapterNavigationEvent(
                        `in`.readDouble(),
                        `in`.readDouble(),
                        `in`.readInt(),
                        `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ChapterNavigationEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ContentStartedEvent(
        val time_to_glass: Double,
        val total_chapter_count: Int,
        val chapter_index: Int,
        val access_method: Int,
        val cc_enabled: Boolean
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        /**
         * The layout is a double, three ints, then cc_enabled as a 1 or 0 int. The CREATOR turns
         * that last int back into a Boolean with != 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(time_to_glass)
            parcel.writeInt(total_chapter_count)
            parcel.writeInt(chapter_index)
            parcel.writeInt(access_method)
            parcel.writeInt(if (cc_enabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContentStartedEvent> {
                override fun createFromParcel(`in`: Parcel): ContentStartedEvent {
                    return ContentStartedEvent(
                        `in`.readDouble(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ContentStartedEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike the two screen events, this is a class, not an object, so each successful read
     * creates a new instance. It also lacks data-class equality, so two instances are equal only
     * when they are the same object.
     */
    class ContentReplayedEvent : PavEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContentReplayedEvent?> {
                override fun createFromParcel(`in`: Parcel): ContentReplayedEvent? {
                    // A 0 marker gives null; any other value gives a fresh ContentReplayedEvent
                    // rather than a shared one.
                    return if (`in`.readInt() == 0) {
                        null
                    } else ContentReplayedEvent()
                }

                override fun newArray(size: Int): Array<ContentReplayedEvent?> = arrayOfNulls(size)
            }
        }
    }

    data class ContentEndedEvent(
        val time_since_player_start: Int,
        val update_time_spent: Int,
        val resident_size: Long
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        /**
         * Writes two ints and then a long, the same order the CREATOR reads them. resident_size is
         * a Long, so it uses the 64-bit write and read calls.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(time_since_player_start)
            parcel.writeInt(update_time_spent)
            parcel.writeLong(resident_size)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContentEndedEvent> {
                override fun createFromParcel(`in`: Parcel): ContentEndedEvent {
                    return ContentEndedEvent(
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readLong()
                    )
                }

                override fun newArray(size: Int): Array<ContentEndedEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class HeartbeatEvent(
        val time: Double
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the single time double is carried; the CREATOR reads exactly one double back.
            parcel.writeDouble(time)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HeartbeatEvent> {
                override fun createFromParcel(`in`: Parcel): HeartbeatEvent {
                    return HeartbeatEvent(
                        `in`.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<HeartbeatEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class PlaybackChangedEvent(
        val paused: Boolean,
        val from_ui: Boolean,
        val media_time: Double
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        /**
         * For paused = true and from_ui = false, this writes 1, then 0, then media_time. The
         * CREATOR reads the two ints back in the same order and maps 1 to true and 0 to false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (paused) 1 else 0)
            parcel.writeInt(if (from_ui) 1 else 0)
            parcel.writeDouble(media_time)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlaybackChangedEvent> {
                override fun createFromParcel(`in`: Parcel): PlaybackChangedEvent {
                    return PlaybackChangedEvent(
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<PlaybackChangedEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class StartDownloadEvent(
        val url_key: String,
        val priority: Priority
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // priority is written as its constant name, for example "TOP", so the reader depends
            // on enum names rather than ordinals. Renaming a constant changes both what is written
            // and what valueOf accepts.
            parcel.writeString(url_key)
            parcel.writeString(priority.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartDownloadEvent> {
                override fun createFromParcel(`in`: Parcel): StartDownloadEvent {
                    // readString()!! throws NullPointerException if the slot held null.
                    // Priority.valueOf throws IllegalArgumentException for any name other than TOP
                    // or NORMAL, so malformed input fails here instead of falling back to a
                    // default.
                    return StartDownloadEvent(
                        `in`.readString()!!,
                        Priority.valueOf(`in`.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<StartDownloadEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * These constant names are the exact strings that travel in the parcel for
         * StartDownloadEvent.
         */
        enum class Priority {
            TOP, NORMAL
        }
    }

    data class CancelDownloadEvent(
        val url_key: String
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // url_key is a non-null String, so the value written is never null. The !! in the
            // CREATOR fails only on a parcel whose slot held null.
            parcel.writeString(url_key)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CancelDownloadEvent> {
                override fun createFromParcel(`in`: Parcel): CancelDownloadEvent {
                    return CancelDownloadEvent(
                        `in`.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CancelDownloadEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class UnknownEvent(
        val data: String?
    ) : PavEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // data is nullable end to end: writeString accepts null and readString returns it.
            // Unlike the download events, this CREATOR therefore uses no !! and does not throw on
            // a null string.
            parcel.writeString(data)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UnknownEvent> {
                override fun createFromParcel(`in`: Parcel): UnknownEvent {
                    return UnknownEvent(
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<UnknownEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
