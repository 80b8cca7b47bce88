/*
 * Formats a monetary amount as currency text, taking number style from a fixed locale and the
 * currency from the amount itself. Injection uses the device default locale.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class MonetaryAmountFormatter(private val locale: Locale) {

    @Inject
    constructor() : this(Locale.getDefault())

    fun formatMonetaryAmount(monetaryAmount: MonetaryAmount): String {
        val formatter = NumberFormat.getCurrencyInstance(locale)
        // The locale sets separators and the currency sets the symbol, so a US locale with euros
        // gives "€9.99". Currency.getInstance throws IllegalArgumentException for an unsupported
        // value.
        formatter.currency = Currency.getInstance(monetaryAmount.currency)
        return formatter.format(monetaryAmount.value)
    }
}
