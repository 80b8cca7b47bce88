/*
 * Adapts a Mica chapter to the player's chapter model, keeping a link back to the owning
 * UvpContentItem. Its time interval is built once, at construction, from the chapter's start and
 * duration.
 */
package com.melvezo.android.player.content

import com.quadafen.android.player.model.AbstractChapter
import com.quadafen.android.player.model.MGID
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.functional.Optional
import com.quadafen.util.time.Duration
import com.quadafen.util.time.TimeInterval
import com.quadafen.util.time.TimePosition
import tech.priralin.videogateway.common.mica.Chapter

class UvpChapter internal constructor(
        private val chapter: Chapter,
        internal val uvpContentItem: UvpContentItem) : AbstractChapter() {
    /**
     * chapter.time is divided by 1000 to give the start in seconds, so 90500 becomes 90.5 s. The
     * duration goes to Duration.matching without conversion.
     */
    private val interval: TimeInterval = TimeInterval.make(TimePosition.seconds(
            (chapter.time.toFloat() / 1000)), Duration.matching(chapter.duration))

    override fun getTitle(): Optional<String> {
        return Optional.of(chapter.title)
    }

    override fun interval(): TimeInterval {
        return interval
    }

    override fun getMgid(): MGID {
        return MGID.from(chapter.mgid)
    }

    override fun getIndex(): Int {
        return chapter.index
    }

    override fun getContentItem(): VMNContentItem {
        return uvpContentItem
    }
}
