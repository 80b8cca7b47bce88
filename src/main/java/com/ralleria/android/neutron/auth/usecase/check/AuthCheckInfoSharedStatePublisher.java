/*
 * The stream is an Observable, not a Single, so a subscriber keeps receiving AuthCheckInfo values
 * for as long as it stays subscribed. The repository half of the interface holds the state that is
 * emitted.
 */
package com.ralleria.android.neutron.auth.usecase.check;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;

import io.reactivex.Observable;

/**
 * The auth check info repository that also publishes each new auth check info. Declared in Java, as
 * callers read the stream both as getLatestAuthCheckInfoObservable() and as the property
 * latestAuthCheckInfoObservable.
 */
public interface AuthCheckInfoSharedStatePublisher extends AuthCheckInfoRepository {
    Observable<AuthCheckInfo> getLatestAuthCheckInfoObservable();
}
