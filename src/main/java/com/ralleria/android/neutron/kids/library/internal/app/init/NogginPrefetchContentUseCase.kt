/*
 * Adapts the splash prefetch contract to this app by running the offline prefetch and then the
 * cache policy step. The first step turns its own failures into error results instead of failing
 * the Single, so flatMap still reaches the cache policy call after a failed prefetch.
 * ignoreElement then drops both results. The Completable fails only if the cache policy Single
 * errors.
 */
package com.ralleria.android.neutron.kids.library.internal.app.init

import com.sybenia.android.neutron.legal.usecase.CachePolicyUseCase
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase

import io.reactivex.Completable

/**
 * Prefetches the offline content and then refreshes the cache policy.
 */
class NogginPrefetchContentUseCase(
    private val prefetchOfflineContentUseCase: PrefetchOfflineContentUseCase,
    private val cachePolicyUseCase: CachePolicyUseCase
) : PrefetchContentUseCase {

    override fun execute(): Completable {
        return prefetchOfflineContentUseCase.execute()
            .flatMap { cachePolicyUseCase.execute() }
            .ignoreElement()
    }
}
