/*
 * Disposables are gathered in one CompositeDisposable and released together. dispose calls clear
 * rather than dispose, so the container keeps accepting later additions.
 */
package com.sybenia.shared.singleton.disposer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingletonDisposables @Inject constructor() {
    private val disposables = CompositeDisposable()

    operator fun plusAssign(disposable: Disposable) {
        disposables += disposable
    }

    fun dispose() = disposables.clear()
}
