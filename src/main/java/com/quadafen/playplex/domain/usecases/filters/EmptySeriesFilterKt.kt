/*
 * Adds a Single extension that drops series without content from a feed's items through
 * EmptySeriesFilter and keeps paginationMetadata unchanged in the rebuilt UniversalItemsFeed.
 */
@file:JvmName("EmptySeriesFilterKt")

package com.quadafen.playplex.domain.usecases.filters

import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.main.model.CoreModel

import io.reactivex.Single

fun Single<UniversalItemsFeed>.filterSeriesWithoutContent() =
    map {
        UniversalItemsFeed(it.items.filterSeriesWithoutContent(), it.paginationMetadata)
    }

private fun List<CoreModel>.filterSeriesWithoutContent() = filter { EmptySeriesFilter.test(it) }
