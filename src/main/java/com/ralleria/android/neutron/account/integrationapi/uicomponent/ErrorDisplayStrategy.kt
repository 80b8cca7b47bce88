/*
 * Three ways to write a ValidationError onto form fields ordered top to bottom, chosen through
 * ofType from the error's display type. Each strategy sets the error text of every view it
 * receives. An empty string hides a field's error, and the shown texts come from string resources.
 */
package com.ralleria.android.neutron.account.integrationapi.uicomponent

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType.DISPLAY_ALL
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType.DISPLAY_LAST
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType.DISPLAY_NONE
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

sealed class ErrorDisplayStrategy {

    abstract fun displayErrors(
            orderedViews: List<AccountTextInputLayout>,
            error: ValidationError
    )

    object DisplayNoErrorStrategy : ErrorDisplayStrategy() {
        override fun displayErrors(orderedViews: List<AccountTextInputLayout>, error: ValidationError) {
            orderedViews.forEach { it.error = null }
        }
    }

    /**
     * Every invalid field shows its own message resource from error[fieldType], and every valid
     * field is cleared.
     */
    object DisplayAllErrorsStrategy : ErrorDisplayStrategy() {
        override fun displayErrors(orderedViews: List<AccountTextInputLayout>, error: ValidationError) {
            orderedViews.forEach { accountTextInputLayout ->
                accountTextInputLayout.error =
                    if (error.isValid(accountTextInputLayout.fieldType)) HIDE_ERROR
                    else accountTextInputLayout.context.getString(error[accountTextInputLayout.fieldType])
            }
        }
    }

    object DisplayLastErrorStrategy : ErrorDisplayStrategy() {
        override fun displayErrors(orderedViews: List<AccountTextInputLayout>, error: ValidationError) {
            // findLast picks the lowest invalid field. With fields A, B and C from top to bottom,
            // where A and C are invalid, C shows its message, A gets the highlight text and B is
            // cleared.
            val viewWithError = orderedViews.findLast { !error.isValid(it.fieldType) }

            orderedViews.forEach { accountTextInputLayout ->
                accountTextInputLayout.error =
                    if (accountTextInputLayout == viewWithError) {
                        accountTextInputLayout.context.getString(error[accountTextInputLayout.fieldType])
                    } else if (error.isValid(accountTextInputLayout.fieldType)) {
                        HIDE_ERROR
                    } else {
                        accountTextInputLayout.context.getString(JUST_HIGHLIGHT)
                    }
            }
        }
    }

    companion object {
        private val JUST_HIGHLIGHT = R.string.auth_usecase_error_just_highlight
        private const val HIDE_ERROR = ""

        /**
         * The when is exhaustive over the three types, so a new display type needs a strategy here
         * before this compiles.
         */
        fun ofType(type: ErrorDisplayStrategyType) = when (type) {
            DISPLAY_ALL -> DisplayAllErrorsStrategy
            DISPLAY_LAST -> DisplayLastErrorStrategy
            DISPLAY_NONE -> DisplayNoErrorStrategy
        }
    }
}
