/*
 * Turns the stream of auth-check results into a stream of subscription labels. Each emitted
 * AuthCheckInfo becomes one string: a promo code display name for a free preview, a product ID for
 * an in-app purchase, or the fixed "No Subscription" text. The free-preview branch needs an
 * asynchronous lookup through AuthSuite, so every branch is a Single and flatMapSingle merges them
 * back into one Observable.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethodType
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.quadafen.util.mapErrorResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import timber.log.Timber
import javax.inject.Inject

class AuthSuiteSubscriptionRepository @Inject constructor(
    private val authSuite: dagger.Lazy<AuthSuite>,
    private val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher
) {

    /**
     * flatMapSingle keeps earlier lookups running when a newer auth state arrives, so labels come
     * out in the order the lookups complete, not the order the auth states arrived.
     */
    fun getSubscriptionSku(): Observable<String> {
        return authCheckInfoSharedStatePublisher
            .latestAuthCheckInfoObservable
            .flatMapSingle { authCheckInfo ->
                when (authCheckInfo) {
                    is AuthCheckInfo.Authorized -> subscriptionSku(authCheckInfo)
                    is AuthCheckInfo.Unauthorized -> NO_SUBSCRIPTION.toSingle()
                }
            }
    }

    private fun subscriptionSku(authorized: AuthCheckInfo.Authorized): Single<String> {
        // Only FREE_PREVIEW and IN_APP_PURCHASE produce a label; every other access method type
        // gives NO_SUBSCRIPTION.
        return when (authorized.contentAccessMethod.type) {
            ContentAccessMethodType.FREE_PREVIEW -> {
                getPromoCodeDisplayName(authorized.contentAccessMethod)
            }
            ContentAccessMethodType.IN_APP_PURCHASE -> {
                getContentAccessMethodProductId(authorized).toSingle()
            }
            else -> NO_SUBSCRIPTION.toSingle()
        }
    }

    /**
     * AuthSuite is resolved lazily here, so it is only obtained once a free-preview lookup
     * actually runs; a failed request is logged, and a missing success payload or display name
     * falls back to NO_SUBSCRIPTION.
     */
    private fun getPromoCodeDisplayName(contentAccessMethod: ContentAccessMethod): Single<String> =
        authSuite.get()
            .freePreviewOperations
            .getPromoCodeDetails(contentAccessMethod.providerUserId)
            .mapErrorResult {
                Timber.e("Error while fetching Promo Code details: $it")
                NO_SUBSCRIPTION
            }
            .map { it.successData?.displayName ?: NO_SUBSCRIPTION }

    private fun getContentAccessMethodProductId(
        authorized: AuthCheckInfo.Authorized
    ): String {
        val contentAccessMethod = authorized.contentAccessMethod
        // The type can read IN_APP_PURCHASE while the object is some other subclass; that case,
        // like a null productId, yields NO_SUBSCRIPTION.
        return (if (contentAccessMethod is ContentAccessMethod.InAppPurchase) {
            contentAccessMethod.productId
        } else {
            null
        }) ?: NO_SUBSCRIPTION
    }

    companion object {
        private const val NO_SUBSCRIPTION = "No Subscription"
    }
}
