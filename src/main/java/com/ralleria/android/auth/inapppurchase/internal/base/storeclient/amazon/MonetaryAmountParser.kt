/*
 * Parses a price string made of a leading currency symbol and a number into a MonetaryAmount with
 * a currency code. If no known currency matches, the raw symbol is kept.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import timber.log.Timber
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

class MonetaryAmountParser {
    /**
     * Matches a non-digit prefix followed by digits with optional dot groups: "$9.99" splits into
     * "$" and "9.99". Inputs such as "9.99$" or "$1,000" do not match and throw
     * IllegalArgumentException.
     */
    private val currencySymbolWithValuePattern = Pattern.compile("(\\D+)(\\d+(?:[.]\\d+)*)")

    fun parseCurrencySymbolWithValue(currencySymbolWithValue: String): MonetaryAmount {
        val matcher = currencySymbolWithValuePattern.matcher(currencySymbolWithValue)

        if (matcher.matches()) {
            val currencySymbol = matcher.group(1)!!
            val amount = BigDecimal(matcher.group(2)!!)

            return MonetaryAmount(currency = currencySymbolToCurrencyCode(currencySymbol), value = amount)
        } else {
            throw IllegalArgumentException("Invalid currency symbol with value: $currencySymbolWithValue")
        }
    }

    private fun currencySymbolToCurrencyCode(currencySymbol: String): String {
        // Takes the first available currency whose US-locale symbol or whose code equals the
        // prefix, so both "$" and "USD" resolve to USD.
        val currency = Currency.getAvailableCurrencies().find { currency ->
            (currency.getSymbol(Locale.US) == currencySymbol) || (currency.currencyCode == currencySymbol)
        }

        return currency?.currencyCode ?: run {
            Timber.e("Unknown currency symbol found: $currencySymbol. The implementation will assume that it's a currency code")
            currencySymbol
        }
    }
}
