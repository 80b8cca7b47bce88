/*
 * Search screen view model contract: it exposes hint text, toolbar and title flags, a LiveData for
 * the progress indicator and a selected-query event, and it receives query edits, submissions,
 * focus changes and back presses.
 */
package com.ralleria.android.neutron.modulesapi.search

import androidx.lifecycle.LiveData

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.common.IText

interface SearchGenericViewModel {
    val searchQueryHintText: IText
    val selectedQuery: SingleLiveEvent<String>
    val toolbarHasBackgroundColor: Boolean
    val isProgressVisible: LiveData<Boolean>
    val isTitleVisible: Boolean

    fun onSearchQueryChanged(query: String)

    fun onSearchQuerySubmit(query: String)

    fun onSearchViewFocusChanged(hasFocus: Boolean)

    fun onBackPressed()
}
