/*
 * Fills the injectable fields of a BaseNeutronApplication that was constructed elsewhere; no
 * constructor is called here. create() captures ten providers. injectMembers() resolves each one
 * in a fixed order and passes the value to a matching static injectX method, which writes a single
 * field on the instance. Those static methods are public, so code holding an already resolved
 * dependency can set one field without building the whole injector. The type parameter T follows
 * the application's component type and plays no part in the assignments.
 */
package com.ralleria.android.neutron.core;

import com.sybenia.shared.android.log.Logger;
import com.sybenia.shared.singleton.disposer.SingletonDisposer;
import com.ralleria.android.neutron.commons.dagger.AppComponent;
import com.ralleria.android.neutron.core.settings.NeutronDevSettings;
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer;
import com.ralleria.android.work.AggregatingWorkerFactory;
import com.quadafen.playplex.databinding.PropertyMapper;
import com.quadafen.playplex.reporting.bento.BentoWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

import javax.inject.Provider;

public final class BaseNeutronApplication_MembersInjector<T extends AppComponent> implements MembersInjector<BaseNeutronApplication<T>> {
  /**
   * Provider of dagger.android's DispatchingAndroidInjector, which routes injection requests to
   * per-type injectors; the value lands in the application's androidInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PropertyMapper> propertyMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NeutronDevSettings> devSettingsProvider;

  private final Provider<LeakCanaryInitializer> leakCanaryInitializerProvider;

  /**
   * A whole set is injected as one value and stored as received. No copying or filtering happens
   * here, and nothing requires the set to be non-empty.
   */
  private final Provider<Set<AppScopeInitializer>> appScopeInitializersProvider;

  private final Provider<AggregatingWorkerFactory> aggregatingWorkerFactoryProvider;

  private final Provider<SingletonDisposer> singletonDisposerProvider;

  private final Provider<NeutronFlavorUiConfigApplier> flavorUiConfigApplierProvider;

  private final Provider<BentoWrapper> bentoWrapperProvider;

