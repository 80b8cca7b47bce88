/*
 * Wraps the Appboy SDK: configure builds and applies an AppboyConfig, then keeps the Braze user in
 * step with the signed-in account by subscribing to auth check updates. The internal constructor
 * takes the SDK instance and the config step as functions, so the injected constructor binds them
 * to the application while other callers can supply their own. The subscription is held in the
 * singleton disposables, and custom events go through the same SDK provider.
 */
package com.ralleria.android.neutron.braze.internal

import android.app.Application
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.models.outgoing.AppboyProperties
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class BrazeWrapper internal constructor(
    private val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    private val disposables: SingletonDisposables,
    private val appboyProvider: () -> Appboy,
    private val appboyConfigApplier: (AppboyConfig) -> Unit
) {
    @Inject constructor(
        application: Application,
        authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
        disposables: SingletonDisposables
    ) : this(
        authCheckInfoSharedStatePublisher,
        disposables,
        {
            Appboy.getInstance(application)
        },
        {
            Appboy.configure(application, it)
        }
    )

    internal fun configure(apiKey: String, brazeConfig: BrazeConfig, notificationIcon: String?) {
        applyAppboyConfig(
            apiKey,
            brazeConfig.fcmSenderId,
            brazeConfig.shouldAutoregisterForPush,
            notificationIcon
        )
        // Runs after the config has been applied, so changeUser reaches an SDK that is already
        // configured.
        registerAuthInfoObserver()
    }

    private fun applyAppboyConfig(apiKey: String, fcmSenderId: String?, shouldAutoregisterForPush: Boolean?, notificationIcon: String?) {
        AppboyConfig.Builder().apply {
            setApiKey(apiKey)
            setCustomEndpoint("sdk.iad-06.braze.com")

            // Push settings, deep link handling and the small icon are set only when a sender id
            // is present; a null autoregister flag leaves the builder's default.
            if (fcmSenderId != null) {
                setFirebaseCloudMessagingSenderIdKey(fcmSenderId)

                if (shouldAutoregisterForPush != null) {
                    setIsFirebaseCloudMessagingRegistrationEnabled(shouldAutoregisterForPush)
                }

                setHandlePushDeepLinksAutomatically(true)
                setSmallNotificationIcon(notificationIcon)
            }
        }.build().also {
            appboyConfigApplier(it)
        }
    }

    private fun registerAuthInfoObserver() {
        disposables += getDistinctAccountId()
            .subscribe(::changeUser)
    }

    /**
     * Auth infos without an account id are dropped and repeats of the same id are skipped, so
     * changeUser runs only when the id changes; for example, A, then none, then A gives one call.
     */
    private fun getDistinctAccountId() = authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
        .flatMapMaybe {
            it.accountId?.let { accountId ->
                Maybe.just(accountId)
            } ?: Maybe.empty()
        }
        .distinctUntilChanged()

    private fun changeUser(userId: String) {
        appboyProvider().changeUser(userId)
    }

    fun createLifecycleCallbackListener(): Application.ActivityLifecycleCallbacks = AppboyLifecycleCallbackListener()

    fun logCustomEvent(eventName: String, eventParams: Map<String, Any>? = null) {
        // With params, the map is wrapped as JSON properties; a null map logs the bare event name.
        eventParams?.let {
            JSONObject(it).let(::AppboyProperties).let {
                appboyProvider().logCustomEvent(eventName, it)
            }
        } ?: appboyProvider().logCustomEvent(eventName)
    }
}
