/*
 * Supplies the PavItem binding for the activity subcomponent. It delegates to
 * NeutronPlayAlongActivityProviderModule.providePavItem, passing the current
 * NeutronPlayalongActivity. get resolves the activity from its provider on each call. The static
 * providePavItem turns a null result into a NullPointerException, because the provides method is
 * not marked nullable.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem;
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NeutronPlayAlongActivityProviderModule_ProvidePavItemFactory implements Factory<PavItem> {
  private final NeutronPlayAlongActivityProviderModule module;

  private final Provider<NeutronPlayalongActivity> activityProvider;

  public NeutronPlayAlongActivityProviderModule_ProvidePavItemFactory(
      NeutronPlayAlongActivityProviderModule module, Provider<NeutronPlayalongActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PavItem get() {
    return providePavItem(module, activityProvider.get());
  }

  public static NeutronPlayAlongActivityProviderModule_ProvidePavItemFactory create(
      NeutronPlayAlongActivityProviderModule module, Provider<NeutronPlayalongActivity> activityProvider) {
    return new NeutronPlayAlongActivityProviderModule_ProvidePavItemFactory(module, activityProvider);
  }

  public static PavItem providePavItem(NeutronPlayAlongActivityProviderModule module,
      NeutronPlayalongActivity activity) {
    // A null PavItem from the module fails here instead of being injected. The module must
    // therefore return an item for every activity it is given.
    return Preconditions.checkNotNull(module.providePavItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
