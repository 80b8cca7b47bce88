/*
 * Concrete binding for the promoted overlay layout. It copies text, visibility, icon, image and
 * button background from PromotedOverlayViewModel into the views, and forwards clicks on the
 * image, play button and close button to the model. mDirtyFlags, guarded by synchronized(this),
 * records what changed: bit 0x1 for a new view model and bit 0x2 for a full invalidation.
 * setViewModel and invalidateAll set bits and request a rebind; executeBindings later snapshots
 * and clears the bits and updates only the affected views.
 */
package com.ralleria.android.neutron.promoted.overlay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.promoted.overlay.BR;
import com.ralleria.android.neutron.promoted.overlay.R;
import com.ralleria.android.neutron.promoted.overlay.generated.callback.BindingAction;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayViewModel;

public class PromotedOverlayFragmentBindingImpl extends PromotedOverlayFragmentBinding implements BindingAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // click callbacks
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback2;
    /**
     * Each callback is built in the constructor with this binding as listener and an id (1 image,
     * 2 play, 3 close) that _internalCallbackInvoke switches on; they never change, so they are
     * attached to views only on a full invalidation.
     */
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback3;
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback1;

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PromotedOverlayFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: index 0 is the root FrameLayout and 1 to 7 are image, icon,
        // title, message, footer, play button and close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PromotedOverlayFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the children's tags removes the data binding markers; the root instead receives
        // the binding through setRootTag.
        this.closeButton.setTag(null);
        this.dialogFooter.setTag(null);
        this.dialogMessage.setTag(null);
        this.dialogPlayButton.setTag(null);
        this.dialogTitle.setTag(null);
        this.image.setTag(null);
        this.imageIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingAction(this, 2);
        mCallback3 = new BindingAction(this, 3);
        mCallback1 = new BindingAction(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click callbacks and
        // reads all model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests 0x3 for model values, so a full
                // invalidation also rereads the model.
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
        // Only BR.viewModel is accepted; for any other id nothing changes and false is returned.
        if (BR.viewModel == variableId) {
            setViewModel((PromotedOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromotedOverlayViewModel ViewModel) {
        // The field is assigned before the dirty bit is set under the lock, so an executeBindings
        // that sees bit 0x1 also sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after the constructor's 0x2, setting a model gives 0x3; a later model
            // change on its own gives just 0x1.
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
        // Bits are copied and cleared under the lock, so changes arriving during the update set
        // fresh bits and request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImage = null;
        boolean viewModelIsIconVisible = false;
        boolean viewModelIsSubHeaderVisible = false;
        int viewModelPlayButtonText = 0;
        java.lang.String viewModelSubHeader = null;
        boolean viewModelIsFooterVisible = false;
        int viewModelIconResource = 0;
        PromotedOverlayViewModel viewModel = mViewModel;
        boolean viewModelIsTitleVisible = false;
        com.sybenia.shared.android.databinding.BackgroundInfo viewModelPlayButtonBackground = null;
        java.lang.String viewModelFooter = null;
        java.lang.String viewModelTitle = null;

        // Either bit refreshes model values; with a null viewModel the locals keep their defaults:
        // null texts, false visibility flags and 0 for the icon and button text resources.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.isIconVisible
                    viewModelIsIconVisible = viewModel.isIconVisible();
                    // read viewModel.isSubHeaderVisible
                    viewModelIsSubHeaderVisible = viewModel.isSubHeaderVisible();
                    // read viewModel.playButtonText
                    viewModelPlayButtonText = viewModel.getPlayButtonText();
                    // read viewModel.subHeader
                    viewModelSubHeader = viewModel.getSubHeader();
                    // read viewModel.isFooterVisible
                    viewModelIsFooterVisible = viewModel.isFooterVisible();
                    // read viewModel.iconResource
                    viewModelIconResource = viewModel.getIconResource();
                    // read viewModel.isTitleVisible
                    viewModelIsTitleVisible = viewModel.isTitleVisible();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.footer
                    viewModelFooter = viewModel.getFooter();
                    // read viewModel.playButtonBackground
                    viewModelPlayButtonBackground = viewModel.getPlayButtonBackground();
                }
        }
        // Tested against 0x2 alone: with dirty flags 0x1, 0x1 & 0x2 is 0, so a model swap keeps
        // the click callbacks already attached.
        if ((dirtyFlags & 0x2L) != 0) {

                com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.closeButton, (com.sybenia.shared.android.databinding.BindingAction)mCallback3, (androidx.databinding.InverseBindingListener)null);
                com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.dialogPlayButton, (com.sybenia.shared.android.databinding.BindingAction)mCallback2, (androidx.databinding.InverseBindingListener)null);
                com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.image, (com.sybenia.shared.android.databinding.BindingAction)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogFooter, viewModelFooter);
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogFooter, viewModelIsFooterVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMessage, viewModelSubHeader);
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogMessage, viewModelIsSubHeaderVisible);
                // The play button text is a resource id, so it goes through setText(int) rather
                // than the string adapter.
                this.dialogPlayButton.setText(viewModelPlayButtonText);
                com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._backgroundInfo(this.dialogPlayButton, viewModelPlayButtonBackground);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, viewModelTitle);
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogTitle, viewModelIsTitleVisible);
                // The image URL string serves both as a debug content description and as the image
                // source on the next line.
                com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.image, viewModelImage);
                // Only three arguments carry values: the URL, a true flag and the corner radius
                // read in pixels from R.dimen.promoted_overlay_image_corner_radius; all other
                // options are null.
                com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.image, (com.sybenia.shared.android.glide.integrationapi.ImageSource)null, viewModelImage, (kotlin.jvm.functions.Function1)null, (java.lang.Boolean)null, (java.lang.Boolean)(true), (java.lang.Integer)null, (android.graphics.drawable.Drawable)null, (java.lang.Float)(this.image.getResources().getDimension(R.dimen.promoted_overlay_image_corner_radius)), (android.graphics.drawable.Drawable)null, (kotlin.jvm.functions.Function1)null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable)null, (java.lang.Boolean)null, (com.sybenia.shared.android.glide.integrationapi.RoundedCorners)null);
                this.imageIcon.setImageResource(viewModelIconResource);
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.imageIcon, viewModelIsIconVisible);
        }
    }

    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // sourceId is the id given to each BindingAction in the constructor: 2 play, 3 close, 1
        // image; other ids are ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                PromotedOverlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click arriving while no model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlayClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                PromotedOverlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                PromotedOverlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onImageClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
