/*
 * Merges the fields of two providers into one list, emitting once both have succeeded.
 */
package com.ralleria.android.neutron.helpshift.internal.issuefields

import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueField
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueFieldsProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class HelpshiftIssueFieldsProviderComposite(
    private val firstHelpshiftIssueFieldsProvider: HelpshiftIssueFieldsProvider,
    private val secondSpecificIssueFieldsProvider: HelpshiftIssueFieldsProvider
) : HelpshiftIssueFieldsProvider {
    override fun getIssueFields(): Single<List<HelpshiftIssueField>> =
        Single.zip(
            firstHelpshiftIssueFieldsProvider.getIssueFields(),
            secondSpecificIssueFieldsProvider.getIssueFields(),
            BiFunction<List<HelpshiftIssueField>, List<HelpshiftIssueField>, List<HelpshiftIssueField>> { firstIssueFields, secondIssueFields ->
                firstIssueFields.union(secondIssueFields).toList()
            }
        )
}
