/*
 * Base activity for search screens. It inflates search_activity with data binding and attaches the
 * subclass's view model. It then points the results ViewStub at the subclass's layout, inflates
 * and binds it, and hands that binding back to the subclass. The injected KeyboardManager hides
 * the soft keyboard whenever the screen pauses.
 */
package com.ralleria.android.neutron.search.internal

import android.os.Bundle
import android.view.View
import android.view.ViewStub

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.sybenia.shared.android.ui.keyboard.KeyboardManager
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel
import com.ralleria.android.neutron.search.R
import com.ralleria.android.neutron.search.databinding.SearchActivityBinding
import com.quadafen.playplex.dagger.Injectable

import javax.inject.Inject

abstract class SearchActivity : BaseNeutronActivity(), Injectable, FlavorUiConfigurable {

    override val statusBarColorId: Int = R.color.colorUI03

    @Inject
    lateinit var keyboardManager: KeyboardManager

    abstract val searchGenericViewModel: SearchGenericViewModel
    abstract val searchResultsResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SearchActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.search_activity)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        // The subclass's view model must be ready by this point in onCreate.
        binding.viewModel = searchGenericViewModel

        (findViewById(R.id.searchResults) as ViewStub).layoutResource =
            searchResultsResId
        // The layout resource has to be set on the stub before inflate. bind returns null when the
        // inflated layout is not a data-binding layout, and then the callback is skipped.
        DataBindingUtil.bind<ViewDataBinding>((findViewById<View>(R.id.searchResults) as ViewStub).inflate())
            ?.let {
                onSearchResultsBindingCreated(it)
            }
    }

    override fun onPause() {
        // If no view holds focus, the keyboard is left as it is.
        currentFocus?.let {
            keyboardManager.hideKeyboard(it)
        }

        super.onPause()
    }

    abstract override fun onBackPressed()
    abstract fun onSearchResultsBindingCreated(searchResultsBinding: ViewDataBinding)
}
