/*
 * Binds the overlay and content rating view models to the overlay views through a bit set of dirty
 * flags. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. Each LiveData read during a pass is registered in an observer slot whose index equals its
 * flag bit, so a later change arrives through onFieldChange and marks just that bit. mDirtyFlags
 * is read and written under the instance lock, and the flag mapping at the end lists what each bit
 * stands for.
 */
package com.ralleria.android.neutron.pav.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.pav.BR;

public class PavOverlayFragmentBindingImpl extends PavOverlayFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.ProgressBar mboundView4;

  /**
   * Starts with every bit set, and invalidateAll in the constructor then narrows it to 0x80, which
   * every update mask below includes, so the first pass refreshes all views.
   */
  private long mDirtyFlags = -1L;

  public PavOverlayFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-element array indexed by each view's binding position; index 2
    // becomes tvRating in the base class and the others become the private view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PavOverlayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 5
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing each tag removes the binding marker that mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.tvRating.setTag(null);
    // Links the root view back to this binding, and invalidateAll then schedules the first full
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x80 alone matches every mask in executeBindings, so any
        // earlier bits would add nothing.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set, including one added after a pass took its snapshot, means a rebind is
        // still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for the two variable ids this layout declares; any other id leaves both
    // models untouched and yields false.
    if (BR.overlayViewModel == variableId) {
      setOverlayViewModel((com.ralleria.android.neutron.pav.internal.ui.PavOverlayViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOverlayViewModel(@Nullable com.ralleria.android.neutron.pav.internal.ui.PavOverlayViewModel OverlayViewModel) {
    this.mOverlayViewModel = OverlayViewModel;
    synchronized(this) {
      // Bit 0x20 matches masks 0xe5, 0xa8, 0xa4 and 0xa0, so replacing the overlay model refreshes
      // mboundView1, the progress bar and both the visibility and text of the title view.
      mDirtyFlags |= 0x20L;
    }
    // Notifies property listeners first, then requestRebind schedules executeBindings to apply the
    // new bit.
    notifyPropertyChanged(BR.overlayViewModel);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 matches masks 0xe5, 0xc2, 0xd0 and 0xc1, so replacing the rating model refreshes
      // mboundView1 and tvRating's description, image and visibility.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each handler sets bit 1 <<
    // slot; for example, slot 3 (loadingVisible) sets 0x8. The return value tells the base class
    // whether a rebind is needed, so unknown slots yield false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelContentRatingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelContentRatingDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeOverlayViewModelTitleVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeOverlayViewModelLoadingVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelContentRatingImageResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 matches masks 0xe5 and 0xc1, so a rating visibility change refreshes mboundView1 and
   * tvRating's visibility.
   */
  private boolean onChangeViewModelContentRatingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentRatingVisible, int fieldId) {
    // A LiveData update reports the whole value as BR._all; any other field id is ignored and
    // requests no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 only matches mask 0xc2, so just tvRating's description is refreshed.
   */
  private boolean onChangeViewModelContentRatingDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelContentRatingDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 matches masks 0xe5 and 0xa4, so a title visibility change refreshes both mboundView1
   * and the title view.
   */
  private boolean onChangeOverlayViewModelTitleVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> OverlayViewModelTitleVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 only matches mask 0xa8, so just the progress bar is rebound.
   */
  private boolean onChangeOverlayViewModelLoadingVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> OverlayViewModelLoadingVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 only matches mask 0xd0, so just tvRating's image is reset.
   */
  private boolean onChangeViewModelContentRatingImageResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelContentRatingImageResId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a bit set by a setter or observer during
      // this pass survives for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each model field once, so the whole pass works on the same instances.
    com.ralleria.android.neutron.pav.internal.ui.PavOverlayViewModel OverlayViewModel = mOverlayViewModel;
    com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel ViewModel = mViewModel;
    // The locals default to false, null or 0, so views still receive a value when a model or its
    // LiveData is null.
    boolean viewModelContentRatingVisibleDispatch = false;
    java.lang.Boolean overlayViewModelTitleVisibleViewObservableValue = null;
    com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> overlayViewModelTitleVisibleViewObservable = null;
    java.lang.String overlayViewModelTitleTitle = null;
    boolean viewModelContentRatingVisibleDispatch1 = false;
    java.lang.Boolean viewModelContentRatingVisibleViewObservableValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentRatingVisibleViewObservable = null;
    java.lang.Boolean overlayViewModelLoadingVisibleViewObservableValue = null;
    com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> overlayViewModelLoadingVisibleViewObservable = null;
    int viewModelContentRatingImageResIdViewObservableValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentRatingImageResIdViewObservable = null;
    java.lang.String viewModelContentRatingDescriptionViewObservableValue = null;
    boolean viewModelContentRatingVisible = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelContentRatingDescriptionViewObservable = null;

    // This half only reads and registers values, and the second half writes the views. Each
    // write's mask is covered by the mask of the read it uses; for example, 0xc1 for tvRating's
    // visibility lies inside 0xe5.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xe5L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.contentRatingVisible
                    viewModelContentRatingVisibleViewObservable = ViewModel.getContentRatingVisible();
                }
                // Points slot 0 at the current contentRatingVisible LiveData, or at none when the
                // model is null, so its later changes come back as onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelContentRatingVisibleViewObservable);


                if (viewModelContentRatingVisibleViewObservable != null) {
                    // read viewModel.contentRatingVisible.getValue()
                    viewModelContentRatingVisibleViewObservableValue = viewModelContentRatingVisibleViewObservable.getValue();
                }


                // read safeUnbox(viewModel.contentRatingVisible.getValue())
                viewModelContentRatingVisibleDispatch1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentRatingVisibleViewObservableValue);
            // Records the branch as local bit 0x200 (rating shown) or 0x100 (rating hidden); these
            // bits never reach mDirtyFlags and last only for this pass.
            if((dirtyFlags & 0xe5L) != 0) {
                if(viewModelContentRatingVisibleDispatch1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.contentRatingDescription
                    viewModelContentRatingDescriptionViewObservable = ViewModel.getContentRatingDescription();
                }
                updateLiveDataRegistration(1, viewModelContentRatingDescriptionViewObservable);


                if (viewModelContentRatingDescriptionViewObservable != null) {
                    // read viewModel.contentRatingDescription.getValue()
                    viewModelContentRatingDescriptionViewObservableValue = viewModelContentRatingDescriptionViewObservable.getValue();
                }
        }


        if ((dirtyFlags & 0xa8L) != 0) {

                if (OverlayViewModel != null) {
                    // read overlayViewModel.loadingVisible
                    overlayViewModelLoadingVisibleViewObservable = OverlayViewModel.getLoadingVisible();
                }
                updateLiveDataRegistration(3, overlayViewModelLoadingVisibleViewObservable);


                if (overlayViewModelLoadingVisibleViewObservable != null) {
                    // read overlayViewModel.loadingVisible.getValue()
                    overlayViewModelLoadingVisibleViewObservableValue = overlayViewModelLoadingVisibleViewObservable.getValue();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (OverlayViewModel != null) {
                    // read overlayViewModel.titleVisible
                    overlayViewModelTitleVisibleViewObservable = OverlayViewModel.getTitleVisible();
                }
                updateLiveDataRegistration(2, overlayViewModelTitleVisibleViewObservable);


                if (overlayViewModelTitleVisibleViewObservable != null) {
                    // read overlayViewModel.titleVisible.getValue()
                    overlayViewModelTitleVisibleViewObservableValue = overlayViewModelTitleVisibleViewObservable.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.contentRatingImageResId
                    viewModelContentRatingImageResIdViewObservable = ViewModel.getContentRatingImageResId();
                }
                updateLiveDataRegistration(4, viewModelContentRatingImageResIdViewObservable);


                // read safeUnbox(viewModel.contentRatingImageResId.getValue())
                viewModelContentRatingImageResIdViewObservableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentRatingImageResIdViewObservable != null ? viewModelContentRatingImageResIdViewObservable.getValue() : null);
        }
        // getTitle is a plain value, not LiveData, so the title text only refreshes when the
        // overlay model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (OverlayViewModel != null) {
                    // read overlayViewModel.title
                    overlayViewModelTitleTitle = OverlayViewModel.getTitle();
                }
        }
    }
    if ((dirtyFlags & 0xe5L) != 0) {

        // title visibility is only needed when the content rating is hidden
        if ((dirtyFlags & 0x100L) != 0) {

                if (OverlayViewModel != null) {
                    // read overlayViewModel.titleVisible
                    overlayViewModelTitleVisibleViewObservable = OverlayViewModel.getTitleVisible();
                }
                // A pass triggered by bit 0x1 alone skips the 0xa4 block, yet the hidden-rating
                // case needs the title value, so it is read and registered here as well.
                updateLiveDataRegistration(2, overlayViewModelTitleVisibleViewObservable);


                if (overlayViewModelTitleVisibleViewObservable != null) {
                    // read overlayViewModel.titleVisible.getValue()
                    overlayViewModelTitleVisibleViewObservableValue = overlayViewModelTitleVisibleViewObservable.getValue();
                }


                // read safeUnbox(overlayViewModel.titleVisible.getValue())
                viewModelContentRatingVisibleDispatch = androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModelTitleVisibleViewObservableValue);
        }


        // read safeUnbox(viewModel.contentRatingVisible.getValue()) ? true : safeUnbox(overlayViewModel.titleVisible.getValue())
        viewModelContentRatingVisible = (viewModelContentRatingVisibleDispatch1) ? (true) : (viewModelContentRatingVisibleDispatch);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        // Runs only for a new description, a replaced rating model or a full invalidate; the
        // description may be null.
        com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.tvRating, viewModelContentRatingDescriptionViewObservableValue);
    }
    if ((dirtyFlags & 0xe5L) != 0) {

        // mboundView1 is shown when the rating is visible, or else when the title is visible.
        com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView1, viewModelContentRatingVisible);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

        // Passes the boxed Boolean, which stays null when the overlay model or its LiveData is
        // null.
        com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView4, overlayViewModelLoadingVisibleViewObservableValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        this.tvRating.setImageResource(viewModelContentRatingImageResIdViewObservableValue);
    }
    if ((dirtyFlags & 0xa4L) != 0) {

        // The same mboundView3 view takes its visibility from titleVisible here and its text from
        // getTitle below, under separate masks.
        com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView3, overlayViewModelTitleVisibleViewObservableValue);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, overlayViewModelTitleTitle);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // Uses the raw Boolean from the 0xe5 read; since 0xc1 lies inside 0xe5, that read has
        // always run whenever this write runs.
        com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.tvRating, viewModelContentRatingVisibleViewObservableValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.contentRatingVisible
      flag 1 (0x2L): viewModel.contentRatingDescription
      flag 2 (0x4L): overlayViewModel.titleVisible
      flag 3 (0x8L): overlayViewModel.loadingVisible
      flag 4 (0x10L): viewModel.contentRatingImageResId
      flag 5 (0x20L): overlayViewModel
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidate all
      flag 8 (0x100L): viewModel.contentRatingVisible is false
      flag 9 (0x200L): viewModel.contentRatingVisible is true
    flag mapping end*/
}
