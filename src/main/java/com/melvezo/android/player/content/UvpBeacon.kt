/*
 * Wraps a Mica beacon as a player Beacon. URL, method and type pass straight through, while
 * elapsed time and content offset are parsed with parseTimeFrom. The offset is then divided by
 * 1000 and rounded, so a parsed 1500 becomes "2".
 */
package com.melvezo.android.player.content

import com.quadafen.android.player.model.Beacon
import com.quadafen.functional.Optional
import kotlin.math.roundToLong
import tech.priralin.videogateway.common.mica.Beacon as MicaBeacon

class UvpBeacon(private val beacon: MicaBeacon) : Beacon {

    override fun getUrl(): String = beacon.url

    /**
     * A null elapsed value gives an empty Optional; otherwise the Optional holds the parsed value.
     */
    override fun getElapsed(): Optional<Long> =
        Optional.ofNullable(beacon.elapsed)
                .transform { it?.let { parseTimeFrom(it) } }

    override fun getMethod(): Optional<String> =
        Optional.of(beacon.method)

    override fun getType(): Optional<String> =
        Optional.of(beacon.type)

    // Content offset converted to whole seconds
    override fun getStartTime(): Optional<String> =
        Optional.ofNullable(beacon.contentOffset)
                .transform { it?.let { (parseTimeFrom(it) / 1000.0).roundToLong().toString() } }

}
