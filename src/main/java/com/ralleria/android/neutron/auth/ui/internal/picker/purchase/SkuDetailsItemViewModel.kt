/*
 * Prepares the display values for one subscription offer and forwards a tap to the purchase action
 * with the offer's id. All properties are computed once, in declaration order, from the entity and
 * the two formatters. contentDescription must stay below buttonStyle, title and pricePerPeriod
 * because it reads them during construction; declared earlier, it would see them unset.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.usecase.purchase.MonetaryAmountFormatter
import com.ralleria.android.neutron.auth.usecase.purchase.PeriodFormatter
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.TitleSource
import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.domain.model.ButtonStyle

import org.threeten.bp.Period

internal class SkuDetailsItemViewModel(
    priceFormatter: MonetaryAmountFormatter,
    periodFormatter: PeriodFormatter,
    private val subscriptionDetails: NeutronSubscriptionDetailsEntity,
    private val purchaseAction: (productId: String) -> Unit,
) {
    val price = priceFormatter.formatMonetaryAmount(subscriptionDetails.price)
    /**
     * Null when the entity has no subscription period.
     */
    val period = subscriptionDetails.subscriptionPeriod?.let(periodFormatter::formatToString)
    /**
     * A missing style falls back to the detailed layout.
     */
    val buttonStyle: ButtonStyle = subscriptionDetails.buttonStyle ?: ButtonStyle.TEXT_WITH_DETAILS
    /**
     * STORE titles use a fixed string resource rather than the entity's title; CONFIG titles show
     * the entity's title as it is.
     */
    val title: IText = when (subscriptionDetails.titleSource) {
        TitleSource.STORE -> Text.of(R.string.auth_picker_default_sku_title)
        TitleSource.CONFIG -> Text.of(subscriptionDetails.title)
    }
    /**
     * A missing trial is treated as Period.ZERO, so formatToDays always receives a period.
     */
    val trialPeriod = periodFormatter.formatToDays(subscriptionDetails.freeTrialPeriod ?: Period.ZERO)

    /**
     * If price formats to "4.99" and period to "month", the result is "4.99 / month".
     */
    val pricePerPeriod = "$price / $period"

    val contentDescription = createContentDescription()

    fun purchaseItem() {
        purchaseAction(subscriptionDetails.id)
    }

    private fun createContentDescription(): IText {
        // Text-only buttons pass an empty price, so the description carries the title without
        // price details.
        val priceDescription = when (buttonStyle) {
            ButtonStyle.TEXT_ONLY -> ""
            ButtonStyle.TEXT_WITH_DETAILS -> pricePerPeriod
        }
        // Wraps the button template with the title and price text keyed as subscriptionTitle and
        // pricePerPeriod.
        val contentDescription = Text.of(
            Text.of(R.string.auth_content_description_sku_button),
            mapOf(
                "subscriptionTitle" to title,
                "pricePerPeriod" to Text.of(priceDescription),
            )
        )
        return contentDescription
    }
}
