/*
 * Implements the video-screen binding with a dirty-flag bitmask. Each setter sets its bit and
 * requests a rebind; executeBindings takes and clears the mask under the lock, then applies only
 * what the bits call for. Only the toast signal is observed: when its LiveData changes,
 * onFieldChange sets bit 0x1. The next pass then reads the signal's current value and hands it to
 * the toast view. The toast view is the only view these bindings update.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.livedata.SingleLiveEvent;
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal;
import com.ralleria.android.neutron.commons.ui.ToastView;
import com.ralleria.android.neutron.commons.ui.ToastViewKt;
import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.VideoViewModel;

/**
 * Shows the toast whenever the display signal fires. The video views themselves live in view stubs
 * the activity inflates, so they are not part of this binding.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id; mapBindings finds both
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    /* flag mapping
        flag 0 (0x1L): toastDisplaySignal
        flag 1 (0x2L): toastViewModelBindingId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects two bound views: index 0 is the root group and index 1 is the toast view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the toast display signal (a LiveData) in slot 0.
        super(bindingComponent, root, 1
            , (ToastView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.toastView.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil.getBinding on it returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-binding refresh bit and falls inside the 0x9 mask. So the first
                // pass runs the toast update even if no variable was ever set.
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
        if (BR.toastDisplaySignal == variableId) {
            setToastDisplaySignal((SingleLiveEvent<ToastDisplaySignal>) variable);
        }
        else if (BR.toastViewModelBindingId == variableId) {
            // The value is cast to Integer and unboxed, so a null variable here throws
            // NullPointerException.
            setToastViewModelBindingId((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToastDisplaySignal(@Nullable SingleLiveEvent<ToastDisplaySignal> ToastDisplaySignal) {
        // Moves slot 0's observer from the old LiveData to the new one, so only the current
        // signal's changes reach onFieldChange. Passing null just unregisters it.
        updateLiveDataRegistration(0, ToastDisplaySignal);
        this.mToastDisplaySignal = ToastDisplaySignal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toastDisplaySignal);
        // The rebind is scheduled, not run at once, so several setters in a row lead to a single
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setToastViewModelBindingId(int ToastViewModelBindingId) {
        this.mToastViewModelBindingId = ToastViewModelBindingId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toastViewModelBindingId);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToastDisplaySignal((SingleLiveEvent<ToastDisplaySignal>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToastDisplaySignal(SingleLiveEvent<ToastDisplaySignal> ToastDisplaySignal, int fieldId) {
        // LiveData changes arrive with BR._all, so any posted value marks the toast dirty. Other
        // field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleLiveEvent<ToastDisplaySignal> toastDisplaySignal = mToastDisplaySignal;
        ToastDisplaySignal toastDisplaySignalGetValue = null;

        // 0x9 is the toast bit plus the refresh bit. For example, after only setViewModel the
        // flags are 0x4, 0x4 & 0x9 is 0, and the toast is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
                if (toastDisplaySignal != null) {
                    // read toastDisplaySignal.getValue()
                    toastDisplaySignalGetValue = toastDisplaySignal.getValue();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This also runs when there is no signal or the signal holds no value; null is then
            // passed on.
            ToastViewKt.show(this.toastView, toastDisplaySignalGetValue);
        }
    }
}
