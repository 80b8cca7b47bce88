/*
 * Supplies the access flow roots as an RxJava Single that emits the whole list once or fails.
 */
package com.ralleria.android.auth.internal.accesssettings.repository

import com.ralleria.android.auth.api.accesssettings.model.AccessFlowRoot
import io.reactivex.Single

interface AccessFlowRootsRepository {

    fun getAccessFlowRoots(): Single<List<AccessFlowRoot>>
}
