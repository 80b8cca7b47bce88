/*
 * Binds a video tile layout to a VideoTileViewModel. The views are the root ConstraintLayout, an
 * included title binding, two text views, and the image and space views handed to the parent
 * class. Setting the view model, or a freeBannerVisible change on it, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, reads only the view model
 * properties they call for, and pushes the values into the views through binding adapters. Bits:
 * 0x1 new view model or all properties, 0x2 freeBannerVisible, 0x4 full invalidation; the included
 * title binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksContainerVideoTileBindingImpl extends ContentblocksContainerVideoTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the root (slot 0) includes the contentblocks_container_title
        // layout, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"contentblocks_container_title"},
            new int[] {4},
            new int[] {R.layout.contentblocks_container_title});
        // Views found only by id land in slots 5 and 6, which the constructor passes to the parent
        // as the Space and the icon ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.freeBannerPosition, 5);
        sViewsWithIds.put(R.id.videoTileIcon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoTileBindingImpl.BindingActionImpl mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public ContentblocksContainerVideoTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array laid out as: 0 root, 1 innerBox, 2 and 3 text views,
        // 4 title binding, 5 space, 6 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerVideoTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model is the only observed object, at local field id 0 as used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the marker tag that mapBindings used to find the view, so the view carries no
        // leftover binding tag.
        this.innerBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding) bindings[4];
        // Ties the included title binding to this one so it follows this binding's rebind cycle.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then fills every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside both masks used in executeBindings
                // (0x7 and 0x5), so this one bit forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included title binding still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false so the caller knows no variable was set; a
        // non-null object of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel ViewModel) {
        // Moves property-change observation to the new view model; its changes come back through
        // onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read every view model property, not just
            // freeBannerVisible.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel ViewModel, int fieldId) {
        // BR._all is treated like a new view model (0x1); a freeBannerVisible change sets only
        // 0x2, which refreshes just the banner visibility; any other property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.freeBannerVisible) {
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentDescriptionForDebug = null;
        com.sybenia.shared.android.glide.integrationapi.RoundedCorners viewModelImageRoundedCorners = null;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription viewModelTileDescription = null;
        boolean viewModelDurationVisible = false;
        kotlin.jvm.functions.Function0<java.lang.String> viewModelFormattedDurationProvider = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        kotlin.jvm.functions.Function1<java.lang.String, java.lang.String> viewModelImageForAspectRatioProvider = null;
        boolean viewModelFreeBannerVisible = false;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel viewModel = mViewModel;

        // 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x5 means a new view model or a full invalidation; e.g. dirtyFlags 0x2
                // gives 0x2 & 0x5 = 0, so only freeBannerVisible is read and applied.
                if ((dirtyFlags & 0x5L) != 0) {
                    // With a null view model every local keeps its default (null values, false
                    // visibility, null click action). Otherwise the single BindingActionImpl held
                    // in the field is reused and pointed at the current view model.
                    if (viewModel != null) {
                        // read viewModel.imageRoundedCorners
                        viewModelImageRoundedCorners = viewModel.getImageRoundedCorners();
                        // read viewModel.contentDescriptionForDebug
                        viewModelContentDescriptionForDebug = viewModel.getContentDescriptionForDebug();
                        // read viewModel.tileDescription
                        viewModelTileDescription = viewModel.getTileDescription();
                        // read viewModel.durationVisible
                        viewModelDurationVisible = viewModel.isDurationVisible();
                        // read viewModel.formattedDurationProvider
                        viewModelFormattedDurationProvider = viewModel.getFormattedDurationProvider();
                        // read viewModel.imageForAspectRatioProvider
                        viewModelImageForAspectRatioProvider = viewModel.getImageForAspectRatioProvider();
                        // read viewModel::onTileClicked
                        viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoTileBindingImpl.BindingActionImpl()) : mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                    }
                }

                // Uses the same mask as the enclosing test, so freeBannerVisible is read whenever
                // any of the three bits is set.
                if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freeBannerVisible
                        viewModelFreeBannerVisible = viewModel.getFreeBannerVisible();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Loads innerBox's image through imageForAspectRatioProvider, with a corner radius
            // from the grid-cell dimension resource and the view model's rounded-corner setting.
            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.innerBox, viewModelContentDescriptionForDebug);
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.innerBox, (com.sybenia.shared.android.glide.integrationapi.ImageSource)null, (java.lang.String)null, viewModelImageForAspectRatioProvider, true, (java.lang.Boolean)null, (java.lang.Integer)null, (android.graphics.drawable.Drawable)null, java.lang.Float.valueOf(this.innerBox.getResources().getDimension(R.dimen.contentblocks_container_grid_cell_corner_radius)), (android.graphics.drawable.Drawable)null, (kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit>)null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable)null, (java.lang.Boolean)null, viewModelImageRoundedCorners);
            // Binds the tile click to the action; a null view model binds a null action.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.innerBox, viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            // The description is only stored on the title binding here; it reaches its views when
            // executeBindingsOn runs below.
            this.mboundView01.setDescription(viewModelTileDescription);
            // The duration text comes from the provider function, and the same view is shown or
            // made invisible by durationVisible.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView3, viewModelFormattedDurationProvider);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.mboundView3, viewModelDurationVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The banner text visibility follows freeBannerVisible, false when there is no view
            // model.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.mboundView2, viewModelFreeBannerVisible);
        }
        // Runs the title binding after its description has been set, so it applies the new value
        // in this same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards the click to the view model stored by the last setValue.
            this.value.onTileClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
