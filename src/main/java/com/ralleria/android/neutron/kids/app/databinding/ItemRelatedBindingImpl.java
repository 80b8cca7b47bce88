/*
 * Binds a RelatedItemViewModel onto the related-item views and keeps them current by observing the
 * model. setViewModel stores and registers the model, and onFieldChange turns its notifications
 * into dirty bits. executeBindings then snapshots those bits and refreshes either the whole item
 * or just the selection border. Taps on the image reach the model through one reusable action
 * object.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.kids.app.R;

public class ItemRelatedBindingImpl extends ItemRelatedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // playIcon is the only view found by id rather than by binding tag. It gets slot 4 in the
        // bindings array and is not written during a pass, so it is not tag-cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playIcon, 4);
    }
    // variables
    private BindingActionImpl selectedAction;

    public ItemRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots: 0 is the root ConstraintLayout, 1 the selected border, 2 the image, 3 the
        // duration label and 4 the play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setViewModel uses to observe the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ralleria.android.neutron.commons.ui.ForegroundImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.durationLabel.setTag(null);
        this.relatedItem.setTag(null);
        this.relatedItemImage.setTag(null);
        this.relatedItemSelectedBorder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x5 masks, so a full refresh follows. This replaces
                // the field's all-ones start value during construction.
                mDirtyFlags = 0x4L;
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
        if (70 == variableId) {
            setViewModel((com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel ViewModel) {
        // Registers the model under local field 0 and drops any listener on the previous model, so
        // the new model's notifications reach onFieldChange. A null model just ends observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false and
                // triggers no rebind.
                return onChangeViewModel((com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole model changed, which gives the same full refresh as
        // setting a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so notifications arriving mid-pass set
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel viewModel = mViewModel;
        boolean viewModelSelected = false;
        java.lang.String viewModelTitle = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnSelectedViewModel = null;
        kotlin.jvm.functions.Function0<java.lang.String> viewModelFormattedDurationProvider = null;
        boolean viewModelDurationVisible = false;
        java.lang.String viewModelBackground = null;

        // Example: with only 0x2 set, as after a selection change, the pass enters this block,
        // skips the 0x5 part and reads only getSelected.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSelected
                        viewModelOnSelectedViewModel = (((selectedAction == null) ? (selectedAction = new BindingActionImpl()) : selectedAction).setValue(viewModel));
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                        // read viewModel.formattedDurationProvider
                        viewModelFormattedDurationProvider = viewModel.getFormattedDurationProvider();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.durationVisible
                        viewModelDurationVisible = viewModel.getDurationVisible();
                    }
            }

                    // Read on any dirty bit, since the border is the one view that every kind of
                    // change updates.
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The duration label receives the provider function rather than a ready string.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.durationLabel, viewModelFormattedDurationProvider);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.durationLabel, viewModelDurationVisible);
            // Loads the background string into the image, with the corner radius read from
            // related_item_radius; most other options are left null.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.relatedItemImage, (com.sybenia.shared.android.glide.integrationapi.ImageSource)null, viewModelBackground, (kotlin.jvm.functions.Function1)null, (java.lang.Boolean)true, (java.lang.Boolean)null, (java.lang.Integer)null, (android.graphics.drawable.Drawable)null, java.lang.Float.valueOf(this.relatedItemImage.getResources().getDimension(R.dimen.related_item_radius)), (android.graphics.drawable.Drawable)null, (kotlin.jvm.functions.Function1)null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable)null, (java.lang.Boolean)null, (com.sybenia.shared.android.glide.integrationapi.RoundedCorners)null);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.relatedItemImage, viewModelOnSelectedViewModel, (androidx.databinding.InverseBindingListener)null);
            // The title is set as the image's content description only when the build SDK level is
            // at least 4.
            if (getBuildSdkInt() >= 4) {
                 this.relatedItemImage.setContentDescription(viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits; with a null model, selected stays false.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.relatedItemSelectedBorder, viewModelSelected);
        }
    }
    // callback impls
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel value) {
            this.value = value;
            // A null model gives a null action, so the image gets no click action at all.
            return this.value == null ? null : this;
        }
        @Override
        public void invoke(){
            // Calls onSelected on the model stored by the most recent setValue.
            this.value.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
