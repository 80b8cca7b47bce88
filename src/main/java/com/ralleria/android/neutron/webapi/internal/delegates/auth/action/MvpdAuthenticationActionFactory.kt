/*
 * Collects the injected pieces an MvpdAuthenticationAction needs, so the caller supplies only the
 * stream of activity results. The flattener factory is the @WebApiDependency-qualified binding,
 * kept apart from any unqualified binding the app makes.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Builds the TV-provider login action, which waits for its result on the screen's activity results.
 */
class MvpdAuthenticationActionFactory @Inject constructor(
    private val authSuite: AuthSuite,
    private val jsExecutor: JsExecutor,
    private val uiComponent: AndroidUiComponent,
    @WebApiDependency private val entityFlattenerFactory: EntityFlattener.Factory
) {
    /**
     * Each call makes a new action; mvpdOperations is read from authSuite each time and is not
     * cached here.
     */
    fun create(webApiActivityResults: Observable<ActivityResult>): MvpdAuthenticationAction =
        MvpdAuthenticationAction(
            jsExecutor,
            webApiActivityResults,
            uiComponent,
            authSuite.mvpdOperations,
            entityFlattenerFactory
        )
}
