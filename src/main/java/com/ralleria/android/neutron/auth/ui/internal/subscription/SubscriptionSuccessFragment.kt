/*
 * Has no layout of its own. onCreate gets the view model, hands it to the injected
 * SubscriptionSuccessView, and lets the navigation controller observe it. Injection must come
 * before onCreate, because both lateinit fields are read there.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

/**
 * The screen shown after a successful subscription purchase: its notification is a dialog (see
 * SubscriptionSuccessView), whose button or dismissal navigates back.
 */
class SubscriptionSuccessFragment : Fragment(), Injectable {

    @Inject
    internal lateinit var subscribeSuccessViewModelFactory: ViewModelFactory<SubscriptionSuccessViewModel>

    @Inject
    internal lateinit var subscriptionSuccessView: SubscriptionSuccessView

    @Inject
    internal lateinit var navigationController: SubscriptionSuccessNavigationController

    /**
     * The loader is given this fragment twice and returns the view model; it is first read in
     * onCreate.
     */
    private val viewModel by unsafeLazy { SubscriptionSuccessViewModelLoader(this, this).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionSuccessView.viewModel = viewModel
        // Runs on every onCreate, so a recreated fragment observes the same view model again.
        navigationController.observe(viewModel)
    }
}
