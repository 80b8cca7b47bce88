/*
 * Binds an UpdateOverlayViewModel to the views of update_overlay_fragment and routes dialog button
 * clicks back to it. The constructor maps the inflated hierarchy into an eight-slot array, clears
 * the views' binding tags and marks everything dirty. setViewModel sets a dirty bit and requests a
 * rebind, and executeBindings later takes the bits, reads the view model once and pushes its
 * values to the views. mDirtyFlags is shared between setters and the binding pass, so every access
 * to it is synchronized.
 */
package com.ralleria.android.neutron.update.overlay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.update.overlay.BR;
import com.ralleria.android.neutron.update.overlay.R;

public class UpdateOverlayFragmentBindingImpl extends UpdateOverlayFragmentBinding implements com.ralleria.android.neutron.update.overlay.generated.callback.BindingAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // dialog_footer has no binding expression, so it is registered here by id to land in slot
        // 7 of the bindings array.
        sViewsWithIds.put(R.id.dialog_footer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback1;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public UpdateOverlayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: slot 0 is the root ConstraintLayout, slots 1 to 6 the bound views
        // and slot 7 the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateOverlayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags after mapping removes the binding markers from the views, while
        // setRootTag ties the root view back to this binding.
        this.dialogButton.setTag(null);
        this.dialogMessage.setTag(null);
        this.dialogTitle.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryDescription.setTag(null);
        this.secondaryTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralleria.android.neutron.update.overlay.generated.callback.BindingAction(this, 1);
        // Runs after mCallback1 is created, so the first binding pass, with bit 0x2 set, attaches
        // the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed; executeBindings treats 0x2 as covering the view-model
            // reads as well through its 0x3 mask.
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
            setViewModel((com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel) variable);
        }
        else {
            // Any other id, BR._all included, gives false, so the caller knows this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable property are told first; requestRebind then schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one synchronized block means changes made during
            // this pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelPosterUrl = null;
        com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondaryDescriptionText = null;
        com.sybenia.shared.android.databinding.BackgroundInfo viewModelBackgroundData = null;
        java.lang.String viewModelSecondaryTitleText = null;
        java.lang.String viewModelDescriptionText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every value stays null, so the text views get null text
                // and the image and background adapters get null inputs.
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.secondaryDescriptionText
                    viewModelSecondaryDescriptionText = viewModel.getSecondaryDescriptionText();
                    // read viewModel.secondaryTitleText
                    viewModelSecondaryTitleText = viewModel.getSecondaryTitleText();
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                    // read viewModel.backgroundData
                    viewModelBackgroundData = viewModel.getBackgroundData();
                }
        }
        // The click binding depends only on mCallback1, so it is attached on full invalidation
        // alone. Example: the first pass has flags 0x2 and attaches it; a later setViewModel
        // leaves only 0x1, so texts rebind but the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.dialogButton, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMessage, viewModelDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, viewModelTitleText);
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.image, (com.sybenia.shared.android.glide.integrationapi.ImageSource)null, viewModelPosterUrl, (kotlin.jvm.functions.Function1)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Integer)null, (android.graphics.drawable.Drawable)null, (java.lang.Float)null, (android.graphics.drawable.Drawable)null, (kotlin.jvm.functions.Function1)null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable)null, (java.lang.Boolean)null, (com.sybenia.shared.android.glide.integrationapi.RoundedCorners)null);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._backgroundInfo(this.mboundView0, viewModelBackgroundData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryDescription, viewModelSecondaryDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitle, viewModelSecondaryTitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Because the field was copied to a local, a concurrent setViewModel(null) cannot clear it
        // between this check and the call; sourceId goes unused since 1 is the only callback id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onUpdateClicked();
        }
    }
}
