/*
 * Typed handle to the activity_game layout: it exposes the game view and the view model variable,
 * plus static inflate and bind entry points that use the default binding component. setViewModel
 * is abstract, so the subclass stores the model and schedules a rebind, and getViewModel returns
 * that stored value.
 */
package com.ralleria.android.neutron.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.game.R;
import com.ralleria.android.neutron.game.internal.domain.GameViewModel;
import com.ralleria.android.neutron.game.internal.ui.GameView;

/**
 * Binding of activity_game: the game view, its loader, the error panel and the back button.
 */
public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final GameView gameActivity;

  @Bindable
  protected GameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; gameActivity is the
   * view already located from the mapped bindings.
   */
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GameView gameActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameActivity = gameActivity;
  }

  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from activity_game, because the layout id tells the binding library
   * which binding to create.
   */
  public static ActivityGameBinding bind(@NonNull View view) {
    return (ActivityGameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_game);
  }
}
