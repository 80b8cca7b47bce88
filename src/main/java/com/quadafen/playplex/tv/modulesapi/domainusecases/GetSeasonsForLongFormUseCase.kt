/*
 * Declares a use case that resolves a seasons link into one list of Season values.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Season

import io.reactivex.Single

interface GetSeasonsForLongFormUseCase {
    fun execute(seasonsLink: String): Single<List<Season>>
}
