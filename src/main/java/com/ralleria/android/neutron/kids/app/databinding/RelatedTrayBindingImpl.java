/*
 * Concrete binding for the related tray: it watches the lower controls view model and, on each
 * pass, sets the RecyclerView's visibility and hands it the model's binder, item list and an
 * item-bound callback. Setters and change notifications only set bits in a mask. executeBindings
 * reads the mask once and updates the visibility, the list, or both, depending on which property
 * changed. The callback object is created once and reused across passes, and it forwards each
 * bound position to the view model.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder;
import com.sybenia.shared.android.databinding.IntBindingConsumer;

import java.util.List;

public class RelatedTrayBindingImpl extends RelatedTrayBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // listeners
  private IntBindingConsumerImpl mLowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer;

  /**
   * Takes an array of roots instead of a single view. The first root becomes the binding root, and
   * one slot is mapped.
   */
  public RelatedTrayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
  }
  private RelatedTrayBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Clears the tag that was used to find the RecyclerView during mapping.
    this.relatedTray.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the all bit. Both 0x8 & 0xd and 0x8 & 0xb are nonzero, so the visibility and the
        // list are both rebound.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 39: lowerVideoControlsViewModel
    if (39 == variableId) {
      setLowerVideoControlsViewModel((com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel) variable);
    }
    else {
      // Any id other than 39 is ignored and reported as false.
      variableSet = false;
    }
        return variableSet;
  }

  public void setLowerVideoControlsViewModel(@Nullable com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel LowerVideoControlsViewModel) {
    // Moves the slot 0 observer from the old model to the new one, so property notifications from
    // a replaced model no longer reach onFieldChange.
    updateRegistration(0, LowerVideoControlsViewModel);
    this.mLowerVideoControlsViewModel = LowerVideoControlsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLowerVideoControlsViewModel((com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLowerVideoControlsViewModel(com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel LowerVideoControlsViewModel, int fieldId) {
    // 0 is BR._all; 35 and 72 are single properties of the view model
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Any other property id is ignored and causes no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the mask under the lock, so notifications that arrive during
      // the pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel lowerVideoControlsViewModel = mLowerVideoControlsViewModel;
    List lowerVideoControlsViewModelItems = null;
    IntBindingConsumer lowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = null;
    BindingRecyclerViewBinder lowerVideoControlsViewModelBinder = null;
    // Stays false when there is no view model, and false is then what setVisibleOrGone receives.
    boolean lowerVideoControlsViewModelVisible = false;

    // 0xf covers every bit. The inner masks then pick the visibility (0xd: model, property 72,
    // all) and the list (0xb: model, property 35, all).
    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {
            if (lowerVideoControlsViewModel != null) {
              // read lowerVideoControlsViewModel.visible
              lowerVideoControlsViewModelVisible = lowerVideoControlsViewModel.getVisible();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (lowerVideoControlsViewModel != null) {
              // read lowerVideoControlsViewModel.items
              lowerVideoControlsViewModelItems = lowerVideoControlsViewModel.getItems();
              if (mLowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer == null) {
                mLowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = new IntBindingConsumerImpl();
              }
              // setValue returns the reused instance here because the model is non-null. It
              // returns null only for a null model.
              lowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = mLowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer.setValue(lowerVideoControlsViewModel);
              // read lowerVideoControlsViewModel.binder
              lowerVideoControlsViewModelBinder = lowerVideoControlsViewModel.getBinder();
            }
      }

    }
    if ((dirtyFlags & 0xdL) != 0) {

      com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.relatedTray, lowerVideoControlsViewModelVisible);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // With no view model, the binder, the list and the callback are all passed as null.
      com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.relatedTray, lowerVideoControlsViewModelBinder, lowerVideoControlsViewModelItems, lowerVideoControlsViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer);
    }
  }
  // Listener Stub Implementations
  public static class IntBindingConsumerImpl implements com.sybenia.shared.android.databinding.IntBindingConsumer{
    private com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel value;
    /**
     * Returns null instead of a consumer with no target, so no callback is handed out for a null
     * model.
     */
    public IntBindingConsumerImpl setValue(com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel value) {
      this.value = value;
      return this.value == null ? null : this;
    }
        @Override
        public void invoke(int index) {
            // Forwards the bound position unchanged. value must already have been set, because
            // invoke dereferences it.
            value.onItemBoundAt(index)
            ;
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
