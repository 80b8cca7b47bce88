/*
 * Builds WebApiLifecycleDelegate instances by pairing five injected providers with six values the
 * caller supplies on each call. The providers are stored at construction and resolved only inside
 * create. Each delegate therefore receives whatever its providers return at that moment, while the
 * view, callbacks, config and source component from the caller pass straight through unchanged.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.modulesapi.common.SourceComponent;
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig;
import com.ralleria.android.neutron.webapi.internal.WebJsApi;
import com.ralleria.android.neutron.webapi.internal.webview.WebApiIntegratingViewWrapper;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebApiLifecycleDelegate_AssistedFactory implements WebApiLifecycleDelegate.Factory {
  /**
   * Yields a Lazy wrapper rather than the WebJsApi.Factory itself, so the delegate can resolve the
   * factory later, or never.
   */
  private final Provider<Lazy<WebJsApi.Factory>> webApiFactory;

  private final Provider<AnalyticsEventListener> analyticsEventListener;

  private final Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapper;

  private final Provider<LifecycleOwner> lifecycleOwner;

  private final Provider<AppLocalConfig> appLocalConfig;

  @Inject
  public WebApiLifecycleDelegate_AssistedFactory(Provider<Lazy<WebJsApi.Factory>> webApiFactory,
      Provider<AnalyticsEventListener> analyticsEventListener,
      Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapper,
      Provider<LifecycleOwner> lifecycleOwner, Provider<AppLocalConfig> appLocalConfig) {
    this.webApiFactory = webApiFactory;
    this.analyticsEventListener = analyticsEventListener;
    this.webApiIntegratingViewWrapper = webApiIntegratingViewWrapper;
    this.lifecycleOwner = lifecycleOwner;
    this.appLocalConfig = appLocalConfig;
  }

  /**
   * The three Function0 callbacks share one type, so their positions in the constructor call below
   * are all that keeps the activity-result, resume and pause handlers apart. Swapping two of them
   * would still compile.
   */
  @Override
  public WebApiLifecycleDelegate create(WebApiIntegratingView webApiIntegratingViewProvider,
      Function0<Unit> inActivityResultReceivedProvider, WebConfig webConfig,
      SourceComponent sourceComponent, Function0<Unit> onResumeProvider,
      Function0<Unit> onPauseProvider) {
    return new WebApiLifecycleDelegate(webApiFactory.get(), analyticsEventListener.get(), webApiIntegratingViewWrapper.get(), lifecycleOwner.get(), webApiIntegratingViewProvider, inActivityResultReceivedProvider, webConfig, sourceComponent, onResumeProvider, onPauseProvider, appLocalConfig.get());
  }
}
