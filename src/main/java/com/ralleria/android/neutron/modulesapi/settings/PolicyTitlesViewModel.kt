/*
 * Abstract view model that exposes an observable title for each legal page, plus whether the
 * refund FAQ entry is visible; subclasses supply the LiveData.
 */
package com.ralleria.android.neutron.modulesapi.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class PolicyTitlesViewModel : ViewModel() {
    abstract val termsOfUseTitle: LiveData<String>
    abstract val arbitrationFaqTitle: LiveData<String>
    abstract val privacyPolicyTitle: LiveData<String>
    abstract val privacyPolicyChangesTitle: LiveData<String>
    abstract val refundFaqTitle: LiveData<String>
    /**
     * The only non-title member; LegalConfig has no refund flag, so the refund entry's visibility
     * comes from here instead.
     */
    abstract val isRefundFaqVisible: LiveData<Boolean>
    abstract val copyrightNoticeTitle: LiveData<String>
    abstract val closedCaptionTitle: LiveData<String>
    abstract val adChoicesTitle: LiveData<String>
    abstract val tvRatingTitle: LiveData<String>
}
