/*
 * Fetches the avatar images from the given URL through the repository and wraps the list in an
 * OperationResult. Any failure from the repository becomes an error result, so the returned Single
 * emits a value instead of failing.
 */
package com.ralleria.android.neutron.domain.usecase.internal

import com.ralleria.android.neutron.modulesapi.domain.usecase.GetAvatarsUseCase
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.Image
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

internal class GetAvatarsUseCaseImpl(
    private val repository: StaticEndpointRepository
) : GetAvatarsUseCase {

    override fun execute(avatarsUrl: String): Single<OperationResult<List<Image>, Throwable>> {
        return repository.getAvatars(avatarsUrl)
            .map { it.toOperationSuccess<List<Image>, Throwable>() }
            .onErrorReturn { it.toOperationError() }
    }
}
