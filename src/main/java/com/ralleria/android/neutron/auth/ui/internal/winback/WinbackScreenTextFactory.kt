/*
 * Builds the texts of the winback subscription screen as IText values: string resources paired
 * with maps of placeholder values, filled from the offer period and from a price formatted by
 * MonetaryAmountFormatter. Header and subtitle can take a remote template.
 * createFormattedTextTemplate accepts that template only when each brace placeholder in it is
 * among the keys passed in, and otherwise falls back to the local string resource. The subscribe
 * button uses remote text as is when it is present. The factory keeps no state of its own beyond
 * its three injected helpers.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import androidx.annotation.StringRes
import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.usecase.purchase.MonetaryAmountFormatter
import com.ralleria.android.neutron.auth.usecase.purchase.PeriodFormatter
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder
import com.ralleria.android.neutron.commons.utils.LegalTextStyle
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import javax.inject.Inject
import org.threeten.bp.Period

internal class WinbackScreenTextFactory @Inject constructor(
    private val legalTextBuilder: LegalTextBuilder,
    private val periodFormatter: PeriodFormatter,
    private val priceFormatter: MonetaryAmountFormatter
) {

    /**
     * Hands three resource texts, an empty text, the two click callbacks and a link style (colour,
     * font size, semibold font) to LegalTextBuilder, which builds the clickable result.
     */
    fun createLegalLinks(
        onTermsOfUseClick: () -> Unit,
        onPrivacyPolicyClick: () -> Unit
    ): CharSequence =
        legalTextBuilder.buildLegalText(
            Text.of(R.string.auth_winback_subscription_legal_link),
            Text.of(R.string.auth_winback_subscription_privacy_policy),
            Text.of(R.string.auth_winback_subscription_terms_of_use),
            Text.of(""),
            onTermsOfUseClick,
            onPrivacyPolicyClick,
            LegalTextStyle(
                R.color.p3Link01,
                R.dimen.auth_winback_subscription_link_font_size,
                R.font.font_semibold
            )
        )

    /**
     * Every days value here and below is the days component of period only, because Period.days
     * ignores months and years: P10D gives "10" but P1M gives "0".
     */
    fun createContentText(period: Period, price: MonetaryAmount): IText =
        Text.of(
            Text.of(R.string.auth_winback_subscription_content_text),
            mapOf(
                Placeholders.DAYS_PLACEHOLDER to Text.of(period.days.toString()),
                placeholderNames.AuthApp to Text.of(R.string.auth_app_name),
                Placeholders.PRICE_PLACEHOLDER to createPriceText(price),
                Placeholders.BRAND_PLACEHOLDER to Text.of(R.string.brand_name_template),
                Placeholders.TERMS_OF_USE_PLACEHOLDER to
                    Text.of(R.string.auth_winback_subscription_terms_of_use),
                Placeholders.TERMS_LINK_PLACEHOLDER to Text.of(R.string.auth_winback_subscription_terms_link),
                Placeholders.PRIVACY_POLICY_PLACEHOLDER to Text.of(R.string.auth_winback_subscription_privacy_policy),
                Placeholders.BR_PLACEHOLDER to Text.of("\n")
            )
        )

    fun createConfirmDismissDialogTitle(): IText = Text.of(R.string.auth_winback_subscription_are_you_sure)

    /**
     * Fills the daysCount key, not days, with the same period.days value.
     */
    fun createConfirmDismissDialogMessage(period: Period): IText =
        Text.of(
            Text.of(R.string.auth_winback_subscription_press_back_to_return_to_your_days_offer),
            mapOf(Placeholders.DAYS_COUNT_PLACEHOLDER to Text.of(period.days.toString()))
        )

    fun createConfirmDismissDialogNegativeButtonText(): IText =
        Text.of(R.string.auth_winback_subscription_back)

    fun createConfirmDismissDialogPositiveButtonText(): IText =
        Text.of(R.string.auth_winback_subscription_continue)

    fun createBrandImageAccessibilityDescriptionText(): IText = Text.of(R.string.brand_name_template)

    /**
     * A non-null remoteText is returned untouched, with no placeholder check, unlike header and
     * subtitle. Only when it is null is the local resource filled with the formatted price and
     * PeriodFormatter's rendering of period.
     */
    fun createSubscribeButtonText(
        remoteText: IText?,
        period: Period,
        price: MonetaryAmount
    ): IText {
        return if (remoteText == null) {
            Text.of(
                Text.of(R.string.auth_winback_subscription_subscribe_button),
                mapOf(
                    Placeholders.PRICE_PLACEHOLDER to createPriceText(price),
                    Placeholders.SUBSCRIPTION_PERIOD_PLACEHOLDER to
                        Text.of(periodFormatter.formatToString(period))
                )
            )
        } else {
            remoteText
        }
    }

    fun createHeaderTitle(remoteTemplateCandidate: String?, period: Period): IText {
        // The keys of this map are also the only placeholders a remote header template may
        // contain, so adding a key here widens which remote text is accepted.
        val values =
            mapOf(
                Placeholders.DAYS_PLACEHOLDER to Text.of(period.days.toString()),
                placeholderNames.Name to Text.of(R.string.auth_app_name)
            )
        return Text.of(
            createFormattedTextTemplate(
                remoteTemplateCandidate,
                values.keys,
                R.string.auth_winback_subscription_header
            ),
            values
        )
    }

    fun createSubtitle(
        remoteTemplateCandidate: String?,
        period: Period,
        price: MonetaryAmount
    ): IText {
        // A remote subtitle may use only {brand}, {days}, {br} and {price}. For example, "Try
        // {days} days{br}then {price}" is accepted, while a template containing {name} falls back
        // to the subtitle resource.
        val values =
            mapOf(
                Placeholders.BRAND_PLACEHOLDER to Text.of(R.string.brand_name_template),
                Placeholders.DAYS_PLACEHOLDER to Text.of(period.days.toString()),
                Placeholders.BR_PLACEHOLDER to Text.of("\n"),
                Placeholders.PRICE_PLACEHOLDER to createPriceText(price)
            )
        return Text.of(
            createFormattedTextTemplate(
                remoteTemplateCandidate,
                values.keys,
                R.string.auth_winback_subscription_subtitle
            ),
            values
        )
    }

    // The remote template is used only when every placeholder in it is one of the available ones.
    private fun createFormattedTextTemplate(
        remoteTemplateCandidate: String?,
        availableTextPlaceholders: Collection<String>,
        @StringRes defaultTextStringRes: Int
    ): IText {
        // A null candidate, or one that fails the check, yields the string resource. Keys are
        // wrapped as "{key}" because the regex below returns its matches with their braces
        // included.
        return remoteTemplateCandidate?.takeIf { text ->
            isTextTemplateValid(text, availableTextPlaceholders.map { "{$it}" })
        }?.let { Text.of(it) } ?: Text.of(defaultTextStringRes)
    }

    private fun isTextTemplateValid(
        candidate: String,
        availablePlaceholders: List<String>
    ): Boolean {
        // The match is non-greedy, so "{days} for {price}" yields "{days}" and "{price}"
        // separately rather than one span from the first brace to the last.
        val foundPlaceholders =
            Regex("\\{(.*?)\\}").findAll(candidate).map {
                it.value
            }
        // all is true on an empty sequence, so a candidate with no braces at all always passes and
        // is shown verbatim.
        return foundPlaceholders.all { foundElement ->
            availablePlaceholders.contains(foundElement)
        }
    }

    private fun createPriceText(price: MonetaryAmount): IText = Text.of(priceFormatter.formatMonetaryAmount(price))

    /**
     * Keys are stored without braces: the value maps use them bare, and validation adds the
     * braces.
     */
    private object Placeholders {
        const val DAYS_COUNT_PLACEHOLDER = "daysCount"
        const val PRICE_PLACEHOLDER = "price"
        const val DAYS_PLACEHOLDER = "days"
        const val BR_PLACEHOLDER = "br"
        const val BRAND_PLACEHOLDER = "brand"
        const val TERMS_OF_USE_PLACEHOLDER = "termsOfUse"
        const val TERMS_LINK_PLACEHOLDER = "termsLink"
        const val PRIVACY_POLICY_PLACEHOLDER = "privacyPolicy"
        const val SUBSCRIPTION_PERIOD_PLACEHOLDER = "subscriptionPeriod"
    }

    private object placeholderNames {
        const val AuthApp = "appName"
        const val Name = "name"
    }
}
