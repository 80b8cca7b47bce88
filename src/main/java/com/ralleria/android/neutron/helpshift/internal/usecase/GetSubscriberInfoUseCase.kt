/*
 * Works out whether the current user counts as a subscriber, for use as a SubscriberInfo. execute
 * takes the latest auth check from the repository. Only an authorized user whose access method is
 * an in-app purchase goes on to toSubscriberInfo. That method fetches subscription details through
 * the in-app purchase operations and matches one to the purchased product id. A match yields
 * Subscribed, carrying the days elapsed since the access method's createdAt. Every other path
 * yields NotSubscribed.
 */
package com.ralleria.android.neutron.helpshift.internal.usecase

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.helpshift.integrationapi.SubscriberInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class GetSubscriberInfoUseCase @Inject constructor(
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val subscriptionLengthCalculator: SubscriptionLengthCalculator,
    private val inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
    private val getSubscriptionsDetailsUseCaseFactory: GetSubscriptionsDetailsUseCaseFactory
) {

    fun execute(): Single<SubscriberInfo> {
        // The repository is read when execute is called, not on subscription, so resubscribing to
        // the returned Single reuses the same snapshot.
        return Single.just(authCheckInfoRepository.latestAuthCheckInfo)
            .flatMap {
                if (it is AuthCheckInfo.Authorized && isSubscribed(it.contentAccessMethod)) {
                    // The cast holds because isSubscribed has just checked the type, but the
                    // compiler cannot smart cast through that helper.
                    toSubscriberInfo(it.contentAccessMethod as ContentAccessMethod.InAppPurchase)
                } else {
                    toNotSubscribedInfo()
                }
            }
    }

    private fun isSubscribed(contentAccessMethod: ContentAccessMethod?): Boolean {
        return contentAccessMethod is ContentAccessMethod.InAppPurchase
    }

    private fun toSubscriberInfo(contentAccessMethod: ContentAccessMethod.InAppPurchase): Single<SubscriberInfo> {
        // The details use case is created from the operations that executeOnOperations supplies,
        // so the lookup runs only inside that scope.
        return inAppPurchaseOperationsFactory.executeOnOperations {
            getSubscriptionsDetailsUseCaseFactory.create(it).execute().flatMap {
                val currentSubscription = findCurrentSubscription(it, contentAccessMethod)
                if (currentSubscription != null) {
                    toSubscribedInfo(currentSubscription, contentAccessMethod)
                } else {
                    toNotSubscribedInfo()
                }
            }
        }
    }

    // Picks the subscription whose id matches the purchased product.
    fun findCurrentSubscription(
        subscriptionsDetails: OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>,
        contentAccessMethod: ContentAccessMethod.InAppPurchase
    ): NeutronSubscriptionDetailsEntity? {
        // If successData is null, or no entry's id equals productId, this returns null, and the
        // caller falls back to NotSubscribed. When several entries share an id, find returns the
        // first.
        return subscriptionsDetails.successData?.find { it.id == contentAccessMethod.productId }
    }

    fun toSubscribedInfo(
        currentSubscription: NeutronSubscriptionDetailsEntity,
        currentContentAccessMethod: ContentAccessMethod
    ): Single<SubscriberInfo> {
        // The day count comes from the access method's createdAt, not from the subscription
        // details. For example, a purchase created 10 days ago gives Subscribed(10, id).
        return Single.just(
            SubscriberInfo.Subscribed(
                subscriptionLengthCalculator.getNumberOfDaysSubscribed(
                    currentContentAccessMethod.createdAt
                ),
                currentSubscription.id
            )
        )
    }

    fun toNotSubscribedInfo(): Single<SubscriberInfo.NotSubscribed> {
        return Single.just(SubscriberInfo.NotSubscribed)
    }
}
