/*
 * Concrete binding for the video media controls layout that tracks what needs rebinding in a
 * bitmask of dirty flags. Setters and observer callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears the mask under the object lock, reads the
 * content-rating LiveData, updates the rating image, and forwards the three view models to the two
 * included bindings before running their bindings. Flag 7 (0x80) marks a full refresh and is part
 * of every mask tested there, so invalidateAll reapplies everything.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.app.R;

public class VideoMediaControlsBindingImpl extends VideoMediaControlsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout index 0, the root, holds two includes that mapBindings places at slots 2 and 3;
        // the array of 4 covers the root, the rating image and both includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"upper_video_controls", "lower_video_controls"},
            new int[] {2, 3},
            new int[] {R.layout.upper_video_controls,
                R.layout.lower_video_controls});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoMediaControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-entry array from the inflated tree, and the private constructor
        // then casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoMediaControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local field slots, matching cases 0 to 4 in onFieldChange;
        // bindings[1] is the rating image, and [2] and [3] are the upper and lower includes.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.ralleria.android.neutron.kids.app.databinding.LowerVideoControlsBinding) bindings[3]
            , (com.ralleria.android.neutron.kids.app.databinding.UpperVideoControlsBinding) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.contentRating.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind as a full refresh through flag 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x80 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so their own views are fully refreshed on the next
        // pass.
        upperControlsRoot.invalidateAll();
        lowerControlsRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here, or pending work in either include, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upperControlsRoot.hasPendingBindings()) {
            return true;
        }
        if (lowerControlsRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter, using the same ids each setter passes
        // to notifyPropertyChanged. An unknown id returns false and changes nothing, and a
        // variable of the wrong type fails the cast.
        if (39 == variableId) {
            setLowerVideoControlsViewModel((com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel) variable);
        }
        else if (18 == variableId) {
            setContentRatingViewModel((com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel) variable);
        }
        else if (70 == variableId) {
            setViewModel((com.ralleria.android.neutron.player.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLowerVideoControlsViewModel(@Nullable com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel LowerVideoControlsViewModel) {
        // Observation is moved to slot 2 before the field is stored, so changes reported by the
        // new view model reach onFieldChange case 2.
        updateRegistration(2, LowerVideoControlsViewModel);
        this.mLowerVideoControlsViewModel = LowerVideoControlsViewModel;
        synchronized(this) {
            // Bit 0x4 only selects the forward to lowerControlsRoot in executeBindings, through
            // mask 0x84.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setContentRatingViewModel(@Nullable com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel ContentRatingViewModel) {
        this.mContentRatingViewModel = ContentRatingViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0xa2, 0xa8 and 0xa0, so one set rereads both rating LiveData
            // and forwards to the upper include. For example, flags 0x20 skip the 0x84 and 0xc0
            // branches.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralleria.android.neutron.player.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 only hits mask 0xc0, which hands the same VideoViewModel to both includes.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so LiveData inside the includes is observed with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        upperControlsRoot.setLifecycleOwner(lifecycleOwner);
        lowerControlsRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots 1 and 3 are the rating LiveData registered in executeBindings, and slot 2 is the
        // lower controls view model. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUpperControlsRoot((com.ralleria.android.neutron.kids.app.databinding.UpperVideoControlsBinding) object, fieldId);
            case 1 :
                return onChangeContentRatingViewModelContentRatingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLowerVideoControlsViewModel((com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel) object, fieldId);
            case 3 :
                return onChangeContentRatingViewModelContentRatingImageResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLowerControlsRoot((com.ralleria.android.neutron.kids.app.databinding.LowerVideoControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpperControlsRoot(com.ralleria.android.neutron.kids.app.databinding.UpperVideoControlsBinding UpperControlsRoot, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and sets no bit. The
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentRatingViewModelContentRatingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ContentRatingViewModelContentRatingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowerVideoControlsViewModel(com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel LowerVideoControlsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentRatingViewModelContentRatingImageResId(androidx.lifecycle.LiveData<java.lang.Integer> ContentRatingViewModelContentRatingImageResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowerControlsRoot(com.ralleria.android.neutron.kids.app.databinding.LowerVideoControlsBinding LowerControlsRoot, int fieldId) {
        if (fieldId == 0) {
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
        // The mask is read and zeroed under the lock, so changes that arrive while views are
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null view model or a null LiveData: visibility null and image resource 0.
        java.lang.Boolean contentRatingViewModelContentRatingVisibleGetValue = null;
        int contentRatingViewModelContentRatingImageResIdGetValue = 0;
        com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel lowerVideoControlsViewModel = mLowerVideoControlsViewModel;
        com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel contentRatingViewModel = mContentRatingViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> contentRatingViewModelContentRatingImageResId = null;
        com.ralleria.android.neutron.player.VideoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> contentRatingViewModelContentRatingVisible = null;

        // 0xaa combines the two LiveData bits, the content-rating view model bit and the
        // full-refresh bit.
        if ((dirtyFlags & 0xaaL) != 0) {
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (contentRatingViewModel != null) {
                        contentRatingViewModelContentRatingVisible = contentRatingViewModel.getContentRatingVisible();
                    }
                    // Called even with null, so slot 1 always follows the current LiveData and an
                    // earlier source stops driving rebinds.
                    updateLiveDataRegistration(1, contentRatingViewModelContentRatingVisible);
                    if (contentRatingViewModelContentRatingVisible != null) {
                        contentRatingViewModelContentRatingVisibleGetValue = contentRatingViewModelContentRatingVisible.getValue();
                    }
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (contentRatingViewModel != null) {
                        contentRatingViewModelContentRatingImageResId = contentRatingViewModel.getContentRatingImageResId();
                    }
                    updateLiveDataRegistration(3, contentRatingViewModelContentRatingImageResId);
                    // safeUnbox turns a missing Integer into 0, so with no value yet the image
                    // gets setImageResource(0).
                    contentRatingViewModelContentRatingImageResIdGetValue = ViewDataBinding.safeUnbox(contentRatingViewModelContentRatingImageResId != null ? contentRatingViewModelContentRatingImageResId.getValue() : null);
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The Boolean is passed to the visibility adapter as is, null included.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.contentRating, contentRatingViewModelContentRatingVisibleGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.contentRating.setImageResource(contentRatingViewModelContentRatingImageResIdGetValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.lowerControlsRoot.setLowerVideoControlsViewModel(lowerVideoControlsViewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both includes receive the same VideoViewModel instance.
            this.lowerControlsRoot.setViewModel(viewModel);
            this.upperControlsRoot.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.upperControlsRoot.setContentRatingViewModel(contentRatingViewModel);
        }
        // These run after the forwards above, so the includes bind with the values just set.
        executeBindingsOn(upperControlsRoot);
        executeBindingsOn(lowerControlsRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upperControlsRoot
        flag 1 (0x2L): contentRatingViewModel.contentRatingVisible
        flag 2 (0x4L): lowerVideoControlsViewModel
        flag 3 (0x8L): contentRatingViewModel.contentRatingImageResId
        flag 4 (0x10L): lowerControlsRoot
        flag 5 (0x20L): contentRatingViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
