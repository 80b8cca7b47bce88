/*
 * Builds a legal notice from a templated text by filling in the terms, privacy and app-name
 * placeholders. It then turns the terms and privacy phrases into clickable spans that call back
 * into the caller. Link styling comes from a caller-supplied LegalTextStyle resolved against the
 * Context, or falls back to a bold font.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.modulesapi.common.IText
import javax.inject.Inject

class LegalTextBuilder @Inject constructor(
    private val resources: Resources,
    private val clickableTextFactory: ClickableTextFactory,
    private val context: Context,
) {
    /**
     * The phrases are found in the already formatted text, so a link exists only if its resolved
     * string appears there. indexOf takes the first match, so if a phrase also appears earlier,
     * for example inside the app name, only that first occurrence is linked.
     */
    fun buildLegalText(
        legalText: IText,
        privacyPolicyText: IText,
        termsOfUseText: IText,
        appNameText: IText,
        onTermsOfUseClick: () -> Unit,
        onPrivacyPolicyClick: () -> Unit,
        linkTextStyle: LegalTextStyle? = null
    ): CharSequence {
        val termsOfUse = termsOfUseText.get(resources)
        val privacyPolicyString = privacyPolicyText.get(resources)

        val formattedText = Text.of(
            legalText,
            mapOf(
                "termsOfUse" to termsOfUseText,
                "privacyAndCookiesPolicies" to privacyPolicyText,
                "appName" to appNameText,
                "br" to Text.of("\n")
            )
        ).get(resources)

        val termsIndex = formattedText.indexOf(termsOfUse.toString())
        val privacyIndex = formattedText.indexOf(privacyPolicyString.toString())

        val clickableTextStyle: ClickableTextStyle = linkTextStyle?.let { toClickableTextStyle(it) } ?: ClickableTextStyle(
            typeface = ResourcesCompat.getFont(context, R.font.font_bold)
        )

        // An index of -1 means the terms phrase is absent: the text passes through unchanged and
        // the terms callback is never attached.
        val clickableTosText: CharSequence = if (termsIndex != -1) {
            formattedText.clickable(clickableTextFactory, termsIndex, termsIndex + termsOfUse.length, clickableTextStyle) {
                onTermsOfUseClick()
            }
        } else {
            formattedText
        }
        // The privacy link is applied to the already linked text so both spans coexist;
        // privacyIndex was measured on formattedText and is reused here.
        val clickablePrivacyText: CharSequence = if (privacyIndex != -1) {
            clickableTosText.clickable(
                clickableTextFactory,
                privacyIndex,
                privacyIndex + privacyPolicyString.length,
                clickableTextStyle
            ) { onPrivacyPolicyClick() }
        } else {
            clickableTosText
        }

        return clickablePrivacyText
    }

    private fun toClickableTextStyle(legalTextStyle: LegalTextStyle): ClickableTextStyle {
        return ClickableTextStyle(
            typeface = ResourcesCompat.getFont(context, legalTextStyle.font),
            textColor = ContextCompat.getColor(context, legalTextStyle.color),
            textSize = context.resources.getDimension(legalTextStyle.size)
        )
    }
}
