/*
 * Builders for FilterNotNullDecorator over a nullable property. filterNotNull supplies
 * Functions.alwaysTrue as the predicate, and filterNotNullWith passes the caller's predicate
 * through Functions.forceUnwrap.
 */
@file:JvmName("FilterNotNullDecoratorKt")

package com.quadafen.playplex.utils.delegates.observable

fun <ST, TT : Any> ObservableProperty<ST, TT?>.filterNotNull(): FilterNotNullDecorator<ST, TT> =
    FilterNotNullDecorator(this, Functions.alwaysTrue)

fun <ST, TT : Any> ObservableProperty<ST, TT?>.filterNotNullWith(
    predicate: (new: TT) -> Boolean
): FilterNotNullDecorator<ST, TT> = FilterNotNullDecorator(this, Functions.forceUnwrap(predicate))
