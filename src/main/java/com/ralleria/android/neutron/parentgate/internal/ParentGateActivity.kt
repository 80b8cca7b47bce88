/*
 * Hosts the parent gate screen. After injection it binds the layout to a ParentGateViewModel and
 * forwards the view model's complete and canceled events to ParentGateResultDeliverer, which sets
 * the activity result and finishes. Back presses are handed to the view model instead of closing
 * the screen.
 */
package com.ralleria.android.neutron.parentgate.internal

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.parentgate.R
import com.ralleria.android.neutron.parentgate.databinding.ParentGateActivityBinding
import com.quadafen.playplex.utils.unsafeLazy
import dagger.android.AndroidInjection
import javax.inject.Inject

class ParentGateActivity : BaseNeutronActivity() {

    @Inject lateinit var resultDeliverer: ParentGateResultDeliverer

    private val viewModel by unsafeLazy { ViewModelProviders.of(this).get(ParentGateViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // resultDeliverer is lateinit, so injection must happen before either observer below can
        // fire, or reading it throws.
        AndroidInjection.inject(this)
        DataBindingUtil.setContentView<ParentGateActivityBinding>(this, R.layout.parent_gate_activity).also { binding ->
            binding.viewModel = viewModel
        }

        viewModel
            .parentGateComplete
            .observe(this, Observer { resultDeliverer.deliverSuccessfulParentGate(this) })
        viewModel
            .parentGateCanceled
            .observe(this, Observer { resultDeliverer.deliverCanceledParentGate(this) })
    }

    /**
     * Super is not called, so Back does not finish the activity by itself; the view model decides
     * what happens.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
