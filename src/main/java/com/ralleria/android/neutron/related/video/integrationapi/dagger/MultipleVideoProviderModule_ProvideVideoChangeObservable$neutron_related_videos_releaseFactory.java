/*
 * Supplies an Observable of RelatedSharedState by asking a MultipleVideoProviderModule to build it
 * from a RelatedTrayViewModel. Each get call pulls a view model from the stored provider and
 * passes it, with the module, to the static method, which rejects a null result.
 */
package com.ralleria.android.neutron.related.video.integrationapi.dagger;

import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState;
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedTrayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MultipleVideoProviderModule_ProvideVideoChangeObservable$neutron_related_videos_releaseFactory implements Factory<Observable<RelatedSharedState>> {
  private final MultipleVideoProviderModule module;

  private final Provider<RelatedTrayViewModel> relatedModelProvider;

  /**
   * Only stores its arguments; no view model is requested until get runs.
   */
  public MultipleVideoProviderModule_ProvideVideoChangeObservable$neutron_related_videos_releaseFactory(
      MultipleVideoProviderModule module,
      Provider<RelatedTrayViewModel> relatedModelProvider) {
    this.module = module;
    this.relatedModelProvider = relatedModelProvider;
  }

  @Override
  public Observable<RelatedSharedState> get() {
    // Nothing is cached here, so each call asks the provider and the module again.
    return provideVideoChangeObservable$neutron_related_videos_release(module, relatedModelProvider.get());
  }

  public static MultipleVideoProviderModule_ProvideVideoChangeObservable$neutron_related_videos_releaseFactory create(
      MultipleVideoProviderModule module,
      Provider<RelatedTrayViewModel> relatedModelProvider) {
    return new MultipleVideoProviderModule_ProvideVideoChangeObservable$neutron_related_videos_releaseFactory(module, relatedModelProvider);
  }

  public static Observable<RelatedSharedState> provideVideoChangeObservable$neutron_related_videos_release(
      MultipleVideoProviderModule instance, RelatedTrayViewModel relatedModel) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideVideoChangeObservable$neutron_related_videos_release(relatedModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
