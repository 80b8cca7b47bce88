/*
 * Creates a DialogNavigator from a DialogNavigatorFactory and a FragmentManager by delegating to
 * ContentBlocksFragmentModule.provideDialogNavigator. Unlike the neighbouring navigator factories,
 * it takes a FragmentManager rather than the fragment itself. The static provide method does the
 * module call and rejects a null navigator.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideDialogNavigatorFactory implements Factory<DialogNavigator> {
  private final ContentBlocksFragmentModule module;

  private final Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider;

  /**
   * Provides the FragmentManager handed to the module; the binding behind this provider decides
   * which manager is used.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  public ContentBlocksFragmentModule_ProvideDialogNavigatorFactory(
      ContentBlocksFragmentModule module,
      Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DialogNavigator get() {
    // Both providers are queried on each call, and no result is cached here.
    return provideDialogNavigator(module, dialogNavigatorFactoryProvider.get(), fragmentManagerProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvideDialogNavigatorFactory create(
      ContentBlocksFragmentModule module,
      Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ContentBlocksFragmentModule_ProvideDialogNavigatorFactory(module, dialogNavigatorFactoryProvider, fragmentManagerProvider);
  }

  public static DialogNavigator provideDialogNavigator(ContentBlocksFragmentModule instance,
      DialogNavigatorFactory dialogNavigatorFactory, FragmentManager fragmentManager) {
    // A null navigator from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialogNavigator(dialogNavigatorFactory, fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
