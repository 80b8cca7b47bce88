/*
 * Keeps pinned image bytes in a Glide disk LRU cache under the given directory, using the
 * PinnedUrl as the Glide Key. Both reads and writes copy the whole stream into memory.
 */
package com.ralleria.android.neutron.core.glide.pinned

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

class DiskPersistentRepository(private val diskDirectory: File) : PersistentRepository {

    /**
     * Capped at 30 MiB (30 × 1024 × 1024 = 31,457,280 bytes). Every access goes through disk?., so
     * if the built cache is null, obtain returns null and save does nothing.
     */
    private val disk = DiskLruCacheFactory(
        object : DiskLruCacheFactory.CacheDirectoryGetter {
            override fun getCacheDirectory() = diskDirectory
        },
        30L * 1024L * 1024L // 30Mb
    ).build()

    override fun obtain(key: PinnedUrl): InputStream? =
        disk?.get(key as Key)?.readBytes()?.let { ByteArrayInputStream(it) }

    override fun save(key: PinnedUrl, data: InputStream) {
        // The writer reads data to its end, leaving the caller's stream exhausted, then returns
        // true to report a successful write.
        disk?.put(key as Key, DiskCache.Writer {
            it.writeBytes(data.readBytes())
            true
        })
    }
}
