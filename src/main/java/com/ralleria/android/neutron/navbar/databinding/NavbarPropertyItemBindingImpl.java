/*
 * Binds a PropertyItemViewModel to a single ImageView that is also the layout root. The model's
 * title becomes the content description, its image is loaded through the image-URL adapter with a
 * placeholder drawable, and taps play a sound and call onItemPicked. A callback with source id 1
 * is built once in the constructor. executeBindings re-reads the title and image whenever the
 * view-model bit 0x1 or the full-refresh bit 0x2 is set, but attaches the sound and click listener
 * only on a full refresh, since the callback looks up the current view model when it fires.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable;
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners;
import com.ralleria.android.neutron.navbar.BR;
import com.ralleria.android.neutron.navbar.R;
import com.ralleria.android.neutron.navbar.generated.callback.BindingAction;

public class NavbarPropertyItemBindingImpl extends NavbarPropertyItemBinding implements com.ralleria.android.neutron.navbar.generated.callback.BindingAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final com.sybenia.shared.android.databinding.BindingAction mCallback2;

    public NavbarPropertyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected: the ImageView is both the root and bindings[0], so no id table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavbarPropertyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view.
        this.carouselItemImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingAction(this, 1);
        // Comes after mCallback2 is built so the first pass attaches a non-null listener.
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
            setViewModel((com.ralleria.android.neutron.navbar.internal.properties.PropertyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.navbar.internal.properties.PropertyItemViewModel ViewModel) {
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
        com.ralleria.android.neutron.navbar.internal.properties.PropertyItemViewModel viewModel = mViewModel;
        // These defaults stay null when the view model is null, so a cleared model blanks the
        // description and passes a null image.
        java.lang.String viewModelTitle = null;
        com.sybenia.shared.android.ui.StateListImageUrl viewModelImage = null;
        int actionSound = 0;

        if ((dirtyFlags & 0x2L) != 0) {



                    // read R.raw.navbar_property_item_sound
                    actionSound = R.raw.navbar_property_item_sound;
        }
        // 0x3 matches the view-model bit 0x1 or the full-refresh bit 0x2. For example,
        // setViewModel alone leaves 0x1, and 0x1 & 0x3 = 0x1, so the title and image are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setContentDescription exists from API level 4, so the call is guarded by the
            // build SDK version.
            if (getBuildSdkInt() >= 4) {
                this.carouselItemImg.setContentDescription(viewModelTitle);
            }
            // Passes the fixed true flag with the remaining optional arguments null, and resolves
            // the placeholder through AppCompatResources on every pass.
            ImageViewBindingAdaptersKt._bindImageUrl(this.carouselItemImg, viewModelImage, true, (Boolean) null, (Integer) null,
                    AppCompatResources.getDrawable(this.carouselItemImg.getContext(), R.drawable.navbar_property_placeholder),
                    (Float) null, (Drawable) null, (ErrorDrawable) null, (RoundedCorners) null);
        }
        // The sound and listener don't depend on the model, so they are set only on a full
        // refresh. For example, a pass with mask 0x1 after setViewModel skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.carouselItemImg, actionSound, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // model callback impl

            // viewModel != null

            com.ralleria.android.neutron.navbar.internal.properties.PropertyItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull1 = false;


            // A tap while no view model is set does nothing.
            viewModelNotNull1 = (viewModel) != (null);
            if (viewModelNotNull1) {



                viewModel.onItemPicked();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
