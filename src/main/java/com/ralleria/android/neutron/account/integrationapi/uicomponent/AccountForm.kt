/*
 * Groups the AccountTextInputLayout views referenced by a constraint helper and shows a
 * ValidationError on them. After each layout pass the referenced views are collected and ordered
 * top to bottom. If the list changed, it is stored and the current error is painted on it again.
 * Assigning validationError paints the stored views at once, and the painting itself is delegated
 * to the ErrorDisplayStrategy chosen by the error's display type.
 */
package com.ralleria.android.neutron.account.integrationapi.uicomponent

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralleria.android.neutron.auth.usecase.commons.NoError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

class AccountForm
@JvmOverloads
@Suppress("unused")
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintHelper(context, attrs, defStyleAttr) {
    private var formViews = emptyList<AccountTextInputLayout>()

    var validationError: ValidationError? = null
        set(value) {
            // A null value paints NoError, clearing the fields, and the stored null means a later
            // view change repaints nothing.
            field = value
            value?.also {
                displayErrors(formViews, it)
            } ?: displayErrors(formViews, NoError)
        }

    private fun setFormViews(value: List<AccountTextInputLayout>) {
        formViews = value
        validationError?.also { displayErrors(formViews, it) }
    }

    override fun updatePostLayout(container: ConstraintLayout) {
        val views = cachedFormViewsFromTopToBottom(container)
        if (isViewHierarchyUpdated(views)) {
            setFormViews(views)
        }
    }

    private fun isViewHierarchyUpdated(newViews: List<AccountTextInputLayout>): Boolean {
        return newViews != formViews
    }

    // Every referenced id must resolve to an AccountTextInputLayout in the container, or the cast
    // throws; sorting by top gives the strategies their on-screen order.
    private fun cachedFormViewsFromTopToBottom(container: ConstraintLayout): List<AccountTextInputLayout> {
        return referencedIds
            .map { container.getViewById(it) }
            .map { it as AccountTextInputLayout }
            .sortedBy { it.top }
    }

    private fun displayErrors(orderedViews: List<AccountTextInputLayout>, error: ValidationError) {
        ErrorDisplayStrategy.ofType(error.displayStrategyType).displayErrors(orderedViews, error)
    }
}