  public BaseNeutronApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PropertyMapper> propertyMapperProvider, Provider<Logger> loggerProvider,
      Provider<NeutronDevSettings> devSettingsProvider,
      Provider<LeakCanaryInitializer> leakCanaryInitializerProvider,
      Provider<Set<AppScopeInitializer>> appScopeInitializersProvider,
      Provider<AggregatingWorkerFactory> aggregatingWorkerFactoryProvider,
      Provider<SingletonDisposer> singletonDisposerProvider,
      Provider<NeutronFlavorUiConfigApplier> flavorUiConfigApplierProvider,
      Provider<BentoWrapper> bentoWrapperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.propertyMapperProvider = propertyMapperProvider;
    this.loggerProvider = loggerProvider;
    this.devSettingsProvider = devSettingsProvider;
    this.leakCanaryInitializerProvider = leakCanaryInitializerProvider;
    this.appScopeInitializersProvider = appScopeInitializersProvider;
    this.aggregatingWorkerFactoryProvider = aggregatingWorkerFactoryProvider;
    this.singletonDisposerProvider = singletonDisposerProvider;
    this.flavorUiConfigApplierProvider = flavorUiConfigApplierProvider;
    this.bentoWrapperProvider = bentoWrapperProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface. The caller fixes T, which must
   * extend AppComponent, but no provider depends on it.
   */
  public static <T extends AppComponent> MembersInjector<BaseNeutronApplication<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PropertyMapper> propertyMapperProvider, Provider<Logger> loggerProvider,
      Provider<NeutronDevSettings> devSettingsProvider,
      Provider<LeakCanaryInitializer> leakCanaryInitializerProvider,
      Provider<Set<AppScopeInitializer>> appScopeInitializersProvider,
      Provider<AggregatingWorkerFactory> aggregatingWorkerFactoryProvider,
      Provider<SingletonDisposer> singletonDisposerProvider,
      Provider<NeutronFlavorUiConfigApplier> flavorUiConfigApplierProvider,
      Provider<BentoWrapper> bentoWrapperProvider) {
    return new BaseNeutronApplication_MembersInjector<T>(androidInjectorProvider, propertyMapperProvider, loggerProvider, devSettingsProvider, leakCanaryInitializerProvider, appScopeInitializersProvider, aggregatingWorkerFactoryProvider, singletonDisposerProvider, flavorUiConfigApplierProvider, bentoWrapperProvider);
  }

  @Override
  public void injectMembers(BaseNeutronApplication<T> instance) {
    // Each provider's get() runs once per injectMembers call, in the order below. If one throws,
    // the fields already set keep their new values and the later ones stay untouched, so the
    // instance can be left partly injected. A null instance fails with NullPointerException at the
    // first assignment, after the first provider has already been queried.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPropertyMapper(instance, propertyMapperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDevSettings(instance, devSettingsProvider.get());
    injectLeakCanaryInitializer(instance, leakCanaryInitializerProvider.get());
    injectAppScopeInitializers(instance, appScopeInitializersProvider.get());
    injectAggregatingWorkerFactory(instance, aggregatingWorkerFactoryProvider.get());
    injectSingletonDisposer(instance, singletonDisposerProvider.get());
    injectFlavorUiConfigApplier(instance, flavorUiConfigApplierProvider.get());
    injectBentoWrapper(instance, bentoWrapperProvider.get());
  }

  /**
   * Each injectX method writes straight to a field of the instance, so those fields must stay
   * visible from this package; making one private breaks this class.
   */
  public static <T extends AppComponent> void injectAndroidInjector(
      BaseNeutronApplication<T> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The value is assigned as given, with no null check.
    instance.androidInjector = androidInjector;
  }

  public static <T extends AppComponent> void injectPropertyMapper(
      BaseNeutronApplication<T> instance,
      PropertyMapper propertyMapper) {
    instance.propertyMapper = propertyMapper;
  }

  public static <T extends AppComponent> void injectLogger(BaseNeutronApplication<T> instance,
      Logger logger) {
    instance.logger = logger;
  }

  public static <T extends AppComponent> void injectDevSettings(
      BaseNeutronApplication<T> instance, NeutronDevSettings devSettings) {
    instance.devSettings = devSettings;
  }

  public static <T extends AppComponent> void injectLeakCanaryInitializer(
      BaseNeutronApplication<T> instance, LeakCanaryInitializer leakCanaryInitializer) {
    instance.leakCanaryInitializer = leakCanaryInitializer;
  }

  public static <T extends AppComponent> void injectAppScopeInitializers(
      BaseNeutronApplication<T> instance, Set<AppScopeInitializer> appScopeInitializers) {
    // An empty set is stored as is.
    instance.appScopeInitializers = appScopeInitializers;
  }

  public static <T extends AppComponent> void injectAggregatingWorkerFactory(
      BaseNeutronApplication<T> instance, AggregatingWorkerFactory aggregatingWorkerFactory) {
    instance.aggregatingWorkerFactory = aggregatingWorkerFactory;
  }

  public static <T extends AppComponent> void injectSingletonDisposer(
      BaseNeutronApplication<T> instance, SingletonDisposer singletonDisposer) {
    instance.singletonDisposer = singletonDisposer;
  }

  public static <T extends AppComponent> void injectFlavorUiConfigApplier(
      BaseNeutronApplication<T> instance, NeutronFlavorUiConfigApplier flavorUiConfigApplier) {
    instance.flavorUiConfigApplier = flavorUiConfigApplier;
  }

  /**
   * This is the last field that injectMembers sets, right after the flavor UI config applier.
   */
  public static <T extends AppComponent> void injectBentoWrapper(
      BaseNeutronApplication<T> instance, BentoWrapper bentoWrapper) {
    instance.bentoWrapper = bentoWrapper;
  }
}
