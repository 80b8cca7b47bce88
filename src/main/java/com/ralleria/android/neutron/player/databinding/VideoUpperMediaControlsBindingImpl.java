/*
 * Concrete upper-controls binding that tracks pending work as bits in one long. Setters and
 * LiveData changes set bits, and executeBindings reads and clears them in one locked step, then
 * reruns only the blocks whose mask shares a bit. Bits 0 to 4 belong to the five LiveData slots,
 * bit 5 to the video view model, bit 6 to the content rating view model and bit 7 to a full
 * invalidation. Each block reads its LiveData from the current view model, registers it in its
 * slot and pushes the value into one view.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;

/**
 * Observes the title, subtitle and metadata visibility of the video view model and the rating icon
 * of the content rating view model; the back button calls onBackButtonClicked.
 */
public class VideoUpperMediaControlsBindingImpl extends VideoUpperMediaControlsBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views that are found
     * only by id.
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
    private final android.widget.LinearLayout mboundView0;

    public VideoUpperMediaControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views: index 0 is the root LinearLayout and indices 1 to 5 are
        // the five controls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoUpperMediaControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed LiveData: title, subtitle, metadataVisible, contentRatingVisible and
        // contentRatingImageResId in slots 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Once mapBindings has found the views, their layout tags are no longer needed, so they
        // are cleared before setRootTag attaches this binding to the root.
        this.controlsBack.setTag(null);
        this.controlsContentRating.setTag(null);
        this.controlsMetadata.setTag(null);
        this.controlsSubtitle.setTag(null);
        this.controlsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) is in every mask that executeBindings tests, so this one bit
                // reruns all six blocks. It replaces the pending bits rather than adding to them,
                // and those blocks cover them anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter or LiveData change sets a bit.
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
            setViewModel((VideoViewModel) variable);
        }
        else if (BR.contentRatingViewModel == variableId) {
            setContentRatingViewModel((ContentRatingViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false; a known id with an
            // object of the wrong type fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is in masks 0xa1, 0xa2, 0xa4 and 0xa0, so a new video view model
            // reruns the title, subtitle, metadata and back-button blocks and none of the rating
            // blocks.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setContentRatingViewModel(@Nullable ContentRatingViewModel ContentRatingViewModel) {
        this.mContentRatingViewModel = ContentRatingViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is only in masks 0xc8 and 0xd0, so a new rating view model reruns just
            // the visibility and image blocks of the rating icon.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.contentRatingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n; only the whole-value notification (BR._all) counts.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a new subtitle value arrives in slot 1 and sets 0x2; of all the
                    // masks only 0xa2 contains it, so only the subtitle text is set again.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class request a rebind; returning false ignores the
            // change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that lands while the views
            // are being set adds a new bit, and so another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VideoViewModel viewModel = mViewModel;
        ContentRatingViewModel contentRatingViewModel = mContentRatingViewModel;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelSubtitle = null;
        LiveData<Boolean> viewModelMetadataVisible = null;
        LiveData<Boolean> contentRatingViewModelContentRatingVisible = null;
        LiveData<Integer> contentRatingViewModelContentRatingImageResId = null;

        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // With a null view model the slot is given null, which drops the old observer; with a
            // new view model the old title LiveData is replaced by the new one.
            updateLiveDataRegistration(0, viewModelTitle);
            // A missing view model, a missing LiveData or a missing value all give null text.
            TextViewBindingAdapter.setText(this.controlsTitle, viewModelTitle != null ? viewModelTitle.getValue() : null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
            }
            updateLiveDataRegistration(1, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.controlsSubtitle, viewModelSubtitle != null ? viewModelSubtitle.getValue() : null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            if (viewModel != null) {
                viewModelMetadataVisible = viewModel.getMetadataVisible();
            }
            updateLiveDataRegistration(2, viewModelMetadataVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsMetadata, viewModelMetadataVisible != null ? viewModelMetadataVisible.getValue() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (contentRatingViewModel != null) {
                contentRatingViewModelContentRatingVisible = contentRatingViewModel.getContentRatingVisible();
            }
            updateLiveDataRegistration(3, contentRatingViewModelContentRatingVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsContentRating, contentRatingViewModelContentRatingVisible != null ? contentRatingViewModelContentRatingVisible.getValue() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (contentRatingViewModel != null) {
                contentRatingViewModelContentRatingImageResId = contentRatingViewModel.getContentRatingImageResId();
            }
            updateLiveDataRegistration(4, contentRatingViewModelContentRatingImageResId);
            // safeUnbox turns a missing Integer into 0, so setImageResource always gets an int.
            this.controlsContentRating.setImageResource(ViewDataBinding.safeUnbox(contentRatingViewModelContentRatingImageResId != null ? contentRatingViewModelContentRatingImageResId.getValue() : null));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The lambda captures the view model read at the top of this pass, and a null view
            // model removes the listener.
            this.controlsBack.setOnClickListener(viewModel != null ? v -> viewModel.onBackButtonClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.metadataVisible
        flag 3 (0x8L): contentRatingViewModel.contentRatingVisible
        flag 4 (0x10L): contentRatingViewModel.contentRatingImageResId
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): contentRatingViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
