/*
 * Fills the injectable fields of an UpdateOverlayAgeGateNavigationControllerFragment. The age-gate
 * event publisher and controller are set through the static helpers of
 * AgeGateNavigationControllerFragment_MembersInjector, and the audio player holder is set through
 * this class's own helper. Each dependency is drawn from its provider once per injectMembers call.
 */
package com.ralleria.android.neutron.kids.library.internal.update;

import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder;
import com.ralleria.android.neutron.commons.ui.kids.AgeGateNavigationControllerFragment_MembersInjector;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateOverlayAgeGateNavigationControllerFragment_MembersInjector implements MembersInjector<UpdateOverlayAgeGateNavigationControllerFragment> {
  private final Provider<AgeGateEventPublisher> ageGateEventPublisherProvider;

  private final Provider<AgeGateController> ageGateControllerProvider;

  private final Provider<AudioPlayerHolder> audioPlayerHolderProvider;

  public UpdateOverlayAgeGateNavigationControllerFragment_MembersInjector(
      Provider<AgeGateEventPublisher> ageGateEventPublisherProvider,
      Provider<AgeGateController> ageGateControllerProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider) {
    this.ageGateEventPublisherProvider = ageGateEventPublisherProvider;
    this.ageGateControllerProvider = ageGateControllerProvider;
    this.audioPlayerHolderProvider = audioPlayerHolderProvider;
  }

  public static MembersInjector<UpdateOverlayAgeGateNavigationControllerFragment> create(
      Provider<AgeGateEventPublisher> ageGateEventPublisherProvider,
      Provider<AgeGateController> ageGateControllerProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider) {
    return new UpdateOverlayAgeGateNavigationControllerFragment_MembersInjector(ageGateEventPublisherProvider, ageGateControllerProvider, audioPlayerHolderProvider);
  }

  @Override
  public void injectMembers(UpdateOverlayAgeGateNavigationControllerFragment instance) {
    // The fields handled by AgeGateNavigationControllerFragment_MembersInjector are set first and
    // the audio player holder last. Every provider is queried on each call, so two fragments get
    // different or shared objects depending on how each provider is scoped.
    AgeGateNavigationControllerFragment_MembersInjector.injectAgeGateEventPublisher(instance, ageGateEventPublisherProvider.get());
    AgeGateNavigationControllerFragment_MembersInjector.injectAgeGateController(instance, ageGateControllerProvider.get());
    injectAudioPlayerHolder(instance, audioPlayerHolderProvider.get());
  }

  /**
   * Writes the field directly, so audioPlayerHolder must be visible to this package. Being static,
   * it can be called without an injector instance.
   */
  public static void injectAudioPlayerHolder(
      UpdateOverlayAgeGateNavigationControllerFragment instance,
      AudioPlayerHolder audioPlayerHolder) {
    instance.audioPlayerHolder = audioPlayerHolder;
  }
}
