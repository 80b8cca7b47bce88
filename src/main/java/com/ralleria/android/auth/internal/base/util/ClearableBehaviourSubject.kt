/*
 * Holds the latest item for new subscribers, as a BehaviorSubject does. It stores each item inside
 * a wrapper so that an empty wrapper can stand in for a cleared value.
 */
package com.ralleria.android.auth.internal.base.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

// BehaviorSubject whose current value can be cleared.
class ClearableBehaviourSubject<T : Any> : Observer<T> {
    private val internalSubject: BehaviorSubject<ItemWrapper<T>> = BehaviorSubject.create()

    override fun onNext(item: T) {
        internalSubject.onNext(ItemWrapper(item))
    }

    override fun onError(error: Throwable) {
        internalSubject.onError(error)
    }

    override fun onSubscribe(disposable: Disposable) {
        internalSubject.onSubscribe(disposable)
    }

    override fun onComplete() {
        internalSubject.onComplete()
    }

    /**
     * Filters out the cleared marker. After clearSubjectValue, new subscribers get nothing until
     * the next onNext, and existing subscribers see no emission for the clear.
     */
    fun asObservable(): Observable<T> = internalSubject.filter { it.item != null }.map { it.item!! }

    fun clearSubjectValue() {
        internalSubject.onNext(ItemWrapper(null))
    }

    // A null item marks a cleared value.
    private class ItemWrapper<T>(val item: T?)
}
