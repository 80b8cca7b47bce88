/*
 * Wires the error slate's back button to the view model. setViewModel sets bit 0x1 and schedules a
 * rebind. executeBindings then installs a click listener that calls onBackButtonClicked on the
 * view model of that pass, or clears the listener when there is none. No observables are
 * registered, so nothing rebinds on its own.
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

/**
 * The slate's back button leaves the screen through the view model. The layout may come as
 * several root views, so this binding takes them as an array.
 */
public class VideoErrorSlateBindingImpl extends VideoErrorSlateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slate text is found by id at index 2. The back button (1) and the container (0) come
        // from their binding tags.
        sViewsWithIds.put(R.id.error_slate, 2);
    }

    public VideoErrorSlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoErrorSlateBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the superclass's single root, while setRootTag below tags every root
        // view in the array.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.errorSlateBack.setTag(null);
        this.errorSlateContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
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
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        // Captured as final so the lambda keeps this pass's view model. A later setViewModel
        // replaces the listener on the next pass and does not change this one.
        final VideoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The back button takes the same path as the in-player back button.
            this.errorSlateBack.setOnClickListener(viewModel != null ? v -> viewModel.onBackButtonClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
