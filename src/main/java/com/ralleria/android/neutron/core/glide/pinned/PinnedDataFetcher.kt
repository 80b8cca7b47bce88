/*
 * Serves an image stream from the persistent repository when an entry exists. Otherwise it loads
 * the image through the wrapped network fetcher, saves it, and hands on the stored copy. Cancel
 * and cleanup go straight to the network fetcher, which does nothing useful when the cache
 * answered.
 */
package com.ralleria.android.neutron.core.glide.pinned

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

import java.io.InputStream

class PinnedDataFetcher(
    private val networkFetcher: DataFetcher<InputStream>,
    private val key: PinnedUrl,
    private val repository: PersistentRepository
) : DataFetcher<InputStream> {

    override fun getDataClass() = InputStream::class.java

    override fun cleanup() = networkFetcher.cleanup()

    /**
     * Reported as LOCAL even when the bytes have just come from the network.
     */
    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun cancel() = networkFetcher.cancel()

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // The repository is checked first, so an entry that is already stored means no network
        // request is started.
        val cached = repository.obtain(key)
        if (cached != null) callback.onDataReady(cached)
        else {
            networkFetcher.loadData(priority, object : DataFetcher.DataCallback<InputStream> {
                override fun onLoadFailed(e: Exception) = callback.onLoadFailed(e)

                override fun onDataReady(data: InputStream?) {
                    // A null network result returns here without calling either callback method.
                    data ?: return
                    repository.save(key, data)
                    // Saving reads the network stream to its end, so the saved copy is passed on.
                    callback.onDataReady(repository.obtain(key) ?: data)
                }
            })
        }
    }
}
