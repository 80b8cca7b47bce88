/*
 * A stateless function object. Invoking it writes one debug line through Timber and changes
 * nothing else.
 */
package com.ralleria.android.neutron.core.ui.splash

import timber.log.Timber

/**
 * What SplashPrefetcher does once the content prefetch has finished: it only logs it.
 */
internal object SplashPrefetcherOnComplete : () -> Unit {
    override fun invoke() {
        Timber.d("SplashPrefetcher finished prefetching offline data")
    }
}
