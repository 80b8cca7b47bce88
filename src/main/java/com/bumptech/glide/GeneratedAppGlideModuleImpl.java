/*
 * Routes Glide's startup hooks to the app module, with the OkHttp integration registered first and
 * no module excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralleria.android.neutron.core.glide.NeutronAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes for the app: Glide looks this class up by name when it
 * first starts, so that the app's module (NeutronAppGlideModule: pinned images, RemoteImage widths,
 * the app's OkHttp clients) takes effect. The OkHttp library module is registered first and the
 * app's module after it, as the processor orders them.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final NeutronAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // One app module instance serves all three forwarded calls.
    appGlideModule = new NeutronAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // Runs before the app module, so any replace the app module then makes on the same registry
    // entries overrides the OkHttp module's setup.
    new com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty set: no discovered library module is left out.
    return Collections.emptySet();
  }
}
