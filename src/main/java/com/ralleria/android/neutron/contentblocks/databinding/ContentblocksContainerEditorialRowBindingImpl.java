/*
 * Binds a ViewModel of type EditorialRowViewModel to four views: a FrameLayout root, a
 * LinearLayout, a title TextView and a RecyclerView. setViewModel and the observer callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, reads only the view-model values whose masks are hit and writes them to the
 * views. Bit 0x1 tracks the visible LiveData, 0x2 the view model, 0x4 the items, and 0x8 a full
 * invalidation, which also applies the margins, paddings and item width taken from resources. The
 * observed local slots are visible (0), the view model (1) and items (2).
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt;
import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksContainerEditorialRowBindingImpl extends ContentblocksContainerEditorialRowBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings receives nothing beyond the view count.
     */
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
    private final FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // variables
    @Nullable
    private IntBindingConsumerImpl mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer;
    // state variables
    private long mDirtyFlags = -1L;

    public ContentblocksContainerEditorialRowBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull android.view.View root) {
        // Four views are mapped, matching indices 0 to 3 read in the private constructor.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerEditorialRowBindingImpl(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        // Three local observable slots, matching ids 0, 1 and 2 handled in onFieldChange.
        super(component, root, 3
        );
        mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass, because every mask tested in
                // executeBindings (0xa, 0xb, 0xe and 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a setter, an observer or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other id returns false and leaves all state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel ViewModel) {
        // Registers the new view model in slot 1 so its property changes reach onFieldChange case
        // 1; a null model is also accepted, and the next bind then passes null values to the
        // views.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in masks 0xa, 0xb and 0xe, so the next pass re-reads the title,
            // description, visibility and items.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot id chosen at registration; returning true marks that a rebind is
        // needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItems((com.sybenia.shared.livedata.NonNullMutableLiveData<java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Only a change reported with fieldId BR._all sets the bit; changes reported with any
        // other fieldId are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // With only 0x1 set, 0x1 & 0xa is 0 and 0x1 & 0xb is 1, so the next pass
                    // re-reads and re-applies visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.sybenia.shared.livedata.NonNullMutableLiveData<java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem>> ViewModelItems, int fieldId) {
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
        // Flags are read and zeroed under the same lock that setters and observers use, so a
        // change arriving during this pass sets a fresh bit for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleGetValue = null;
        IntBindingConsumerImpl viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = null;
        java.lang.String viewModelContentDescriptionForDebug = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelVisible = null;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder viewModelBinder = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem>> viewModelItems = null;
        java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem> viewModelItemsGetValue = null;

        // 0xf is the union of all four bits; when no bit is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xa is 0x8 | 0x2: the title and debug content description change only with a
            // new view model or a full invalidation.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionForDebug
                        viewModelContentDescriptionForDebug = viewModel.getContentDescriptionForDebug();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // Mask 0xb adds 0x1, so a change to the visible LiveData reaches this block and no
            // other read block.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    // Registering slot 0 again on each pass keeps the observer on whichever
                    // LiveData the current view model returns, so the observation moves with a
                    // swapped view model.
                    updateLiveDataRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.getValue()
                        viewModelVisibleGetValue = viewModelVisible.getValue();
                    }
            }
            // Mask 0xe is 0x8 | 0x4 | 0x2: the items, the binder and the item-bound callback are
            // refreshed together.
            if ((dirtyFlags & 0xeL) != 0) {


                    // The callback comes from the cached wrapper; setValue returns the wrapper
                    // itself here because viewModel is non-null.
                    if (viewModel != null) {
                        // read viewModel::onItemBoundAt
                        viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = (((mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer == null) ? (mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = new IntBindingConsumerImpl()) : mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer).setValue(viewModel));
                        // read viewModel.binder
                        viewModelBinder = viewModel.getBinder();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Slot 2 follows the items LiveData of the current view model, in the same way
                    // slot 0 follows visibility.
                    updateLiveDataRegistration(2, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        // All writes come after all reads and use the same masks, so each view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingKt._contentDescForDebug(this.mboundView1, viewModelContentDescriptionForDebug);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Visibility is applied to the LinearLayout, not to the root FrameLayout.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView1, viewModelVisibleGetValue);
        }
        // Runs only on a full invalidation: these margins and paddings depend on resources alone,
        // so later view-model changes never run them again.
        if ((dirtyFlags & 0x8L) != 0) {

            // getFraction with base and pbase of 1 returns the grid_cell_spacing fraction as a
            // plain multiplier, which is passed to the screen-fraction adapters together with a
            // fixed extra dimension.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.mboundView1, this.mboundView1.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1), this.mboundView1.getResources().getDimension(R.dimen.contentblocks_container_grid_cell_shadow_blurred_margin_bottom));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.mboundView1, this.mboundView1.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1), this.mboundView1.getResources().getDimension(R.dimen.contentblocks_container_editorial_row_margin_top_extra));
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingEndScreenFraction(this.mboundView2, this.mboundView2.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1), 0f);
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingStartScreenFraction(this.mboundView2, this.mboundView2.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1), 0f);
            // Each row item is sized as the item width plus one spacing; for example, a 100px item
            // with 16px spacing gives 116px.
            com.ralleria.android.neutron.contentblocks.extension.RecyclerViewExtensionsKt._setRowItemWidth(this.mboundView3, this.mboundView3.getResources().getDimension(R.dimen.contentblocks_container_editorial_row_item_width) + this.mboundView3.getResources().getDimension(R.dimen.contentblocks_container_editorial_row_spacing));
            // Half the spacing is added as padding at each end, so 16px spacing adds 8px at the
            // start and 8px at the end, one full spacing in total.
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingEndScreenFraction(this.mboundView3, this.mboundView3.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1), this.mboundView3.getResources().getDimension(R.dimen.contentblocks_container_editorial_row_spacing) / 2.0f);
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingStartScreenFraction(this.mboundView3, this.mboundView3.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1), this.mboundView3.getResources().getDimension(R.dimen.contentblocks_container_editorial_row_spacing) / 2.0f);
            // The list's bottom margin uses half the grid spacing fraction and no fixed extra.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.mboundView3, this.mboundView3.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1) / 2.0f, 0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The binder, the current list and the callback go to the RecyclerView together; when
            // the view model is null, the binder and callback are null, and the list is null
            // whenever the items LiveData is missing.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.mboundView3, viewModelBinder, viewModelItemsGetValue, viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer);
        }
    }
    // callback impls
    public static class IntBindingConsumerImpl implements com.sybenia.shared.android.databinding.IntBindingConsumer {
        /**
         * The view model that invoke forwards to; each call to setValue replaces it.
         */
        private com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel value;
        public IntBindingConsumerImpl setValue(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel value) {
            this.value = value;
            // Returning null for a null view model means the caller passes no callback at all,
            // rather than one that would forward to null.
            return (value == null) ? null : this;
        }
        @Override
        public void invoke(int param0){
            // Passes the bound item position straight to the view model's onItemBoundAt.
            value.onItemBoundAt(param0);        }
    }
}
