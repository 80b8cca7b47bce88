/*
 * Fills five injectable fields of an existing PavOverlayFragment from providers stored at
 * construction. injectMembers() asks each provider once and passes the result to the matching
 * static inject method, which writes the field directly. The injected values are two RxJava
 * observables, one of rated video items and one of player events, a factory wrapper for
 * ContentRatingViewModel, a ready PavOverlayViewModel and a PavEventsReceiver. The fragment only
 * holds these after injectMembers() has run, and each static method can also set its field on its
 * own.
 */
package com.ralleria.android.neutron.pav.internal.ui;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem;
import com.ralleria.android.neutron.pav.internal.ipc.PavEventsReceiver;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PavOverlayFragment_MembersInjector implements MembersInjector<PavOverlayFragment> {
  /**
   * The wildcard type lets the provider supply an observable of any RatedItem subtype, and the
   * fragment field accepts it unchanged.
   */
  private final Provider<Observable<? extends RatedItem>> videoObservableProvider;

  private final Provider<Observable<PlayerEvent>> playerEventsObservableProvider;

  private final Provider<AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>> assistedViewModelFactoryWrapperProvider;

  /**
   * Unlike the content-rating view model, which comes through a factory wrapper, this view model
   * is provided already built.
   */
  private final Provider<PavOverlayViewModel> pavOverlayViewModelProvider;

  private final Provider<PavEventsReceiver> pavEventsReceiverProvider;

  public PavOverlayFragment_MembersInjector(
      Provider<Observable<? extends RatedItem>> videoObservableProvider,
      Provider<Observable<PlayerEvent>> playerEventsObservableProvider,
      Provider<AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>> assistedViewModelFactoryWrapperProvider,
      Provider<PavOverlayViewModel> pavOverlayViewModelProvider,
      Provider<PavEventsReceiver> pavEventsReceiverProvider) {
    this.videoObservableProvider = videoObservableProvider;
    this.playerEventsObservableProvider = playerEventsObservableProvider;
    this.assistedViewModelFactoryWrapperProvider = assistedViewModelFactoryWrapperProvider;
    this.pavOverlayViewModelProvider = pavOverlayViewModelProvider;
    this.pavEventsReceiverProvider = pavEventsReceiverProvider;
  }

  /**
   * Only stores the providers; resolution waits for injectMembers().
   */
  public static MembersInjector<PavOverlayFragment> create(
      Provider<Observable<? extends RatedItem>> videoObservableProvider,
      Provider<Observable<PlayerEvent>> playerEventsObservableProvider,
      Provider<AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>> assistedViewModelFactoryWrapperProvider,
      Provider<PavOverlayViewModel> pavOverlayViewModelProvider,
      Provider<PavEventsReceiver> pavEventsReceiverProvider) {
    return new PavOverlayFragment_MembersInjector(videoObservableProvider, playerEventsObservableProvider, assistedViewModelFactoryWrapperProvider, pavOverlayViewModelProvider, pavEventsReceiverProvider);
  }

  @Override
  public void injectMembers(PavOverlayFragment instance) {
    // Each provider is resolved once per call and the fields are set one by one; no assignment
    // uses another field's value, so the order carries no dependency.
    injectVideoObservable(instance, videoObservableProvider.get());
    injectPlayerEventsObservable(instance, playerEventsObservableProvider.get());
    injectAssistedViewModelFactoryWrapper(instance, assistedViewModelFactoryWrapperProvider.get());
    injectPavOverlayViewModel(instance, pavOverlayViewModelProvider.get());
    injectPavEventsReceiver(instance, pavEventsReceiverProvider.get());
  }

  /**
   * Stores the observable without subscribing to it; any subscription is left to the fragment.
   */
  public static void injectVideoObservable(PavOverlayFragment instance,
      Observable<? extends RatedItem> videoObservable) {
    instance.videoObservable = videoObservable;
  }

  public static void injectPlayerEventsObservable(PavOverlayFragment instance,
      Observable<PlayerEvent> playerEventsObservable) {
    instance.playerEventsObservable = playerEventsObservable;
  }

  public static void injectAssistedViewModelFactoryWrapper(PavOverlayFragment instance,
      AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory> assistedViewModelFactoryWrapper) {
    instance.assistedViewModelFactoryWrapper = assistedViewModelFactoryWrapper;
  }

  public static void injectPavOverlayViewModel(PavOverlayFragment instance,
      PavOverlayViewModel pavOverlayViewModel) {
    instance.pavOverlayViewModel = pavOverlayViewModel;
  }

  /**
   * Direct field write with no null check; a null from the provider ends up in the field.
   */
  public static void injectPavEventsReceiver(PavOverlayFragment instance,
      PavEventsReceiver pavEventsReceiver) {
    instance.pavEventsReceiver = pavEventsReceiver;
  }
}
