/*
 * Lets an Rx subscription chain end by adding its Disposable to a CompositeDisposable.
 */
package com.ralleria.android.pinner

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToDisposables(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
