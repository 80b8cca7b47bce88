/*
 * Ties a VideoGameTileViewModel to the tile's image, icon, progress bar, download indicator,
 * download badge and an included title block. setViewModel registers the model as observable slot
 * 0 and sets bit 0x1. Later property changes reach onFieldChange and onChangeViewModel, which set
 * one bit per property. executeBindings takes the bits, reads only the properties whose own bit,
 * the whole-model bit 0x1 or the invalidate bit 0x100 is set, and writes the matching views. It
 * then runs the nested title binding. Clicks on innerBox go through a cached BindingActionImpl
 * that calls onTileClicked on the current model.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sybenia.shared.android.glide.integrationapi.RoundedCorners;
import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

import kotlin.jvm.functions.Function1;

public class ContentblocksContainerVideoGameTileBindingImpl extends ContentblocksContainerVideoGameTileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 0 includes contentblocks_container_title, whose root lands at
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"contentblocks_container_title"},
            new int[] {6},
            new int[] {com.ralleria.android.neutron.contentblocks.R.layout.contentblocks_container_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // downloadBadgeTopSpace has no tag, so it is found by its id and placed at slot 7.
        sViewsWithIds.put(R.id.downloadBadgeTopSpace, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included title binding from slot 6; it receives the model's tileDescription and is
     * driven from this binding's passes.
     */
    @Nullable
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding mboundView01;
    // variables
    @Nullable
    private com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBindingImpl.BindingActionImpl mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public ContentblocksContainerVideoGameTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 8 slots that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerVideoGameTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (slot 0, the view model). Slot mapping: 5 contentProgress, 7 the space,
        // 1 innerBox, 3 progressIndicator, 4 the badge icon, 2 the tile icon.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[5]
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.ralleria.android.neutron.contentblocks.tiles.components.downloadprogress.ContentblocksContainerTileDownloadContentProgressView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.contentProgress.setTag(null);
        this.innerBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding) bindings[6];
        // Links the included title binding to this one so it is invalidated, rebound and given a
        // lifecycle owner together with this one.
        setContainedBinding(this.mboundView01);
        this.progressIndicator.setTag(null);
        this.videoGameDownloadBadgeIcon.setTag(null);
        this.videoGameTileIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, outside the eight property bits; every read and write mask below
                // includes it, so a full invalidate rewrites every view.
                mDirtyFlags = 0x100L;
        }
        // The nested title binding is invalidated as well, so its views are rewritten too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel ViewModel) {
        // Moves the slot-0 observer from the previous model to this one; a null model leaves
        // nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Requests the rebind that will run executeBindings with bit 0x1 set.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the nested title binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is registered, so every other id falls through to false.
            case 0 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel ViewModel, int fieldId) {
        // BR._all maps to 0x1, the same bit as a new model, so every property is reread; returning
        // true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bound) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.downloadProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progressVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.badgeIconContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.badgeIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.videoGamePercentage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.videoGameProgressVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties with no bit of their own, such as tileDescription or tileIconResId, return
        // false here and are reread only when the whole model changes or everything is
        // invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel viewModel = mViewModel;
        int viewModelDownloadProgress = 0;
        java.lang.String viewModelContentDescriptionForDebug = null;
        java.lang.String viewModelBadgeIconContentDescription = null;
        BindingActionImpl viewModelOnTileClickedNeutron = null;
        boolean viewModelVideoGameProgressVisible = false;
        boolean viewModelProgressVisible = false;
        int viewModelVideoGamePercentage = 0;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription viewModelTileDescription = null;
        Function1<String, String> viewModelImageForAspectRatioProvider = null;
        RoundedCorners viewModelImageRoundedCorners = null;
        int viewModelBadgeIcon = 0;
        boolean viewModelBound = false;
        int viewModelTileIconResId = 0;

        // 0x1ff spans bits 0 to 8; with none set, no property is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x101 groups the properties without their own bit. The click action object is
            // created once and reused; setValue points it at the current model.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionForDebug
                        viewModelContentDescriptionForDebug = viewModel.getContentDescriptionForDebug();
                        // read viewModel.tileDescription
                        viewModelTileDescription = viewModel.getTileDescription();
                        // read viewModel.tileIconResId
                        viewModelTileIconResId = viewModel.getTileIconResId();
                        // read viewModel.imageForAspectRatioProvider
                        viewModelImageForAspectRatioProvider = viewModel.getImageForAspectRatioProvider();
                        // read viewModel.imageRoundedCorners
                        viewModelImageRoundedCorners = viewModel.getImageRoundedCorners();


                        // read (viewModel::onTileClicked)
                        viewModelOnTileClickedNeutron = ((mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel);
                    }
            }
            // Example: a badgeIconContentDescription change sets only 0x10, so 0x10 & 0x111 is
            // nonzero here, while masks like 0x121 or 0x103 give zero and those properties are
            // skipped.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeIconContentDescription
                        viewModelBadgeIconContentDescription = viewModel.getBadgeIconContentDescription();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeIcon
                        viewModelBadgeIcon = viewModel.getBadgeIcon();
                    }
            }
            // Each later block pairs one property bit with 0x101, so a property is reread on its
            // own change, a new model or a full invalidate.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bound
                        viewModelBound = viewModel.getBound();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadProgress
                        viewModelDownloadProgress = viewModel.getDownloadProgress();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoGamePercentage
                        viewModelVideoGamePercentage = viewModel.getVideoGamePercentage();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoGameProgressVisible
                        viewModelVideoGameProgressVisible = viewModel.getVideoGameProgressVisible();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // just read.
        if ((dirtyFlags & 0x141L) != 0) {

            this.contentProgress.setProgress(viewModelVideoGamePercentage);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.contentProgress, viewModelVideoGameProgressVisible);
        }
        // When no model is set, these writes apply the defaults: null strings, null action, null
        // description and resource id 0.
        if ((dirtyFlags & 0x101L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.innerBox, viewModelContentDescriptionForDebug);
            // Loads the tile image into innerBox with the model's aspect-ratio provider and
            // rounded corners, a corner radius from the grid cell dimension, a true flag, and null
            // for every other option.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.innerBox, (com.sybenia.shared.android.glide.integrationapi.ImageSource)null, (java.lang.String)null, viewModelImageForAspectRatioProvider, (java.lang.Boolean)(true), (java.lang.Boolean)null, (java.lang.Integer)null, (android.graphics.drawable.Drawable)null, this.innerBox.getResources().getDimension(R.dimen.contentblocks_container_grid_cell_corner_radius), (android.graphics.drawable.Drawable)null, (Function1)null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable)null, (java.lang.Boolean)null, viewModelImageRoundedCorners);
            // A null action, produced when there is no model, binds no click behaviour to
            // innerBox.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.innerBox, viewModelOnTileClickedNeutron, (androidx.databinding.InverseBindingListener)null);
            // Only updates the nested binding's variable and dirty bits; its views change when
            // executeBindingsOn runs at the end.
            this.mboundView01.setDescription(viewModelTileDescription);
            this.videoGameTileIcon.setImageResource(viewModelTileIconResId);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // setAttached follows the model's bound flag, and setProgress follows
            // downloadProgress, each on its own bit.
            this.progressIndicator.setAttached(viewModelBound);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.progressIndicator.setProgress(viewModelDownloadProgress);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // setVisibleOrGone on progressIndicator follows progressVisible; on contentProgress it
            // follows videoGameProgressVisible.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.progressIndicator, viewModelProgressVisible);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.videoGameDownloadBadgeIcon, viewModelBadgeIconContentDescription);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.videoGameDownloadBadgeIcon.setImageResource(viewModelBadgeIcon);
        }
        // Runs the title binding's pending work inside this pass, so the description set above
        // reaches its views now.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel value;
        /**
         * Points the shared action at the given model.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel value) {
            this.value = value;
            // Returns null for a null model, so no click action is bound.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Uses whichever model the last bind stored, as of the moment the tile is clicked.
            this.value.onTileClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bound
        flag 2 (0x4L): viewModel.downloadProgress
        flag 3 (0x8L): viewModel.progressVisible
        flag 4 (0x10L): viewModel.badgeIconContentDescription
        flag 5 (0x20L): viewModel.badgeIcon
        flag 6 (0x40L): viewModel.videoGamePercentage
        flag 7 (0x80L): viewModel.videoGameProgressVisible
    flag mapping end*/
}
