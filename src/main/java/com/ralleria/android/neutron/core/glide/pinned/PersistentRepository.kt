package com.ralleria.android.neutron.core.glide.pinned

import java.io.InputStream

/**
 * Long-lived store of image bytes keyed by their pinned address.
 */
interface PersistentRepository {
    /** The stored bytes for [key], or null when nothing is stored. */
    fun obtain(key: PinnedUrl): InputStream?

    fun save(key: PinnedUrl, data: InputStream)
}
