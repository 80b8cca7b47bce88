/*
 * Extension builders that wrap an ObservableProperty in a DistinctUntilChangedDecorator, using
 * either Functions.areEqual or a comparison the caller supplies.
 */
@file:JvmName("DistinctUntilChangedDecoratorKt")

package com.quadafen.playplex.utils.delegates.observable

fun <ST, TT> ObservableProperty<ST, TT>.distinctUntilChanged(): DistinctUntilChangedDecorator<ST, TT> =
    DistinctUntilChangedDecorator(this, Functions.areEqual)

fun <ST, TT> ObservableProperty<ST, TT>.distinctUntilChanged(
    areEqual: (current: TT, next: TT) -> Boolean
): DistinctUntilChangedDecorator<ST, TT> = DistinctUntilChangedDecorator(this, areEqual)
