package com.ralleria.android.neutron.helpshift.integrationapi

import io.reactivex.Single

interface HelpshiftIssueFieldsProvider {
    fun getIssueFields(): Single<List<HelpshiftIssueField>>

    /**
     * A null value adds nothing, so absent data leaves out the field rather than adding an empty
     * one. Returns the same list for chaining.
     */
    fun MutableList<HelpshiftIssueField>.addIfValuePresent(
        value: String?,
        fieldFactory: (value: String) -> HelpshiftIssueField
    ) =
        apply {
            if (value != null) {
                add(fieldFactory(value))
            }
        }

    fun MutableList<HelpshiftIssueField>.addSubscriberInfo(subscriberInfo: SubscriberInfo) =
        apply {
            // NotSubscribed adds no fields. Subscribed adds the product id, then the day count as
            // a number field.
            when (subscriberInfo) {
                is SubscriberInfo.Subscribed -> {
                    add(
                        HelpshiftIssueField.createSingleLine(
                            SUBSCRIPTION_TYPE,
                            subscriberInfo.productId
                        )
                    )
                    add(
                        HelpshiftIssueField.createNumber(
                            SUBSCRIPTION_LENGTH,
                            subscriberInfo.daysSubscribed
                        )
                    )
                }
                SubscriberInfo.NotSubscribed -> Unit
            }
        }
}
