/*
 * Binds a RelatedItemViewModel to the related-item layout: an image with a click action and
 * content description, a duration text and a selection border. Setting the view model, or a
 * property change from it, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the values they cover to the views.
 * Bit 0x1 covers the whole view model, 0x2 only its selected property, and 0x4 is set by
 * invalidateAll to force a full refresh.
 */
package com.ralleria.android.neutron.related.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable;
import com.sybenia.shared.android.glide.integrationapi.ImageSource;
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.related.BR;
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedItemViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ItemRelatedBindingImpl extends ItemRelatedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView3;
    // variables
    private BindingActionImpl mViewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x4
     * before any binding runs, so the first pass refreshes every view.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemRelatedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of views collected into the bindings array; the private constructor
        // casts indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model registration used
        // by setViewModel and onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView3 = (TextView) bindings[3];
        // Tags are cleared after mapping so that the layout tags used to find these views do not
        // stay on them.
        this.mboundView3.setTag(null);
        this.relatedItem.setTag(null);
        this.relatedItemImage.setTag(null);
        this.relatedItemSelectedBorder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. That is enough, because 0x4 alone passes
                // both masks in executeBindings and every view is refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id leaves the binding unchanged and
        // returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((RelatedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RelatedItemViewModel ViewModel) {
        // Registers the new view model in slot 0 so that its property change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RelatedItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RelatedItemViewModel ViewModel, int fieldId) {
        // A change to all properties marks the whole view model, while a change to selected marks
        // only bit 0x2. Other property ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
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
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function0<String> viewModelFormattedDurationProvider = null;
        String viewModelTitle = null;
        RelatedItemViewModel viewModel = mViewModel;
        boolean viewModelDurationVisible = false;
        String viewModelBackground = null;
        boolean viewModelSelected = false;
        BindingAction viewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Everything except selection is read only when bit 0x1 or 0x4 is set. With a null
            // view model these values stay at their null or false defaults and are passed to the
            // views as such.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                if (mViewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                    mViewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl();
                }
                // read viewModel.onSelected
                viewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction = mViewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction.setValue(viewModel);
                // read viewModel.background
                viewModelBackground = viewModel.getBackground();
                // read viewModel.formattedDurationProvider
                viewModelFormattedDurationProvider = viewModel.getFormattedDurationProvider();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.durationVisible
                viewModelDurationVisible = viewModel.getDurationVisible();
            }
            // selected is read for any dirty bit, since the border must follow it whether the
            // whole model changed or only that property did.
            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
            }
        }

        // Example: a selected-only change leaves 0x2, and 0x2 & 0x5 is 0, so this block is skipped
        // and only the border below is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingKt._text(this.mboundView3, viewModelFormattedDurationProvider);
            ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.mboundView3, viewModelDurationVisible);

            ImageViewBindingAdaptersKt._bindImageUrl(this.relatedItemImage, (ImageSource) null, viewModelBackground, (Function1) null, true, (Boolean) null, (Integer) null, (Drawable) null, (Float) null, (Drawable) null, (Function1) null, (ErrorDrawable) null, (Boolean) null, (RoundedCorners) null);
                ViewBindingAdaptersKt._bind(this.relatedItemImage, viewModelOnSelectedComSybeniaSharedAndroidDatabindingBindingAction, (InverseBindingListener) null);
            if (getBuildSdkInt() >= 4) {
                this.relatedItemImage.setContentDescription(viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.relatedItemSelectedBorder, viewModelSelected);
        }
    }

    public static class BindingActionImpl implements BindingAction {
        private RelatedItemViewModel value;
        public BindingActionImpl setValue(RelatedItemViewModel value) {
            this.value = value;
            // Returning null for a null model makes the bound click action null as well. Across
            // rebinds one instance is reused, and only the model it forwards to is replaced.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards the click to the model stored by the last setValue call.
            this.value.onSelected();
        }
    }
}
