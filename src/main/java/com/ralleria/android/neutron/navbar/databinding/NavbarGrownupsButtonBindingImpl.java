/*
 * Drives the grownups button: the root FrameLayout gets a click sound and a click handler, and the
 * grownups TextView is found by id. The handler is one BindingAction built in the constructor with
 * source id 1. On a click it calls _internalCallbackInvoke, which reads mViewModel at that moment
 * and calls onGrownupsClicked. Because the handler looks up the model lazily, the sound and
 * listener are attached only on a full refresh (bit 0x2), and setting a new view model needs no
 * view update.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.navbar.BR;
import com.ralleria.android.neutron.navbar.R;
import com.ralleria.android.neutron.navbar.generated.callback.BindingAction;

public class NavbarGrownupsButtonBindingImpl extends NavbarGrownupsButtonBinding implements com.ralleria.android.neutron.navbar.generated.callback.BindingAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The grownups view is found by id through this table and stored in slot 1; the root sits
        // in slot 0, which gives the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.grownups, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView;
    // listeners
    private final com.sybenia.shared.android.databinding.BindingAction mCallback1;

    public NavbarGrownupsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NavbarGrownupsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.boundView = (android.widget.FrameLayout) bindings[0];
        this.boundView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingAction(this, 1);
        // Runs after mCallback1 is assigned so the first binding pass gives the click-sound
        // adapter a non-null listener.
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
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.navbar.NavbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.navbar.NavbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0: no observable field to follow.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a concurrent setViewModel sets a fresh
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
        int viewModelGrownupsSound = 0;

        // The sound and listener are fixed, so only the full-refresh bit 0x2 matters here.
        if ((dirtyFlags & 0x2L) != 0) {



                    // read R.raw.navbar_grownups_sound
                    viewModelGrownupsSound = R.raw.navbar_grownups_sound;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The sound is passed as a raw resource id together with the single shared callback.
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.boundView, viewModelGrownupsSound, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // model callback impl

            // viewModel != null

            com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
            boolean viewModelNotNull0 = false;


            // A click before any view model is set, or after it is set to null, does nothing.
            viewModelNotNull0 = (viewModel) != (null);
            if (viewModelNotNull0) {



                viewModel.onGrownupsClicked();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
