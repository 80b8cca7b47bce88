/*
 * Uses one dirty bit for the view model and one catch-all bit set by invalidateAll. Visibility is
 * recomputed on either bit by asking the current model, and the click listener is bound only on
 * catch-all passes. The model is not observed: the super call passes 0 local fields and
 * onFieldChange handles none, so a change inside the model shows only after setViewModel or
 * invalidateAll runs again.
 */
package com.ralleria.android.neutron.commons.ui.kids.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.kids.BR;
import com.ralleria.android.neutron.commons.ui.kids.PrivacyButtonViewModel;
import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds commons_kids_privacy_button: the button is shown while viewModel.privacyButtonVisible and a
 * press calls viewModel.onPrivacyClicked(). The view model is read at click time, so a press with no
 * view model does nothing.
 */
public class CommonsKidsPrivacyButtonBindingImpl extends CommonsKidsPrivacyButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // listeners
    private final BindingAction mCallback1;

    public CommonsKidsPrivacyButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonsKidsPrivacyButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingAction() {
            @Override
            public void invoke() {
                PrivacyButtonViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrivacyClicked();
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit is set; both checks in executeBindings include it, so the
                // first pass binds both the visibility and the listener.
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
        // Any other id returns false and is left unset; a value that is not a
        // PrivacyButtonViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The same model set twice is still marked dirty, so calling setViewModel again is a
            // way to reread privacyButtonVisible.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyButtonViewModel viewModel = mViewModel;
        // Stays false when the model is null, so a binding without a model hides the button.
        boolean viewModelPrivacyButtonVisible = false;

        // 0x3 is the view model bit or the catch-all bit; e.g. setViewModel sets 0x1, 0x1 & 0x3 is
        // nonzero so visibility is reread, while the check for 0x2 below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelPrivacyButtonVisible = viewModel.getPrivacyButtonVisible();
                }
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, viewModelPrivacyButtonVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt._bind(this.mboundView0, mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
