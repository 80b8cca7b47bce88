/*
 * Keeps the upper video controls in step with a VideoViewModel and a ContentRatingViewModel.
 * Setters and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits and reruns only the view updates whose mask they touch, re-registering each
 * LiveData so later value changes come back through onFieldChange. The BR ids 70 and 18 must agree
 * with the app mapper's InnerBrLookup.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

/**
 * Binds the video's title and subtitle, the back button and the place kept for the content rating
 * badge. Dirty bits are listed at the end of the class.
 */
public class UpperVideoControlsBindingImpl extends UpperVideoControlsBinding {

  /**
   * There are no included layouts and no extra views with ids, so mapBindings fills only the views
   * tagged in the layout.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private BindingActionImpl mViewModelOnBackButtonClicked;

  public UpperVideoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of slots in the bindings array; the constructor below reads indices 0
    // through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UpperVideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local fields: 0 viewModel.title, 1 viewModel.subtitle, 2 contentRatingViewModel.contentRatingVisible.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // These views were found by their layout tags; once the binding holds them, the tags are
    // cleared.
    this.contentRatingPlaceholder.setTag(null);
    this.controlsBack.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is flag 5, which is in every mask in executeBindings, so all four blocks run. The
      // flags are replaced, not ORed.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including those set by LiveData changes between passes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, so the caller learns the variable was
    // not set here. A value of the wrong type fails its cast.
    boolean variableSet = true;
    // 70: viewModel, 18: contentRatingViewModel
    if (70 == variableId) {
      setViewModel((VideoViewModel) variable);
    }
    else if (18 == variableId) {
      setContentRatingViewModel((ContentRatingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VideoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: only 0x8 set. 0x8 is in 0x29, 0x2a and 0x28 but not 0x34, so the title, subtitle
      // and back button are rebound while the content-rating view is untouched.
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of this binding that variable 70 changed, then asks for a rebind.
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  public void setContentRatingViewModel(@Nullable ContentRatingViewModel ContentRatingViewModel) {
    this.mContentRatingViewModel = ContentRatingViewModel;
    synchronized(this) {
      // 0x10 appears only in mask 0x34, so a new content-rating model reruns just the visibility
      // block.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field is a LiveData; a new value (field 0) marks its own bit.
    if (fieldId != 0) {
      return false;
    }
    switch (localFieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1 :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      case 2 :
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    // An unknown local field returns false, which asks for no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change arriving during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoViewModel viewModel = mViewModel;
    ContentRatingViewModel contentRatingViewModel = mContentRatingViewModel;
    LiveData<String> viewModelTitle = null;
    LiveData<String> viewModelSubtitle = null;
    LiveData<Boolean> contentRatingViewModelContentRatingVisible = null;
    BindingActionImpl viewModelOnBackButtonClicked = null;

    // 0x29 = viewModel.title, viewModel or a full rebind.
    if ((dirtyFlags & 0x29L) != 0) {
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
      }
      // Moves slot 0's observation to the current LiveData, or stops it when that is null. A later
      // value change then sets 0x1, which reruns only this block.
      updateLiveDataRegistration(0, viewModelTitle);
      // A null model or LiveData sets the text to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle != null ? viewModelTitle.getValue() : null);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      if (viewModel != null) {
        viewModelSubtitle = viewModel.getSubtitle();
      }
      updateLiveDataRegistration(1, viewModelSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle != null ? viewModelSubtitle.getValue() : null);
    }
    // 0x34 covers contentRatingVisible, a new contentRatingViewModel, or a full rebind.
    if ((dirtyFlags & 0x34L) != 0) {
      if (contentRatingViewModel != null) {
        contentRatingViewModelContentRatingVisible = contentRatingViewModel.getContentRatingVisible();
      }
      updateLiveDataRegistration(2, contentRatingViewModelContentRatingVisible);
      com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.contentRatingPlaceholder, contentRatingViewModelContentRatingVisible != null ? contentRatingViewModelContentRatingVisible.getValue() : null);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      if (viewModel != null) {
        if (mViewModelOnBackButtonClicked == null) {
          mViewModelOnBackButtonClicked = new BindingActionImpl();
        }
        // One BindingActionImpl is reused and repointed at the current viewModel. With a null
        // viewModel, the action passed below stays null.
        viewModelOnBackButtonClicked = mViewModelOnBackButtonClicked.setValue(viewModel);
      }
      com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.controlsBack, viewModelOnBackButtonClicked);
    }
  }
  // Listener Stub Implementations
  public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
    private VideoViewModel value;
    public BindingActionImpl setValue(VideoViewModel value) {
      this.value = value;
      // Returns null for a null model, so no action object is handed out in that case.
      return value == null ? null : this;
    }
    @Override
    public void invoke() {
      this.value.onBackButtonClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.subtitle
      flag 2 (0x4L): contentRatingViewModel.contentRatingVisible
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): contentRatingViewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
