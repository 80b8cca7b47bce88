/*
 * Creates a VideoAdNavigator bound to a VideoActivity. get resolves the activity provider on each
 * call and wraps the result in a new navigator.
 */
package com.ralleria.android.neutron.player.internal.navigation;

import com.ralleria.android.neutron.player.VideoActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoAdNavigator_Factory implements Factory<VideoAdNavigator> {
  private final Provider<VideoActivity> activityProvider;

  public VideoAdNavigator_Factory(Provider<VideoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoAdNavigator get() {
    return newInstance(activityProvider.get());
  }

  public static VideoAdNavigator_Factory create(Provider<VideoActivity> activityProvider) {
    return new VideoAdNavigator_Factory(activityProvider);
  }

  /**
   * Builds the navigator from an activity already in hand, skipping the provider.
   */
  public static VideoAdNavigator newInstance(VideoActivity activity) {
    return new VideoAdNavigator(activity);
  }
}
