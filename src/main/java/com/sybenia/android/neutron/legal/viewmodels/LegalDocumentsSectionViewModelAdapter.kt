/*
 * Forwards the list and selection LiveData of the legal documents view model to a layout section
 * and sends clicks back to it.
 */
package com.sybenia.android.neutron.legal.viewmodels

import androidx.lifecycle.LiveData
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType

/**
 * Gives a legal documents section of a layout (the list of documents and the marked one) the
 * state of a BalaLegalDocumentsViewModel, and passes the user's choice back to it.
 */
class LegalDocumentsSectionViewModelAdapter(
    private val viewModel: BalaLegalDocumentsViewModel
) {
    /**
     * A getter, not a stored copy, so each read returns the view model's current LiveData.
     */
    val policies: LiveData<List<Pair<PolicyType, Policy>>>
        get() = viewModel.policies

    val policySelected: LiveData<Pair<PolicyType, Policy>>
        get() = viewModel.policySelected

    fun onPolicyClicked(policy: Pair<PolicyType, Policy>) {
        // The view model handles the selection; this adapter keeps no state of its own.
        viewModel.showLegalDocument(policy)
    }
}
