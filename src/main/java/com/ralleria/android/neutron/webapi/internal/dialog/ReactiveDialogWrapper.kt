/*
 * The interface is typed by its result, so each kind of dialog decides what its Single emits.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import io.reactivex.Single

/**
 * A dialog shown on subscription, emitting the user's choice.
 */
interface ReactiveDialogWrapper<ResultType> {
    fun show(): Single<ResultType>
}
