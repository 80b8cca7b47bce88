/*
 * Turns view model events into navigator calls. Navbar back and close events become navigateBack
 * and closePrivacyMenu, and menu content events become navigateToContent. Every observer is tied
 * to the given lifecycle owner, so it stops with that owner.
 */
package com.ralleria.android.neutron.privacy.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sybenia.shared.livedata.observeEmptyEvent

class PrivacyMenuContentNavigationController(private val navigator: InternalPrivacyContentNavigator) {

    fun observe(lifecycleOwner: LifecycleOwner, viewModel: PrivacyMenuNavbarViewModel) {
        lifecycleOwner.observeEmptyEvent(viewModel.backEvent) { navigator.navigateBack() }
        lifecycleOwner.observeEmptyEvent(viewModel.closeEvent) { navigator.closePrivacyMenu() }
    }

    fun observe(lifecycleOwner: LifecycleOwner, viewModel: PrivacyMenuViewModel) {
        // Each posted value opens that content. A null value fails the !! check.
        viewModel.showLegalContentEvent.observe(lifecycleOwner, Observer { navigator.navigateToContent(it!!) })
    }
}
