/*
 * Strategies passed to CachedPolicyRepository.getPolicy to choose where a policy is read from.
 */
package com.sybenia.android.neutron.modulesapi.legal

/**
 * How a legal document is read: from the server only, from the server into the cache, or from the
 * cache with the server as fallback.
 */
enum class CachingPolicyStrategy {
    SKIP_CACHE,
    REFRESH_CACHE,
    READ_CACHE_WITH_FALLBACK
}
