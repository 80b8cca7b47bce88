/*
 * Contract for loading a list of images from a URL, wrapped as an OperationResult in a Single.
 */
package com.ralleria.android.neutron.modulesapi.domain.usecase

import com.quadafen.playplex.domain.model.Image
import com.quadafen.util.OperationResult

import io.reactivex.Single

interface GetAvatarsUseCase {
  fun execute(avatarsUrl: String): Single<OperationResult<List<Image>, Throwable>>
}
