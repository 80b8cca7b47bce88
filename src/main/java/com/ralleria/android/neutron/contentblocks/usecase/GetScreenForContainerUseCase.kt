/*
 * Loads the container's screen from the static endpoint repository and keeps only the modules the
 * container can show. The screen URL gets an authorization parameter from the latest auth check.
 * Modules are then filtered off the calling thread, and failures are logged and turned into an
 * error result instead of an error in the stream.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.TemplateType
import com.quadafen.playplex.utils.addIsAuthorizedParam
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class GetScreenForContainerUseCase @Inject constructor(
    private val repository: StaticEndpointRepository,
    private val containerConfig: InitialContainerConfig,
    private val authCheckRepo: AuthCheckInfoRepository,
    private val editorialRowConfig: EditorialRowConfig
) {
    fun execute(): Single<OperationResult<Screen, Unit>> {

        // The auth flag is read when execute is called, not when the Single is subscribed.
        return repository.getScreen(
            containerConfig.screenUrl.addIsAuthorizedParam(authCheckRepo.isLatestAuthCheckInfoAuthorized())
        )
            .observeOn(Schedulers.computation())
            .map { filterSupportedModules(it) }
            .map { it.toOperationSuccess<Screen, Unit>() }
            .onErrorReturn { e ->
                Timber.e(e)
                Unit.toOperationError()
            }
    }

    /**
     * Example: modules [FEATURED_GRID, X, EDITORIAL_CONTENT_CAROUSEL] with editorial rows disabled
     * give [FEATURED_GRID]; only X is logged as unsupported.
     */
    private fun filterSupportedModules(screen: Screen): Screen {
        var filteredModules =
            screen.modules.filter {
                val isSupported =
                    it.templateType == TemplateType.FEATURED_GRID ||
                            it.templateType == TemplateType.REGULAR_GRID ||
                            it.templateType == TemplateType.EDITORIAL_CONTENT_CAROUSEL
                if (!isSupported) {
                    Timber.e("Unsupported templateType=${it.templateType} for module with id=${it.id}")
                }
                isSupported
            }

        if (!editorialRowConfig.isEnabled) {
            filteredModules = filteredModules.filterNot { it.templateType == TemplateType.EDITORIAL_CONTENT_CAROUSEL }
        }

        // copy keeps every other screen field and swaps in only the filtered modules.
        return screen.copy(modules = filteredModules)
    }
}
