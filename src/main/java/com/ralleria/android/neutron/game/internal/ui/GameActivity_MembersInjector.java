/*
 * Fills six fields of a GameActivity from Dagger providers: the Android injector, the game
 * container provider, assisted view-model factory wrappers for GameViewModel and
 * GamePageViewViewModel, the game dependencies and the error-message mapper. The static create
 * only stores the providers. injectMembers then resolves each provider with get() and assigns the
 * value through a static helper, and each helper can also be called alone to set one field. The
 * helpers write the activity's fields directly, so those fields must not be private; both classes
 * sit in the same package.
 */
package com.ralleria.android.neutron.game.internal.ui;

import com.obvitro.olmec.game.container.GameContainerProvider;
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.game.integrationapi.GameDependencies;
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper;
import com.ralleria.android.neutron.game.internal.domain.GamePageViewViewModel;
import com.ralleria.android.neutron.game.internal.domain.GameViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GameContainerProvider> gameContainerProvider;

  private final Provider<AssistedViewModelFactoryWrapper<GameViewModel.Factory>> gameViewModelFactoryWrapperProvider;

  /**
   * Supplies the wrapper around GamePageViewViewModel.Factory that ends up in the activity's
   * pageViewViewModelFactory field.
   */
  private final Provider<AssistedViewModelFactoryWrapper<GamePageViewViewModel.Factory>> pageViewViewModelFactoryProvider;

  private final Provider<GameDependencies> gameDependenciesProvider;

  private final Provider<GameErrorMessageMapper> gameErrorMessageMapperProvider;

  /**
   * All six providers are stored without a null check, so a null provider fails only when
   * injectMembers calls its get().
   */
  public GameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GameContainerProvider> gameContainerProvider,
      Provider<AssistedViewModelFactoryWrapper<GameViewModel.Factory>> gameViewModelFactoryWrapperProvider,
      Provider<AssistedViewModelFactoryWrapper<GamePageViewViewModel.Factory>> pageViewViewModelFactoryProvider,
      Provider<GameDependencies> gameDependenciesProvider,
      Provider<GameErrorMessageMapper> gameErrorMessageMapperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.gameContainerProvider = gameContainerProvider;
    this.gameViewModelFactoryWrapperProvider = gameViewModelFactoryWrapperProvider;
    this.pageViewViewModelFactoryProvider = pageViewViewModelFactoryProvider;
    this.gameDependenciesProvider = gameDependenciesProvider;
    this.gameErrorMessageMapperProvider = gameErrorMessageMapperProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GameContainerProvider> gameContainerProvider,
      Provider<AssistedViewModelFactoryWrapper<GameViewModel.Factory>> gameViewModelFactoryWrapperProvider,
      Provider<AssistedViewModelFactoryWrapper<GamePageViewViewModel.Factory>> pageViewViewModelFactoryProvider,
      Provider<GameDependencies> gameDependenciesProvider,
      Provider<GameErrorMessageMapper> gameErrorMessageMapperProvider) {
    return new GameActivity_MembersInjector(androidInjectorProvider, gameContainerProvider, gameViewModelFactoryWrapperProvider, pageViewViewModelFactoryProvider, gameDependenciesProvider, gameErrorMessageMapperProvider);
  }

  /**
   * Providers are resolved in a fixed order, one get() each on every call. If one get() throws,
   * the earlier fields are already written and the later ones stay as they were. Calling this
   * again may give the activity new instances, depending on each provider's scoping.
   */
  @Override
  public void injectMembers(GameActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGameContainerProvider(instance, gameContainerProvider.get());
    injectGameViewModelFactoryWrapper(instance, gameViewModelFactoryWrapperProvider.get());
    injectPageViewViewModelFactory(instance, pageViewViewModelFactoryProvider.get());
    injectGameDependencies(instance, gameDependenciesProvider.get());
    injectGameErrorMessageMapper(instance, gameErrorMessageMapperProvider.get());
  }

  /**
   * Each helper just assigns one field with no check, so passing null clears that field.
   */
  public static void injectAndroidInjector(GameActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectGameContainerProvider(GameActivity instance,
      GameContainerProvider gameContainerProvider) {
    instance.gameContainerProvider = gameContainerProvider;
  }

  /**
   * The wrapped type ties this field to GameViewModel.Factory, while the next helper's wrapper
   * holds GamePageViewViewModel.Factory. The two cannot be swapped without a compile error.
   */
  public static void injectGameViewModelFactoryWrapper(GameActivity instance,
      AssistedViewModelFactoryWrapper<GameViewModel.Factory> gameViewModelFactoryWrapper) {
    instance.gameViewModelFactoryWrapper = gameViewModelFactoryWrapper;
  }

  public static void injectPageViewViewModelFactory(GameActivity instance,
      AssistedViewModelFactoryWrapper<GamePageViewViewModel.Factory> pageViewViewModelFactory) {
    instance.pageViewViewModelFactory = pageViewViewModelFactory;
  }

  public static void injectGameDependencies(GameActivity instance,
      GameDependencies gameDependencies) {
    instance.gameDependencies = gameDependencies;
  }

  /**
   * The error-message mapper is assigned last, so any code that uses it during injection would
   * still see the earlier value.
   */
  public static void injectGameErrorMessageMapper(GameActivity instance,
      GameErrorMessageMapper gameErrorMessageMapper) {
    instance.gameErrorMessageMapper = gameErrorMessageMapper;
  }
}
