/*
 * Concrete binding for the lower video controls: it maps the inflated views into slots, tracks
 * what changed in a bit mask, and pushes view model values onto the views in executeBindings.
 * Setters and change callbacks only set bits and request a rebind. executeBindings later reads the
 * mask once and updates just the views whose inputs changed. The included related tray has its own
 * binding, which receives the lower controls view model. That binding is also invalidated,
 * rebound, checked for pending work and given the lifecycle owner along with this one.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LowerVideoControlsBindingImpl extends LowerVideoControlsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are twelve binding slots. Slots 0 to 2 hold the tagged views (root, seek bar, captions
    // selector), and slot 3 holds the related_tray binding included under the root at slot 0.
    // Slots 4 to 11 hold the id-matched views listed below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"related_tray"},
        new int[] {3},
        new int[] {com.ralleria.android.neutron.kids.app.R.layout.related_tray});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.bottom_playback_controls, 4);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.timeGuideline, 5);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.controlsGuideline, 6);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.controls_current_time_accessibility_wrapper, 7);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.controls_current_time, 8);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.controls_play_pause, 9);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.controls_remaining_time_accessibility_wrapper, 10);
    sViewsWithIds.put(com.ralleria.android.neutron.kids.app.R.id.controls_remaining_time, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final com.ralleria.android.neutron.kids.app.databinding.RelatedTrayBinding mboundView01;

  public LowerVideoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the twelve-slot array from the view tree before the private constructor
    // unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LowerVideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots: slot 0 for the lower controls view model and slot 1
    // for the captions-indicator LiveData.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (com.ralleria.android.neutron.player.ui.NeutronSeekBar) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
    // Clears the tags that were used to find these tagged views during mapping.
    this.controlsClosedCaptionsSelector.setTag(null);
    this.controlsProgressBar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 3 holds a binding object rather than a view. It is registered as contained so that it
    // travels with this binding.
    this.mboundView01 = (com.ralleria.android.neutron.kids.app.databinding.RelatedTrayBinding) bindings[3];
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the all bit and lies in every mask that executeBindings tests (0xc, 0xe and 0x9),
        // so the next pass rewrites every view. The included tray is invalidated as well.
        mDirtyFlags = 0x8L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included tray also counts, because executeBindings here also runs the
    // tray's bindings.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 39: lowerVideoControlsViewModel, 70: viewModel
    if (39 == variableId) {
      setLowerVideoControlsViewModel((com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel) variable);
    }
    else if (70 == variableId) {
      setViewModel((com.ralleria.android.neutron.player.VideoViewModel) variable);
    }
    else {
      // Any id other than 39 or 70 leaves everything untouched and reports false.
      variableSet = false;
    }
        return variableSet;
  }

  public void setLowerVideoControlsViewModel(@Nullable com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel LowerVideoControlsViewModel) {
    // Moves the slot 0 observer from the previous view model to the new one, so only the current
    // model's notifications reach onFieldChange.
    updateRegistration(0, LowerVideoControlsViewModel);
    this.mLowerVideoControlsViewModel = LowerVideoControlsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  /**
   * Unlike the other setter, this one registers no observer on the view model itself. Only its
   * captions LiveData is registered later in executeBindings, so a changed progress listener is
   * read again only after the view model is set again or everything is invalidated.
   */
  public void setViewModel(@Nullable com.ralleria.android.neutron.player.VideoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so that the tray's LiveData observers follow the same lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
    // Returning true asks the base class for a rebind, and false ignores the change.
    switch (localFieldId) {
      case 0 :
        return onChangeLowerVideoControlsViewModel((com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelCaptionsIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLowerVideoControlsViewModel(com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel LowerVideoControlsViewModel, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCaptionsIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCaptionsIndicatorVisible, int fieldId) {
    // A LiveData change arrives with fieldId 0. Bit 0x2 reruns only the captions visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock, so a change that arrives while the views are
      // being updated sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel lowerVideoControlsViewModel = mLowerVideoControlsViewModel;
    java.lang.Boolean viewModelCaptionsIndicatorVisibleGetValue = null;
    com.ralleria.android.neutron.player.VideoViewModel viewModel = mViewModel;
    com.ralleria.android.neutron.player.ui.SeekBarProgress viewModelProgressListener = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCaptionsIndicatorVisible = null;

    // 0xc means the viewModel bit 0x4 or the all bit 0x8 is set. A new view model or a full
    // invalidation re-reads the progress listener, and a null view model leaves it null.
    if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.progressListener
          viewModelProgressListener = viewModel.getProgressListener();
        }
    }
    // 0xe adds the captions LiveData bit 0x2. For example, a LiveData update sets 0x2: 0x2 & 0xe
    // is nonzero, so visibility is refreshed, while 0x2 & 0xc and 0x2 & 0x9 are zero, so the seek
    // bar and the tray are left alone.
    if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.captionsIndicatorVisible
          viewModelCaptionsIndicatorVisible = viewModel.getCaptionsIndicatorVisible();
        }
        // Runs even when the LiveData is null, pointing slot 1 at the current view model's
        // LiveData so that updates from a replaced model's LiveData stop arriving.
        updateLiveDataRegistration(1, viewModelCaptionsIndicatorVisible);


        if (viewModelCaptionsIndicatorVisible != null) {
          // read viewModel.captionsIndicatorVisible.getValue()
          viewModelCaptionsIndicatorVisibleGetValue = viewModelCaptionsIndicatorVisible.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Receives null when there is no view model or when the LiveData has no value yet.
      com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsClosedCaptionsSelector, viewModelCaptionsIndicatorVisibleGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.controlsProgressBar.setProgressListener(viewModelProgressListener);
    }
    // 0x9 means the lower controls view model bit 0x1 or the all bit is set. The tray receives the
    // same model instance.
    if ((dirtyFlags & 0x9L) != 0) {

      this.mboundView01.setLowerVideoControlsViewModel(lowerVideoControlsViewModel);
    }
    // Runs the tray's pending bindings now, after it has received its view model, instead of
    // leaving them for its own scheduled pass.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
