/*
 * Builders for DoOnNextDecorator. doOnNext discards the previous value before calling back, while
 * doOnNextWithPrevious passes both values to the callback.
 */
@file:JvmName("DoOnNextDecoratorKt")

package com.quadafen.playplex.utils.delegates.observable

fun <ST, TT> ObservableProperty<ST, TT>.doOnNext(doOnNext: (TT) -> Unit): DoOnNextDecorator<ST, TT> =
    DoOnNextDecorator(this) { _, new -> doOnNext.invoke(new) }

fun <ST, TT> ObservableProperty<ST, TT>.doOnNextWithPrevious(
    doOnNext: (previous: TT, next: TT) -> Unit
): DoOnNextDecorator<ST, TT> = DoOnNextDecorator(this, doOnNext)
