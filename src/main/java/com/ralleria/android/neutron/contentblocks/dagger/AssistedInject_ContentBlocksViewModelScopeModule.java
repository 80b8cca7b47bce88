/*
 * Tells Dagger, through two @Binds methods, that a request for EditorialRowViewModel.Factory or
 * DownloadRowViewModel.Factory is served by the matching _AssistedFactory class. Anything that
 * injects the Factory interface therefore gets that implementation, with no hand-written provider
 * method.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel_AssistedFactory;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_ContentBlocksViewModelScopeModule {
  /**
   * Private, and on an abstract class, so no instance can be created; Dagger only reads the
   * binding declarations.
   */
  private AssistedInject_ContentBlocksViewModelScopeModule() {
  }

  @Binds
  abstract EditorialRowViewModel.Factory bind_com_ralleria_android_neutron_contentblocks_tiles_viewmodel_EditorialRowViewModel(
      EditorialRowViewModel_AssistedFactory factory);

  @Binds
  abstract DownloadRowViewModel.Factory bind_com_ralleria_android_neutron_contentblocks_tiles_viewmodel_DownloadRowViewModel(
      DownloadRowViewModel_AssistedFactory factory);
}
