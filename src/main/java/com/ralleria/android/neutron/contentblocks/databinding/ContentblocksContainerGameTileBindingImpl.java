/*
 * Connects a GameTileViewModel to the tile layout: a ConstraintLayout root, an inner image box, an
 * icon view and an included title binding. setViewModel registers the view model as an observable
 * in slot 0 and sets flag 0x1. invalidateAll sets 0x2 and also invalidates the title child.
 * executeBindings snapshots and clears the flags under the lock, then re-reads every view-model
 * property together when either bit is set. It binds the image, click action and debug description
 * onto innerBox and passes the tile description to the title. It then always runs the title's own
 * pending bindings, and setLifecycleOwner is forwarded to that child as well.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksContainerGameTileBindingImpl extends ContentblocksContainerGameTileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; at the root (index 0) the contentblocks_container_title layout is
        // included, and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"contentblocks_container_title"},
            new int[] {2},
            new int[] {com.ralleria.android.neutron.contentblocks.R.layout.contentblocks_container_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no binding expression, so it is mapped into slot 3 and never
        // updated by executeBindings.
        sViewsWithIds.put(com.ralleria.android.neutron.contentblocks.R.id.gameTileIcon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding mboundView01;
    // variables
    @Nullable
    private BindingActionImpl mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public ContentblocksContainerGameTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root ConstraintLayout, 1 innerBox, 2 included title binding, 3 gameTileIcon,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerGameTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observer slot, 0, holds the view model itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.innerBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding) bindings[2];
        // Registers the title binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so it selects the full re-read; the child is invalidated
                // too, since its flags are separate.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the title child counts as pending for the tile.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel ViewModel) {
        // Observes the view model itself in slot 0, so its change notifications come back through
        // onFieldChange; null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner as the tile.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel ViewModel, int fieldId) {
        // Only a BR._all notification marks the binding dirty; a notification for a single
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel viewModel = mViewModel;
        java.lang.String viewModelContentDescriptionForDebug = null;
        com.sybenia.shared.android.glide.integrationapi.RoundedCorners viewModelImageRoundedCorners = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription viewModelTileDescription = null;
        kotlin.jvm.functions.Function1<java.lang.String,java.lang.String> viewModelImageForAspectRatioProvider = null;

        // 0x3 is viewModel plus invalidate, so either bit re-reads every property. For example,
        // after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageRoundedCorners
                    viewModelImageRoundedCorners = viewModel.getImageRoundedCorners();
                    // read viewModel.contentDescriptionForDebug
                    viewModelContentDescriptionForDebug = viewModel.getContentDescriptionForDebug();
                    // read viewModel.tileDescription
                    viewModelTileDescription = viewModel.getTileDescription();
                    // read viewModel.imageForAspectRatioProvider
                    viewModelImageForAspectRatioProvider = viewModel.getImageForAspectRatioProvider();
                    // reuse the cached click action, creating it on first use
                    viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = (mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;

                    // For a non-null view model setValue returns the cached action, so the same
                    // object is bound to the view on each pass.
                    viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction.setValue(viewModel);
                }
        }
        // When viewModel is null, every value above stays null and is applied as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.innerBox, viewModelContentDescriptionForDebug);
            // The image comes from the view model's aspect-ratio provider; the corner radius is
            // read from a dimension resource on each pass and passed along with the view model's
            // rounded-corner setting.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.innerBox, (com.sybenia.shared.android.glide.integrationapi.ImageSource) null, (java.lang.String) null, viewModelImageForAspectRatioProvider, (java.lang.Boolean) true, (java.lang.Boolean) null, (java.lang.Integer) null, (android.graphics.drawable.Drawable) null, innerBox.getResources().getDimension(R.dimen.contentblocks_container_grid_cell_corner_radius), (android.graphics.drawable.Drawable) null, (kotlin.jvm.functions.Function1) null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable) null, (java.lang.Boolean) null, viewModelImageRoundedCorners);
            // Binds the click action to innerBox; no inverse listener is used.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.innerBox, viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            // The tile description reaches the title only through its setter; the child binding
            // applies it.
            this.mboundView01.setDescription(viewModelTileDescription);
        }
        // Runs on every pass regardless of flags, after the description is set, so the title's
        // pending changes are applied in the same frame as the tile's.
        executeBindingsOn(mboundView01);
    }
    // dirty flag values
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction{
        /**
         * The view model that receives the click; replaced on each rebind.
         */
        private com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no click action is bound without a target;
            // invoke calls value without a null check.
            return (value == null) ? null : this;
        }

        @Override
        public void invoke() {
            // Forwards the tile click to the view model.
            this.value.onTileClicked();
        }
    }
}
