/*
 * Hosts a content-blocks screen. On creation it binds a ContainerViewModel into the layout and
 * lets the navigation controller observe it. It adds ContentBlocksFragment on first launch and
 * switches to full screen, including the cutout area. The view models come from two chained lazy
 * lookups: the scope holder's factory builds the ContainerViewModel. Both lookups rely on injected
 * factories, so they must not be read before injection.
 */
package com.ralleria.android.neutron.contentblocks

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.android.ktx.setFullscreenIncludingCutout
import com.sybenia.shared.android.ui.CutoutHeightProvider
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerActivityBinding
import com.ralleria.android.neutron.contentblocks.internal.dagger.ContainerViewModelScopeHolder
import com.ralleria.android.neutron.contentblocks.navigation.ContainerNavigationController
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import dagger.Lazy
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class ContainerActivity : BaseNeutronActivity(), Injectable, HasAndroidInjectorProperty,
    FlavorUiConfigurable {

    companion object : ActivityCreator<InitialContainerConfig>(ContainerActivity::class)

    @Inject
    internal lateinit var navigationController: ContainerNavigationController

    @Inject
    internal lateinit var containerViewModelScopeHolderFactory: ContainerViewModelScopeHolder.Factory

    @Inject
    internal lateinit var cutoutHeightProvider: Lazy<CutoutHeightProvider>

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Read from argument once, on first access, then cached.
     */
    internal val config: InitialContainerConfig by unsafeLazy { argument }

    /**
     * Obtained through ViewModelProviders, so the same holder outlives configuration changes. Its
     * contentBlocksViewModelFactory is the factory used for viewModel below.
     */
    private val containerViewModelScopeHolder: ContainerViewModelScopeHolder by unsafeLazy {
        ViewModelProviders.of(
            this,
            containerViewModelScopeHolderFactory
        ).get(
            ContainerViewModelScopeHolder::class.java
        )
    }

    /**
     * The first access here also resolves containerViewModelScopeHolder. That first access happens
     * in onCreate, when the binding is set up.
     */
    private val viewModel: ContainerViewModel by unsafeLazy {
        ViewModelProviders.of(
            this,
            containerViewModelScopeHolder.contentBlocksViewModelFactory
        ).get(
            ContainerViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ContentblocksContainerActivityBinding>(
            this,
            R.layout.contentblocks_container_activity
        ).apply {
            this.viewModel = this@ContainerActivity.viewModel
            // The cutout height provider is injected lazily, so it is only created here, when the
            // layout is bound.
            this.heightProvider = cutoutHeightProvider.get()
            this.lifecycleOwner = this@ContainerActivity
        }

        navigationController.observe(viewModel)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentblocks, ContentBlocksFragment.newInstance())
                .commit()
        }
        setFullscreenIncludingCutout(true)

        viewModel.listenForPageView(this)
    }

    /**
     * super is not called, so the activity does not finish by itself; the view model decides what
     * a back press does.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
