/*
 * Builds an EdenCore from an EdenConfiguration. The AppContext is made from the package name, the
 * platform name and the configured app name and brand. Events are screened by one heartbeat filter
 * and then go to a send queue. A single ItemsRepository, chosen by the cache strategy, is passed
 * to both the EventsSender and the EventsSendQueue, so queuing and sending work on the same store.
 * The sender reaches the backend through an EventGateway that Retrofit creates against
 * configuration.mainUrl, and an EventsSendTask wraps that sender for the queue.
 */
package com.ralleria.android.eden.internal

import android.content.Context
import com.ralleria.android.eden.api.model.CacheStrategy
import com.ralleria.android.eden.api.model.EdenConfiguration
import com.ralleria.android.eden.internal.filters.PlayerHeartbeatFilter
import com.ralleria.android.eden.internal.gateway.EventGateway
import com.ralleria.android.eden.internal.model.AppContext
import com.ralleria.android.eden.internal.queue.EventsSendQueue
import com.ralleria.android.eden.internal.queue.EventsSendTask
import com.ralleria.android.eden.internal.queue.EventsSender
import com.ralleria.android.eden.internal.queue.SavedItemsMerger
import com.ralleria.android.eden.internal.queue.repository.DeleteOnGetItemsRepository
import com.ralleria.android.eden.internal.queue.repository.InMemoryItemsRepository
import com.ralleria.android.eden.internal.queue.repository.ItemsRepository
import com.ralleria.android.retrofit.DefaultHttpClientFactory
import com.ralleria.android.retrofit.HttpLogLevel
import com.ralleria.android.retrofit.NetworkServicesFactory
import com.ralleria.android.retrofit.RetrofitNetworkServicesFactory

internal class EdenCoreFactory(private val applicationContext: Context) {

    fun create(configuration: EdenConfiguration): EdenCore {
        val appId = applicationContext.packageName
        val platform = PlatformNameProvider(applicationContext).getPlatformName()
        val appContext = AppContext(
                appId = appId,
                appName = configuration.appName,
                brand = configuration.brand,
                platform = platform
        )

        // The heartbeat filter is the only filter, so it alone decides which events are dropped
        // before they are queued.
        val filters = listOf(PlayerHeartbeatFilter(configuration.videoHeartbeatIntervalSeconds))
        val eventsSendQueue = createEventsSendQueue(configuration)
        return EdenCore(appContext, filters, eventsSendQueue)
    }

    private fun createEventsSendQueue(
            configuration: EdenConfiguration
    ): EventsSendQueue {
        // This one instance is shared on purpose. If the sender and the queue each built their own
        // repository, the sender would not see the items the queue stores.
        val itemsRepository = createItemsRepository(configuration)
        val savedItemsMerger = SavedItemsMerger()
        // Each create call builds a fresh network factory and gateway, so two cores made from one
        // factory do not share HTTP clients.
        val eventGateway = createNetworkServicesFactory(configuration.mainUrl)
                .create(EventGateway::class)

        val eventsSender = EventsSender(
                itemsRepository = itemsRepository,
                eventsMerger = savedItemsMerger,
                eventGateway = eventGateway
        )
        val centralAutoEventTask = EventsSendTask(eventsSender)
        val serializer = EventsSerializer(configuration.delete)
        return EventsSendQueue(
                eventsSerializer = serializer,
                itemsRepository = itemsRepository,
                eventsSendTask = centralAutoEventTask
        )
    }

    private fun createItemsRepository(configuration: EdenConfiguration): ItemsRepository {
        // The when covers every CacheStrategy without an else branch, so adding a strategy forces
        // a new case here.
        return when (configuration.cacheStrategy) {
            CacheStrategy.DISABLED -> DeleteOnGetItemsRepository()
            CacheStrategy.IN_MEMORY -> InMemoryItemsRepository()
            // Only the persistent strategy uses the application context. It takes its repository
            // from the Room database singleton, so every core made in the process shares that one
            // store.
            CacheStrategy.PERSISTENT -> EdenDatabase.getDatabase(applicationContext).persistentItemsRepository()
        }
    }

    /**
     * The given address becomes Retrofit's base URL. The HTTP client is set to log at BODY level,
     * and no converter factories are added.
     */
    private fun createNetworkServicesFactory(serverAddress: String): NetworkServicesFactory {
        val httpClientFactory = DefaultHttpClientFactory(
                debugLogLevel = HttpLogLevel.BODY
        )
        return RetrofitNetworkServicesFactory(
                context = applicationContext,
                baseUrl = serverAddress,
                httpClientFactory = httpClientFactory,
                converterFactories = emptyList()
        )
    }
}
