/*
 * Turns the content access method and its title into a SettingsAuthModel. execute hands the
 * purchase operations to the title use case and maps each emitted value; an empty Maybe stays
 * empty and errors pass through unchanged. The mapping picks the action to offer, the cobranding
 * logo and, for in-app purchases only, a product id.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.getCobranding
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.neutron.modulesapi.settings.grownups.ContentAccessMethodWithTitle
import com.ralleria.android.neutron.modulesapi.settings.grownups.GetContentAccessMethodWithTitleUseCase
import io.reactivex.Maybe
import javax.inject.Inject

class GetAuthProviderUseCase @Inject constructor(
    private val getContentAccessMethodWithTitleUseCase: GetContentAccessMethodWithTitleUseCase
) {

    fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Maybe<SettingsAuthModel> {
        return getContentAccessMethodWithTitleUseCase.execute(
            inAppPurchaseOperations
        ).map { toSettingsAuthModel(it) }
    }

    private fun toSettingsAuthModel(withTitle: ContentAccessMethodWithTitle): SettingsAuthModel {
        val contentAccessMethod = withTitle.contentAccessMethod
        return SettingsAuthModel(
            providerTitle = withTitle.title,
            providerAction = when {
                // Order matters: an in-app purchase always gets MANAGE_SUBSCRIPTIONS, even when
                // droppable; any other method gets DROP_ACCESS when droppable, otherwise no action
                // (null).
                contentAccessMethod is ContentAccessMethod.InAppPurchase -> ProviderAction.MANAGE_SUBSCRIPTIONS
                contentAccessMethod.droppable -> ProviderAction.DROP_ACCESS
                else -> null
            },
            providerLogoUrl = contentAccessMethod.getCobranding()?.logoUrl,
            productId = (contentAccessMethod as? ContentAccessMethod.InAppPurchase)?.productId
        )
    }
}
