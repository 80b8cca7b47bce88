@file:JvmName("Dispatchers")

package tech.priralin.videogateway.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where the use cases run their work and deliver callback/error: a background pool, so the
 * network calls never hold the caller's thread.
 */
internal val applicationDispatcher: CoroutineDispatcher = Dispatchers.Default

/**
 * The app's main looper. Media token providers are asked from here, because they talk to the
 * app's auth layer, which expects its main thread.
 */
internal val mainLoopDispatcher: CoroutineDispatcher = Dispatchers.Main
