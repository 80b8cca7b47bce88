/*
 * Builds the winback subscription screen data as one reactive result. Inside the purchase
 * operations supplied by the factory, it loads promotion subscription details and keeps the first
 * entry only if that entry has an introductory offer or a free trial. It then combines that entry
 * with the initialization info to form the screen data. Next it tries to add an account title and
 * optional screen content such as images and descriptions. Only failures while loading or choosing
 * the subscription end in a GenericError; failures for the title or the content fall back to the
 * data already built.
 */
package com.ralleria.android.neutron.auth.usecase.winback

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.GetWinbackSubscriptionScreenDataUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import com.quadafen.util.mapErrorResult
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single

import javax.inject.Inject

class GetWinbackSubscriptionScreenDataUseCaseImpl @Inject constructor(
    private val inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
    private val getSubscriptionsDetailsUseCaseFactory: GetSubscriptionsDetailsUseCaseFactory,
    private val getAccountTitleUseCase: GetAccountTitleUseCase,
    private val getScreenForWinbackUseCase: GetScreenForWinbackUseCase
) : GetWinbackSubscriptionScreenDataUseCase {

    /**
     * The steps run in order, and each flatMapOnSuccess or mapSuccessResult step runs only while
     * the result is still a success. Any error from the subscription lookup is replaced by a new
     * GenericError, so its original details are lost.
     */
    override fun execute(initializationInfo: InitializationInfo): Single<OperationResult<WinbackSubscriptionScreenData, GenericError>> {
        return inAppPurchaseOperationsFactory
            .executeOnOperations { appPurchaseOperations ->
                getSubscriptionsDetailsUseCaseFactory.createGetPromotionSubscriptionsDetailsUseCase(appPurchaseOperations)
                    .execute()
                    .mapErrorResult { GenericError() }
                    .mapToNeutronSubscriptionDetails()
                    .mapSuccessResult { mapNeutronSubscriptionDetailsToScreenData(initializationInfo, it) }
                    .flatMapOnSuccess { getAccountTitle(it, appPurchaseOperations) }
                    .addOptionalScreenData()
            }
    }

    /**
     * Only index 0 is checked. For example, a list of [A with neither an offer nor a trial, B with
     * a trial] gives an error even though B qualifies. An empty list also gives a GenericError,
     * and an upstream error is passed on unchanged.
     */
    private fun Single<OperationResult<List<NeutronSubscriptionDetailsEntity>, GenericError>>.mapToNeutronSubscriptionDetails(): Single<OperationResult<NeutronSubscriptionDetailsEntity, GenericError>> {
        return flatMap {
            when (it) {
                is OperationResult.Success -> {
                    if (it.data.isNotEmpty()) {
                        val neutronSubscriptionDetails = it.data[0]

                        if (neutronSubscriptionDetails.supportsWinback()) {
                            Single.just(neutronSubscriptionDetails.toOperationSuccess())
                        } else {
                            Single.just(GenericError().toOperationError())
                        }
                    } else {
                        Single.just(GenericError().toOperationError())
                    }
                }

                is OperationResult.Error -> Single.just( it.errorData.toOperationError())
            }
        }
    }

    /**
     * mapNeutronSubscriptionDetailsToScreenData relies on this check, because it reads
     * freeTrialPeriod with !! whenever there is no introductory offer.
     */
    private fun NeutronSubscriptionDetailsEntity.supportsWinback(): Boolean =
        introductoryOffer != null || freeTrialPeriod != null

    /**
     * Any error from the title lookup is turned into a success with the screen data unchanged, so
     * a missing title never fails the whole screen.
     */
    private fun getAccountTitle(screenData: WinbackSubscriptionScreenData, inAppPurchaseOperations: InAppPurchaseOperations): Single<OperationResult<WinbackSubscriptionScreenData, GenericError>> {
        return getAccountTitleUseCase
            .execute(inAppPurchaseOperations, screenData.isLoggedInWithRalleriaAccount)
            .toSingle()
            .map { screenData.copy(accountTitle = it).toOperationSuccess<WinbackSubscriptionScreenData, GenericError>() }
            .onErrorReturnItem(screenData.toOperationSuccess())

    }

    /**
     * This runs only after the earlier steps succeed. Both an Error result and a thrown error keep
     * the existing data, so this extra content is optional.
     */
    private fun Single<OperationResult<WinbackSubscriptionScreenData, GenericError>>.addOptionalScreenData(): Single<OperationResult<WinbackSubscriptionScreenData, GenericError>> {
        return flatMapOnSuccess { data ->
            getScreenForWinbackUseCase.execute()
                .map {
                    // Only a success replaces backgroundImages, shortDescription and description;
                    // every other field stays as it was.
                    when (it) {
                        is OperationResult.Success -> data.copy(
                            backgroundImages = it.data.images,
                            shortDescription = it.data.shortDescription,
                            description = it.data.description
                        )
                        is OperationResult.Error -> data
                    }.toOperationSuccess<WinbackSubscriptionScreenData, GenericError>()
                }
                .onErrorReturnItem(data.toOperationSuccess())
        }
    }

    private fun mapNeutronSubscriptionDetailsToScreenData(
        initializationInfo: InitializationInfo,
        neutronSubscriptionDetails: NeutronSubscriptionDetailsEntity
    ): WinbackSubscriptionScreenData {
        val deeplinkData = initializationInfo.deeplinkData
        // isFirstAppLaunch is true exactly when the info is Authorized.
        val isFirstAppLaunch = initializationInfo is InitializationInfo.Authorized
        // Only NotAuthorized carries an expiry state; Authorized always maps to NO_INFORMATION.
        val state = when (initializationInfo) {
            is InitializationInfo.NotAuthorized -> initializationInfo.authExpireState
            is InitializationInfo.Authorized -> AuthExpireState.NO_INFORMATION
        }
        val isLoggedInWithRalleriaAccount = initializationInfo.isLoggedInWithRalleriaAccount

        val offer = neutronSubscriptionDetails.introductoryOffer
        // The offer's period takes priority. For example, if introductoryOffer is null and
        // freeTrialPeriod is set, the trial period is used. The !! cannot fail here because only
        // entities that pass supportsWinback reach this point.
        val trialPeriod = offer?.period ?: neutronSubscriptionDetails.freeTrialPeriod!!

        // The arguments are positional, so their order must match the
        // WinbackSubscriptionScreenData constructor.
        return WinbackSubscriptionScreenData(
            state,
            isLoggedInWithRalleriaAccount,
            isFirstAppLaunch,
            deeplinkData,
            neutronSubscriptionDetails,
            trialPeriod
        )
    }
}
