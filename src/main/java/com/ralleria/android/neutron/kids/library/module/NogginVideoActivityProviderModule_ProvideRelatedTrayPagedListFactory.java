/*
 * Turns a PagedList of RelatedAdapterItem into a RelatedPagedList. get() takes the list from
 * pagedListProvider and passes it, with the stored module, to provideRelatedTrayPagedList, which
 * calls the module and rejects a null result.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.sybenia.playplex.paging.PagedList;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginVideoActivityProviderModule_ProvideRelatedTrayPagedListFactory implements Factory<RelatedPagedList> {
  private final NogginVideoActivityProviderModule module;

  /**
   * Its element type matches what providePagedList in the paged-list factory returns, so the two
   * bindings can chain in a graph that contains both.
   */
  private final Provider<PagedList<RelatedAdapterItem>> pagedListProvider;

  public NogginVideoActivityProviderModule_ProvideRelatedTrayPagedListFactory(
      NogginVideoActivityProviderModule module,
      Provider<PagedList<RelatedAdapterItem>> pagedListProvider) {
    this.module = module;
    this.pagedListProvider = pagedListProvider;
  }

  @Override
  public RelatedPagedList get() {
    // The list is requested again on each call, and this class keeps no reference to it.
    return provideRelatedTrayPagedList(module, pagedListProvider.get());
  }

  public static NogginVideoActivityProviderModule_ProvideRelatedTrayPagedListFactory create(
      NogginVideoActivityProviderModule module,
      Provider<PagedList<RelatedAdapterItem>> pagedListProvider) {
    return new NogginVideoActivityProviderModule_ProvideRelatedTrayPagedListFactory(module, pagedListProvider);
  }

  public static RelatedPagedList provideRelatedTrayPagedList(
      NogginVideoActivityProviderModule module, PagedList<RelatedAdapterItem> pagedList) {
    return Preconditions.checkNotNull(module.provideRelatedTrayPagedList(pagedList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
