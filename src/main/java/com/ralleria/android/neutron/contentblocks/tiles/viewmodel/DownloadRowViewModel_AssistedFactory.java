/*
 * Builds DownloadRowViewModel objects by combining five injected dependencies with an EntityType
 * that only the caller supplies at creation time. The constructor keeps providers rather than
 * instances, and create() resolves all five on each call. One factory can therefore serve many
 * rows with different entity types.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.ralleria.android.neutron.contentblocks.data.DownloadItemMapper;
import com.ralleria.android.neutron.contentblocks.tiles.downloads.DownloadRowItemViewModelFactory;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider;
import com.quadafen.playplex.domain.model.EntityType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DownloadRowViewModel_AssistedFactory implements DownloadRowViewModel.Factory {
  private final Provider<PavFilesManager> pavFilesManager;
  private final Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider;
  private final Provider<DownloadRowItemViewModelFactory> tileViewModelFactory;
  private final Provider<DownloadItemMapper> downloadItemMapper;
  private final Provider<DeviceTypeResolver> deviceTypeResolver;

  /**
   * Receives providers, not values, so no dependency is resolved until create() runs. Each
   * provider's own binding decides whether rows share an instance.
   */
  @Inject
  public DownloadRowViewModel_AssistedFactory(Provider<PavFilesManager> pavFilesManager,
      Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider,
      Provider<DownloadRowItemViewModelFactory> tileViewModelFactory,
      Provider<DownloadItemMapper> downloadItemMapper, Provider<DeviceTypeResolver> deviceTypeResolver) {
    this.pavFilesManager = pavFilesManager;
    this.userVisibleDownloadsProvider = userVisibleDownloadsProvider;
    this.tileViewModelFactory = tileViewModelFactory;
    this.downloadItemMapper = downloadItemMapper;
    this.deviceTypeResolver = deviceTypeResolver;
  }

  @Override
  public DownloadRowViewModel create(EntityType entityType) {
    // The five services come from fresh get() calls and entityType is passed last, so two create
    // calls yield two separate view models.
    return new DownloadRowViewModel(pavFilesManager.get(), userVisibleDownloadsProvider.get(), tileViewModelFactory.get(), downloadItemMapper.get(), deviceTypeResolver.get(), entityType);
  }
}
