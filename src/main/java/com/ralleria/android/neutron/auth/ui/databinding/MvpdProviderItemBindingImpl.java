/*
 * Binds one provider row to its view model. The constructor finds the three tagged views, clears
 * their tags and schedules a full bind. setViewModel stores the view model, sets bit 0x1 and
 * requests a rebind. executeBindings then copies the name and image into the views and wires a tap
 * on the whole row to onProviderPicked through one cached action object. The viewModel bit and the
 * full-invalidation bit lead to the same refresh.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds mvpd_provider_item: the logo from viewModel.image (described by the name), the name, and a tap to viewModel.onProviderPicked.
 */
public class MvpdProviderItemBindingImpl extends MvpdProviderItemBinding  {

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
    private BindingActionImpl mViewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction;

    public MvpdProviderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views: index 0 is the root FrameLayout that takes the click, 1 the
        // logo and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MvpdProviderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logo.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the mask 0x3 in executeBindings includes it, so a
                // full invalidation refreshes every view.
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
        // Only the viewModel id is accepted; any other id returns false without touching the
        // flags.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock the setter uses, so a setViewModel call
        // during a pass marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;
        BindingActionImpl viewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null viewModel, the name, image and action all stay null, so the row gets
                // no text and the click adapter receives null.
                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                    // read viewModel.getImage()
                    viewModelImage = viewModel.getImage();
                    // read viewModel::onProviderPicked
                    viewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView0, viewModelOnProviderPickedComSybeniaSharedAndroidDatabindingBindingAction);
            // The image is given here as a URL string in the third argument; the second (the
            // image-source argument) is null and the sixth is true, and all other options are
            // null.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.logo, null, viewModelImage, null, (java.lang.Boolean) null, true, (java.lang.Integer) null, (android.graphics.drawable.Drawable) null, (java.lang.Float) null, (android.graphics.drawable.Drawable) null, null, null, (java.lang.Boolean) null, null);
            // The name doubles as the logo's content description, so accessibility services have a
            // label for the image.
            this.logo.setContentDescription(viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdItemViewModel value) {
            this.value = value;
            // Returns null for a null view model, so invoke never runs against a null value;
            // otherwise the same instance is reused on each pass.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onProviderPicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
