/*
 * Concrete binding for the media controls: setViewModel and setContentRatingViewModel set dirty
 * bits. The pass hands the video view model to all three included bindings and the content rating
 * view model to the upper one, then runs the children's bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach down to the three children too, so they
 * always see the same refresh state and lifecycle as this binding.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.R;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

/**
 * Hands the view model to the three included control sets (and the content rating view model to the
 * upper one) and runs their bindings in the same pass.
 */
public class VideoMediaControlsBindingImpl extends VideoMediaControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the dim, 2 to 4 the upper, lower and ad includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes are children of slot 0. The three arrays line up by index, so
        // "video_upper_media_controls" goes to slot 2 with R.layout.video_upper_media_controls,
        // the lower controls to slot 3 and the ad controls to slot 4.
        sIncludes.setIncludes(0,
            new String[] {"video_upper_media_controls", "video_lower_media_controls", "ad_media_controls"},
            new int[] {2, 3, 4},
            new int[] {R.layout.video_upper_media_controls,
                R.layout.video_lower_media_controls,
                R.layout.ad_media_controls});
        sViewsWithIds = new SparseIntArray();
        // The dim view carries no expression, so it is found by id into slot 1.
        sViewsWithIds.put(R.id.controls_dim, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoMediaControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the dim view and the three child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoMediaControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (AdMediaControlsBinding) bindings[4]
            , (VideoLowerMediaControlsBinding) bindings[3]
            , (VideoUpperMediaControlsBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapped; the children's views are handled by their own
        // bindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so both variables are pushed down
                // again; the children are invalidated as well.
                mDirtyFlags = 0x4L;
        }
        upperControlsRoot.invalidateAll();
        lowerControlsRoot.invalidateAll();
        controlsAdControlsRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding or any child still has dirty bits.
        return upperControlsRoot.hasPendingBindings()
            || lowerControlsRoot.hasPendingBindings()
            || controlsAdControlsRoot.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else if (BR.contentRatingViewModel == variableId) {
            setContentRatingViewModel((ContentRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        // Bit 0x1 is tested by the 0x5 mask, which pushes this value to all three children.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setContentRatingViewModel(@Nullable ContentRatingViewModel ContentRatingViewModel) {
        // Bit 0x2 is tested only by the 0x6 mask, which reaches the upper controls alone.
        this.mContentRatingViewModel = ContentRatingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentRatingViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner; the lower controls observe LiveData, which needs one.
        super.setLifecycleOwner(lifecycleOwner);
        upperControlsRoot.setLifecycleOwner(lifecycleOwner);
        lowerControlsRoot.setLifecycleOwner(lifecycleOwner);
        controlsAdControlsRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel viewModel = mViewModel;
        ContentRatingViewModel contentRatingViewModel = mContentRatingViewModel;

        // Each child's setViewModel sets its own dirty bit, so the executeBindingsOn calls below
        // apply it in this same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.upperControlsRoot.setViewModel(viewModel);
            this.lowerControlsRoot.setViewModel(viewModel);
            this.controlsAdControlsRoot.setViewModel(viewModel);
        }
        // Only the upper controls take the content rating view model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.upperControlsRoot.setContentRatingViewModel(contentRatingViewModel);
        }
        // Runs after the variables are handed down, so the children bind the new values now
        // instead of in a later pass.
        executeBindingsOn(upperControlsRoot);
        executeBindingsOn(lowerControlsRoot);
        executeBindingsOn(controlsAdControlsRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): contentRatingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
