/*
 * Offers a chained eager() call that wraps an ObservableProperty.Source in an EagerDecorator.
 */
@file:JvmName("EagerDecoratorKt")

package com.quadafen.playplex.utils.delegates.observable

fun <ST> ObservableProperty.Source<ST>.eager(): EagerDecorator<ST> = EagerDecorator(this)
