/*
 * Combines two sources into one stream of reachability events. Every change from the
 * network-interface observable triggers a remote host check, and RemoteHostObserver adds the
 * results of its periodic checks. Both are merged into a BehaviorSubject that keeps the latest
 * event, and subscribers see it through distinctUntilChanged.
 */
package com.ralleria.android.neutron.connectivitymanager.internal

import android.content.Context
import android.net.NetworkInfo

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

internal class NeutronConnectivityManagerImpl(
    networkInterfaceStateObservable: Observable<Connectivity>,
    remoteHostObserver: RemoteHostObserver
) : NeutronConnectivityManager {

    /**
     * Being subscribed in init, it holds the last event, and each new subscriber gets that event
     * at once.
     */
    private val connectivitySubject = BehaviorSubject.create<ConnectivityChangeEvent>()

    constructor(context: Context, remoteHostObserver: RemoteHostObserver) : this(
        ReactiveNetwork.observeNetworkConnectivity(context),
        remoteHostObserver
    )

    override val connectivityChanges: Observable<ConnectivityChangeEvent>
        get() = connectivitySubject.distinctUntilChanged()

    init {
        val netInterfaceObservable: Observable<ConnectivityChangeEvent> =
            networkInterfaceStateObservable.flatMapSingle {
                Timber.d("Internet disconnected, $it, reaching remote host...")
                // flatMapSingle lets checks for successive network changes overlap, so their
                // results may arrive out of order.
                remoteHostObserver.isRemoteHostReachable()
            }.map { status -> ConnectivityChangeEvent(status) }

        Observable.merge(
            remoteHostObserver.remoteHostConnectivityObservable,
            netInterfaceObservable
        )
            .subscribe(connectivitySubject)
    }

    private fun isConnected(connectivity: Connectivity) =
        connectivity.state() == NetworkInfo.State.CONNECTED
}
