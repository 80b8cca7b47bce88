/*
 * Concrete binding for the player frame. It maps the root FrameLayout and, by id, the container in
 * slot 1, then keeps whichever view models it is given. Its setters and invalidateAll mark dirty
 * bits and request a rebind like the other bindings, but its pass binds nothing.
 * hasPendingBindings therefore reports true only until the next pass clears the flags.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.R;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

/**
 * The player frame has no expressions of its own: it keeps the view models it is given (getters of
 * the base class) and exposes the container the player's views go into.
 */
public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container has no expression, so it is found by id.
        sViewsWithIds.put(R.id.video_player_container, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root, 1 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quadafen.android.player.controls.interaction.MediaControlsTriggerRelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts a pass that only clears the flags, since there are no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; no expression reads it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts both BR.viewModel and BR.contentRatingViewModel; any other id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.viewModel even though no view reads it, so callbacks registered on the
        // binding still hear of the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setContentRatingViewModel(@Nullable ContentRatingViewModel ContentRatingViewModel) {
        this.mContentRatingViewModel = ContentRatingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentRatingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view of this layout reads the variables, so a pass only clears what is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): contentRatingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
