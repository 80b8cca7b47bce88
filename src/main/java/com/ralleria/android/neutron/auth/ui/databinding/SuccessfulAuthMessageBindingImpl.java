/*
 * Keeps the success message layout in step with a SuccessfulAuthMessageViewModel whose three
 * properties are LiveData. Setting the view model or invalidating sets a bit in mDirtyFlags.
 * executeBindings then reads the three LiveData, registers each one in its observer slot and
 * applies its current value to the logo image, the logo visibility and the message text. Later
 * emissions arrive through onFieldChange, which maps slot 0, 1 or 2 to bit 0x1, 0x2 or 0x4 and
 * returns true so another pass runs. Observing through these slots needs a lifecycle owner set on
 * the binding by whoever uses it.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds successful_auth_message: the message and the provider logo (and whether it shows) from the view model's LiveData, all observed.
 */
public class SuccessfulAuthMessageBindingImpl extends SuccessfulAuthMessageBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners

    public SuccessfulAuthMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 is the root LinearLayout, 1 is the logo and 2 is the message. The
        // casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuccessfulAuthMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logo.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate bit 0x10. That bit is inside the 0x1f mask, so the first
        // pass reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a LiveData change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller setting a variable this layout lacks learns
        // it was ignored. A value of the wrong type fails the cast.
        if (BR.successfulAuthMessageViewModel == variableId) {
            setSuccessfulAuthMessageViewModel((com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccessfulAuthMessageViewModel(@Nullable com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel SuccessfulAuthMessageViewModel) {
        this.mSuccessfulAuthMessageViewModel = SuccessfulAuthMessageViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read and re-register every LiveData, because the
            // new view model may hold different LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.successfulAuthMessageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Any id outside 0 to 2
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessfulAuthMessageViewModelSuccessMessageId((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText>) object, fieldId);
            case 1 :
                return onChangeSuccessfulAuthMessageViewModelProviderLogoUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSuccessfulAuthMessageViewModelProviderLogoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuccessfulAuthMessageViewModelSuccessMessageId(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText> SuccessfulAuthMessageViewModelSuccessMessageId, int fieldId) {
        // Only BR._all, the id that LiveData changes are reported with, marks the message bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessfulAuthMessageViewModelProviderLogoUrl(androidx.lifecycle.LiveData<java.lang.String> SuccessfulAuthMessageViewModelProviderLogoUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessfulAuthMessageViewModelProviderLogoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SuccessfulAuthMessageViewModelProviderLogoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any change flagged during this pass for the
            // next one, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel successfulAuthMessageViewModel = mSuccessfulAuthMessageViewModel;
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText> successfulAuthMessageViewModelSuccessMessageId = null;
        androidx.lifecycle.LiveData<java.lang.String> successfulAuthMessageViewModelProviderLogoUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> successfulAuthMessageViewModelProviderLogoVisible = null;
        com.ralleria.android.neutron.modulesapi.common.IText successfulAuthMessageViewModelSuccessMessageIdGetValue = null;
        java.lang.String successfulAuthMessageViewModelProviderLogoUrlGetValue = null;
        java.lang.Boolean successfulAuthMessageViewModelProviderLogoVisibleGetValue = null;

        // 0x1f covers all five bits, so a single changed LiveData re-reads and rebinds all three
        // views. Example: the logo URL LiveData emits, onFieldChange(1, ...) sets 0x2, and 0x2 &
        // 0x1f is non-zero.
        if ((dirtyFlags & 0x1fL) != 0) {

                // With a null view model the three LiveData stay null, and the registrations below
                // then drop any earlier observation.
                if (successfulAuthMessageViewModel != null) {
                    // read successfulAuthMessageViewModel.getSuccessMessageId()
                    successfulAuthMessageViewModelSuccessMessageId = successfulAuthMessageViewModel.getSuccessMessageId();
                    // read successfulAuthMessageViewModel.getProviderLogoUrl()
                    successfulAuthMessageViewModelProviderLogoUrl = successfulAuthMessageViewModel.getProviderLogoUrl();
                    // read successfulAuthMessageViewModel.getProviderLogoVisible()
                    successfulAuthMessageViewModelProviderLogoVisible = successfulAuthMessageViewModel.getProviderLogoVisible();
                }
                // Each slot is pointed at the current LiveData, replacing the one observed before,
                // so a replaced view model stops driving these views.
                updateLiveDataRegistration(0, successfulAuthMessageViewModelSuccessMessageId);
                updateLiveDataRegistration(1, successfulAuthMessageViewModelProviderLogoUrl);
                updateLiveDataRegistration(2, successfulAuthMessageViewModelProviderLogoVisible);
                // A missing LiveData, or one with no value yet, leaves its value null, and that
                // null is passed on to the adapters below.
                if (successfulAuthMessageViewModelSuccessMessageId != null) {
                    successfulAuthMessageViewModelSuccessMessageIdGetValue = successfulAuthMessageViewModelSuccessMessageId.getValue();
                }
                if (successfulAuthMessageViewModelProviderLogoUrl != null) {
                    successfulAuthMessageViewModelProviderLogoUrlGetValue = successfulAuthMessageViewModelProviderLogoUrl.getValue();
                }
                if (successfulAuthMessageViewModelProviderLogoVisible != null) {
                    successfulAuthMessageViewModelProviderLogoVisibleGetValue = successfulAuthMessageViewModelProviderLogoVisible.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.logo, null, successfulAuthMessageViewModelProviderLogoUrlGetValue, null, (java.lang.Boolean) null, true, (java.lang.Integer) null, (android.graphics.drawable.Drawable) null, (java.lang.Float) null, (android.graphics.drawable.Drawable) null, null, null, (java.lang.Boolean) null, null);
            // Visibility is a nullable Boolean, and how null is shown is left to setVisibleOrGone;
            // the image call above receives only the URL string from the view model.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.logo, successfulAuthMessageViewModelProviderLogoVisibleGetValue);
            // The message IText, possibly null, goes to _text unchanged.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.message, successfulAuthMessageViewModelSuccessMessageIdGetValue);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successfulAuthMessageViewModel.successMessageId
        flag 1 (0x2L): successfulAuthMessageViewModel.providerLogoUrl
        flag 2 (0x4L): successfulAuthMessageViewModel.providerLogoVisible
        flag 3 (0x8L): successfulAuthMessageViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
