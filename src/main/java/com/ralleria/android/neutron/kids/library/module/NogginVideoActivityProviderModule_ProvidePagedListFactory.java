/*
 * Produces the PagedList of RelatedAdapterItem for the related-video list. It stores the module
 * plus seven providers. get() resolves all seven and passes them to the static providePagedList,
 * which calls the module's providePagedList and rejects null. Nothing is built or fetched when
 * create() or the constructor runs, only when get() is called. The static method can also be
 * called directly when the dependencies are already in hand.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.sybenia.playplex.paging.PagedList;
import com.ralleria.android.neutron.commons.NeutronPaginationConfigProvider;
import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider;
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItemFactory;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.usecase.GetUniversalItemsFeedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginVideoActivityProviderModule_ProvidePagedListFactory implements Factory<PagedList<RelatedAdapterItem>> {
  /**
   * This is the instance whose providePagedList does the actual construction; every other field
   * only supplies one of its arguments.
   */
  private final NogginVideoActivityProviderModule module;

  private final Provider<RelatedSharedState.Publisher> sharedStatePublisherProvider;

  private final Provider<VideoItemCreator> videoCreatorProvider;

  private final Provider<RelatedAdapterItemFactory> relatedAdapterItemFactoryProvider;

  private final Provider<GetUniversalItemsFeedUseCase> useCaseProvider;

  private final Provider<NeutronPaginationConfigProvider> paginationConfigProvider;

  private final Provider<InitialVideoItemProvider> initialVideoItemProvider;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  /**
   * The constructor and create() store their arguments without checking them, so a null provider
   * fails only later, when get() dereferences it.
   */
  public NogginVideoActivityProviderModule_ProvidePagedListFactory(
      NogginVideoActivityProviderModule module,
      Provider<RelatedSharedState.Publisher> sharedStatePublisherProvider,
      Provider<VideoItemCreator> videoCreatorProvider,
      Provider<RelatedAdapterItemFactory> relatedAdapterItemFactoryProvider,
      Provider<GetUniversalItemsFeedUseCase> useCaseProvider,
      Provider<NeutronPaginationConfigProvider> paginationConfigProvider,
      Provider<InitialVideoItemProvider> initialVideoItemProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    this.module = module;
    this.sharedStatePublisherProvider = sharedStatePublisherProvider;
    this.videoCreatorProvider = videoCreatorProvider;
    this.relatedAdapterItemFactoryProvider = relatedAdapterItemFactoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.paginationConfigProvider = paginationConfigProvider;
    this.initialVideoItemProvider = initialVideoItemProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PagedList<RelatedAdapterItem> get() {
    // Java evaluates arguments left to right, so the providers are queried in the declared order:
    // publisher, video creator, adapter item factory, use case, pagination config, initial video
    // item, repository. If one throws, the later ones are never called. Each get() resolves all
    // seven again, and this class keeps no copy of the built list.
    return providePagedList(module, sharedStatePublisherProvider.get(), videoCreatorProvider.get(), relatedAdapterItemFactoryProvider.get(), useCaseProvider.get(), paginationConfigProvider.get(), initialVideoItemProvider.get(), repositoryProvider.get());
  }

  public static NogginVideoActivityProviderModule_ProvidePagedListFactory create(
      NogginVideoActivityProviderModule module,
      Provider<RelatedSharedState.Publisher> sharedStatePublisherProvider,
      Provider<VideoItemCreator> videoCreatorProvider,
      Provider<RelatedAdapterItemFactory> relatedAdapterItemFactoryProvider,
      Provider<GetUniversalItemsFeedUseCase> useCaseProvider,
      Provider<NeutronPaginationConfigProvider> paginationConfigProvider,
      Provider<InitialVideoItemProvider> initialVideoItemProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    return new NogginVideoActivityProviderModule_ProvidePagedListFactory(module, sharedStatePublisherProvider, videoCreatorProvider, relatedAdapterItemFactoryProvider, useCaseProvider, paginationConfigProvider, initialVideoItemProvider, repositoryProvider);
  }

  /**
   * Parameter order must match the module method's order. Despite its name,
   * paginationConfigProvider is the resolved NeutronPaginationConfigProvider object, not a javax
   * Provider.
   */
  public static PagedList<RelatedAdapterItem> providePagedList(
      NogginVideoActivityProviderModule module,
      RelatedSharedState.Publisher sharedStatePublisher, VideoItemCreator videoCreator,
      RelatedAdapterItemFactory relatedAdapterItemFactory, GetUniversalItemsFeedUseCase useCase,
      NeutronPaginationConfigProvider paginationConfigProvider,
      InitialVideoItemProvider initialVideoItemProvider, StaticEndpointRepository repository) {
    return Preconditions.checkNotNull(module.providePagedList(sharedStatePublisher, videoCreator, relatedAdapterItemFactory, useCase, paginationConfigProvider, initialVideoItemProvider, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
