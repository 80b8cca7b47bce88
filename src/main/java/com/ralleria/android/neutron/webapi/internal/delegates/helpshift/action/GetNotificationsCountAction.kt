/*
 * Answers a page's request for the Helpshift notification count by taking the first value the
 * provider's stream emits and passing it to the named JavaScript callback on the main thread. Each
 * request's subscription is kept in one CompositeDisposable. The action clears it when the
 * lifecycle it registered with at construction reaches onDestroy, which drops pending requests.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.helpshift.action

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

@WebApiScope
class GetNotificationsCountAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val helpshiftNotificationsCountProvider: HelpshiftNotificationsCountProvider,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    init {
        // Registering in init means each instance observes the lifecycle without extra calls.
        lifecycle.addObserver(this)
    }

    fun execute(callbackName: String) {
        // Only the first count is sent, so later changes never reach the page.
        disposables += helpshiftNotificationsCountProvider.notificationsCount
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count -> jsExecutor.executeJsFunction(callbackName, count) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes current subscriptions but leaves the container usable for later execute
        // calls.
        disposables.clear()
    }
}
