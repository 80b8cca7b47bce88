/*
 * Concrete binding for fragment_auth_fail. The constructor finds the five views by their layout
 * tags and schedules a full pass; setViewModel stores the model and sets dirty bit 0x1;
 * executeBindings takes and clears the dirty bits under the lock, reads header, body, image URL
 * and the back action from the model, and pushes them into the views through shared binding
 * adapters. Since every view depends on the one variable, any dirty bit redoes all of them.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds fragment_auth_fail: header and body from viewModel (the header is gone when there is none),
 * the provider's logo when the failure has one, and back to viewModel.onBackPressed.
 */
public class FragmentAuthFailBindingImpl extends FragmentAuthFailBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private BindingActionImpl mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction;

    public FragmentAuthFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root FrameLayout, 1 back, 2 logo, 3 header, 4 body, which is why the
        // super call passes 1, 4, 3, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAuthFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags mapBindings matched on, so the views carry no binding tag once bound.
        this.back.setTag(null);
        this.body.setTag(null);
        this.header.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; executeBindings tests the mask 0x3, so
                // either bit triggers a full pass.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to take it, so a model set
            // during a pass leaves a bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners of the viewModel property; requestRebind then
        // schedules executeBindings.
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
        com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelMessageHeader = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelMessageBody = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelMessageHeaderJavaLangObjectNull = false;
        boolean viewModelImageUrlJavaLangObjectNull = false;
        BindingActionImpl viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all locals keep their defaults: header and body get null text,
                // both visibility flags are false and back gets no action.
                if (viewModel != null) {
                    // read viewModel.messageHeader
                    viewModelMessageHeader = viewModel.getMessageHeader();
                    // read viewModel.messageBody
                    viewModelMessageBody = viewModel.getMessageBody();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel::onBackPressed
                    viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
                // read viewModel.messageHeader != null
                viewModelMessageHeaderJavaLangObjectNull = (viewModelMessageHeader) != (null);
                // read viewModel.imageUrl != null
                viewModelImageUrlJavaLangObjectNull = (viewModelImageUrl) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewBindingAdaptersKt._bind(this.back, viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction);
            TextViewBindingKt._text(this.body, viewModelMessageBody);
            TextViewBindingKt._text(this.header, viewModelMessageHeader);
            // The header is hidden when the model gives none; the body has no visibility binding
            // and stays shown.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.header, viewModelMessageHeaderJavaLangObjectNull);
            // Loads imageUrl into the logo; every other adapter argument is null except the one
            // true flag.
            ImageViewBindingAdaptersKt._bindImageUrl(this.logo, null, viewModelImageUrl, null, (java.lang.Boolean) null, true, (java.lang.Integer) null, (android.graphics.drawable.Drawable) null, (java.lang.Float) null, (android.graphics.drawable.Drawable) null, null, null, (java.lang.Boolean) null, null);
            // Example: an imageUrl of null gives false, so the logo is gone; any URL shows it.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.logo, viewModelImageUrlJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * The model the action calls; one BindingActionImpl is kept per binding and re-pointed on
         * each pass.
         */
        private com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel value) {
            this.value = value;
            // Returning null for a null model means the back view receives no action rather than
            // one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Calls onBackPressed on the model set at the last pass, which may differ from the
            // current mViewModel until the next pass runs.
            this.value.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
