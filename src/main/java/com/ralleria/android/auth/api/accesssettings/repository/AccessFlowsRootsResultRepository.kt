/*
 * Declares access to the access flows the server offers.
 */
package com.ralleria.android.auth.api.accesssettings.repository

import com.ralleria.android.auth.api.accesssettings.model.AccessFlowRoot
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The ways to get access (in-app purchase, TV provider, free preview...) the server offers here.
 */
interface AccessFlowsRootsResultRepository {

    /**
     * Failures come back as a NetworkErrorModel in the result.
     */
    fun getAccessFlowRoots(): Single<OperationResult<List<AccessFlowRoot>, NetworkErrorModel>>
}
