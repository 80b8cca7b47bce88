/*
 * Builds EditorialRowViewModel objects from a title and paged list given by the caller plus an
 * injected ContentBlocksAdapterItemMapper.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel;

import com.sybenia.playplex.paging.PagedList;
import com.ralleria.android.neutron.contentblocks.data.ContentBlocksAdapterItemMapper;
import com.quadafen.playplex.main.model.CoreModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditorialRowViewModel_AssistedFactory implements EditorialRowViewModel.Factory {
  private final Provider<ContentBlocksAdapterItemMapper> coreModelItemViewMapper;

  @Inject
  public EditorialRowViewModel_AssistedFactory(
      Provider<ContentBlocksAdapterItemMapper> coreModelItemViewMapper) {
    this.coreModelItemViewMapper = coreModelItemViewMapper;
  }

  @Override
  public EditorialRowViewModel create(String blockTitle, PagedList<CoreModel> list) {
    // Each call resolves the mapper provider afresh and builds a new view model. The title and
    // list pass through unchanged, ahead of the mapper.
    return new EditorialRowViewModel(blockTitle, list, coreModelItemViewMapper.get());
  }
}
