/*
 * Picks the text to show as the account title. With a Ralleria account it uses the user's email;
 * otherwise it uses the title of the content access method. The result is a Maybe that may finish
 * with no value.
 */
package com.ralleria.android.neutron.auth.usecase.winback

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase
import com.ralleria.android.neutron.modulesapi.settings.grownups.GetContentAccessMethodWithTitleUseCase
import com.quadafen.util.OperationResult

import io.reactivex.Maybe

import javax.inject.Inject

class GetAccountTitleUseCase @Inject constructor(
    private val currentUserDetailsUseCase: CurrentUserDetailsUseCase,
    private val getContentAccessMethodWithTitleUseCase: GetContentAccessMethodWithTitleUseCase,
) {

    /**
     * isLoggedInWithRalleriaAccount alone chooses the source. appPurchaseOperations is used only
     * on the non-Ralleria path.
     */
    fun execute(appPurchaseOperations: InAppPurchaseOperations, isLoggedInWithRalleriaAccount: Boolean): Maybe<String> =
            if (isLoggedInWithRalleriaAccount) {
                currentUserDetailsUseCase.execute()
                        .map {
                            // An error result is mapped to an empty string, so the filter below
                            // drops it along with a real empty email. Either way the Maybe
                            // completes empty.
                            when (it) {
                                is OperationResult.Success -> it.data.email
                                is OperationResult.Error -> ""
                            }
                        }
                        .filter { it.isNotEmpty() }
            } else {
                // Each item from the access-method use case is reduced to its title, with no
                // filtering of empty values.
                getContentAccessMethodWithTitleUseCase.execute(appPurchaseOperations)
                        .map { it.title }
            }
}
