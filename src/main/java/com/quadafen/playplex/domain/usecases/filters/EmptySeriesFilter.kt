package com.quadafen.playplex.domain.usecases.filters

import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

import io.reactivex.functions.Predicate

/**
 * Accepts every item except series that have no content.
 */
object EmptySeriesFilter : Predicate<CoreModel> {

    /**
     * Non-series items always pass; a series passes only when hasContent is true.
     */
    override fun test(input: CoreModel): Boolean =
        if (input is SeriesItem) {
            input.hasContent
        } else {
            true
        }
}
