/*
 * Supplies an Observable of VideoItem built by a MultipleVideoProviderModule from a
 * RelatedTrayViewModel. The constructor and create only keep the module and the view-model
 * provider; each get call fetches a view model and routes it through the static method, which
 * calls the module and turns a null result into an exception.
 */
package com.ralleria.android.neutron.related.video.integrationapi.dagger;

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem;
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedTrayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MultipleVideoProviderModule_ProvideVideoObservable$neutron_related_videos_releaseFactory implements Factory<Observable<VideoItem>> {
  private final MultipleVideoProviderModule module;

  private final Provider<RelatedTrayViewModel> relatedModelProvider;

  public MultipleVideoProviderModule_ProvideVideoObservable$neutron_related_videos_releaseFactory(
      MultipleVideoProviderModule module, Provider<RelatedTrayViewModel> relatedModelProvider) {
    this.module = module;
    this.relatedModelProvider = relatedModelProvider;
  }

  @Override
  public Observable<VideoItem> get() {
    // A view model is fetched on every call, and the result is not cached here.
    return provideVideoObservable$neutron_related_videos_release(module, relatedModelProvider.get());
  }

  public static MultipleVideoProviderModule_ProvideVideoObservable$neutron_related_videos_releaseFactory create(
      MultipleVideoProviderModule module,
      Provider<RelatedTrayViewModel> relatedModelProvider) {
    return new MultipleVideoProviderModule_ProvideVideoObservable$neutron_related_videos_releaseFactory(module, relatedModelProvider);
  }

  public static Observable<VideoItem> provideVideoObservable$neutron_related_videos_release(
      MultipleVideoProviderModule instance, RelatedTrayViewModel relatedModel) {
    // checkNotNull throws NullPointerException with the message below when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideVideoObservable$neutron_related_videos_release(relatedModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
