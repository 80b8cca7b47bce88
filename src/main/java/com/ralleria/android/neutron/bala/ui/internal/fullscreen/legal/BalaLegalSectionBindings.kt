/*
 * Makes Java see the adapter on class BalaLegalSectionBindingsKt; every call rebuilds the rows
 * from the current arguments.
 */
@file:JvmName("BalaLegalSectionBindingsKt")

package com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal

import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.bala.ui.R
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter

/**
 * `app:policies`, `app:policySelected` and `app:onPolicyClick` on the legal section's list: one
 * row per document, titled with the document's title, the chosen one selected; a tap on a row
 * hands its document to the adapter.
 */
@BindingAdapter(value = ["policies", "policySelected", "onPolicyClick"], requireAll = false)
fun LinearLayout._bindPolicies(
    policies: List<Pair<PolicyType, Policy>>?,
    policySelected: Pair<PolicyType, Policy>?,
    onPolicyClick: LegalDocumentsSectionViewModelAdapter?
) {
    // Clearing first keeps one row per policy; without it each rebind would add a second set of
    // rows.
    removeAllViews()
    // A null list leaves the layout empty.
    policies?.forEach { policy ->
        addView(TextView(context, null, 0, R.style.BalaLegalItem).apply {
            text = policy.second.title
            // Pair equals compares both components, so only a row equal to policySelected is
            // selected; a null selection selects none.
            isSelected = policy == policySelected
            setOnClickListener { onPolicyClick?.onPolicyClicked(policy) }
        })
    }
}
