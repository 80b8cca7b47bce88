/*
 * Looks up the content access method and its title through the given in-app purchase operations;
 * the Maybe may complete empty.
 */
package com.ralleria.android.neutron.modulesapi.settings.grownups

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import io.reactivex.Maybe

interface GetContentAccessMethodWithTitleUseCase {
    fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Maybe<ContentAccessMethodWithTitle>
}
