/*
 * Hosts the content blocks screen. Injected dependencies supply a factory for a scope holder
 * ViewModel, whose own factory then creates ContentBlocksViewModel, and that view model is bound
 * into the inflated layout. In onCreate the view model is handed to the tile navigation controller
 * as a TileNavigationEventsPublisher. Activity results are forwarded to the PAV navigator, and the
 * recycler adapter is detached when the view is destroyed.
 */
package com.ralleria.android.neutron.contentblocks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.contentblocks.dagger.ContentBlocksViewModelScopeHolder
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerFragmentBinding
import com.ralleria.android.neutron.contentblocks.navigation.TileNavigationController
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy

import javax.inject.Inject

class ContentBlocksFragment : DataBindingFragment(),
    Injectable {

    companion object : FragmentCreator<Unit>(::ContentBlocksFragment)

    @Inject
    lateinit var pavNavigator: PavNavigator

    @Inject
    lateinit var contentBlocksViewModelScopeHolderFactory: ContentBlocksViewModelScopeHolder.Factory

    @Inject
    lateinit var tileNavigationController: TileNavigationController

    @Inject
    lateinit var animationButtonsNavigator: AnimationButtonsNavigator

    /**
     * Created lazily on first access, so the injected factory must be set before then.
     * ViewModelProviders returns the same instance for this fragment across configuration changes.
     */
    internal val contentBlocksViewModelScope: ContentBlocksViewModelScopeHolder by unsafeLazy {
        ViewModelProviders.of(this, contentBlocksViewModelScopeHolderFactory).get(ContentBlocksViewModelScopeHolder::class.java)
    }

    private val contentBlocksViewModel: ContentBlocksViewModel by unsafeLazy {
        // Reading contentBlocksViewModelScope here creates the scope holder first, so both view
        // models come from the same fragment scope.
        ViewModelProviders.of(this, contentBlocksViewModelScope.contentBlocksViewModelFactory).get(ContentBlocksViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException at runtime if the view model does not implement
        // TileNavigationEventsPublisher.
        tileNavigationController.observe(contentBlocksViewModel as TileNavigationEventsPublisher)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return ContentblocksContainerFragmentBinding.inflate(inflater, container, false).apply { viewModel = contentBlocksViewModel }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pavNavigator.onActivityResult(data, requestCode, resultCode)
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists; view!! throws if no view was created.
        // Setting the adapter to null drops the RecyclerView's reference to it.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = null
        super.onDestroyView();
    }
}
