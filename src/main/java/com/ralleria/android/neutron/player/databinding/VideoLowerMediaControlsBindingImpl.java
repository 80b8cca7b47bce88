/*
 * Concrete binding for the lower controls. Each pass reads two LiveData values from the view
 * model: captionsIndicatorVisible drives the captions button's visibility, and
 * currentTimeTranslationX moves the current time's wrapper frame. The pass also gives the seek bar
 * the view model's progress listener and wires rewind and forward to it. Dirty bits split the
 * work: a LiveData emission re-runs only the block that reads it, while a new view model or a full
 * refresh runs all three blocks.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.R;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.ui.SeekBarProgress;

/**
 * The seek bar reports its thumb position to the view model's progressListener, and the current
 * time moves by the translation the view model works out from it. Rewind and forward call the view
 * model; the captions button shows only while captions are available outside ads.
 */
public class VideoLowerMediaControlsBindingImpl extends VideoLowerMediaControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views the presenter finds by id but that carry no expression.
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding tag, so mapBindings finds them by id and stores them in
        // slots 6 to 9.
        sViewsWithIds.put(R.id.controls_current_time, 6);
        sViewsWithIds.put(R.id.controls_play_pause, 7);
        sViewsWithIds.put(R.id.controls_remaining_time_accessibility_wrapper, 8);
        sViewsWithIds.put(R.id.controls_remaining_time, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoLowerMediaControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 5 the tagged views, and 6 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoLowerMediaControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes captionsIndicatorVisible, slot 1 currentTimeTranslationX.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (com.ralleria.android.neutron.player.ui.NeutronSeekBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clears tags only on the tagged views; the id-only views never had one.
        this.controlsClosedCaptionsSelector.setTag(null);
        this.controlsCurrentTimeAccessibilityWrapper.setTag(null);
        this.controlsForward.setTag(null);
        this.controlsProgressBar.setTag(null);
        this.controlsRewind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask in executeBindings (0xd, 0xe, 0xc)
                // includes it, so a full refresh runs all three blocks.
                mDirtyFlags = 0x8L;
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
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in all three masks, so a new view model re-reads both LiveData values
            // and rewires the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the two observed LiveData. An emission sets bit 1L << slot, for
        // example slot 1 gives 0x2, which only the 0xe block tests.
        switch (localFieldId) {
            case 0 :
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        // Any other slot or field id leaves the flags untouched and asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VideoViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelCaptionsIndicatorVisible = null;
        LiveData<Integer> viewModelCurrentTimeTranslationX = null;
        SeekBarProgress viewModelProgressListener = null;

        // 0xd = 0x1 | 0x4 | 0x8: the captions value changed, the view model changed, or everything
        // is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelCaptionsIndicatorVisible = viewModel.getCaptionsIndicatorVisible();
            }
            // Moves the slot-0 observer to the current view model's LiveData, or drops it when
            // that is null; LiveData is observed only once a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelCaptionsIndicatorVisible);
            // The value passed is null when there is no view model or no LiveData.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsClosedCaptionsSelector, viewModelCaptionsIndicatorVisible != null ? viewModelCaptionsIndicatorVisible.getValue() : null);
        }
        // 0xe = 0x2 | 0x4 | 0x8, so a translation emission alone re-runs just this block.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelCurrentTimeTranslationX = viewModel.getCurrentTimeTranslationX();
            }
            updateLiveDataRegistration(1, viewModelCurrentTimeTranslationX);
            // safeUnbox turns a missing value into 0, so the wrapper returns to no offset when
            // there is no view model or the LiveData holds no value.
            this.controlsCurrentTimeAccessibilityWrapper.setTranslationX(ViewDataBinding.safeUnbox(viewModelCurrentTimeTranslationX != null ? viewModelCurrentTimeTranslationX.getValue() : null));
        }
        // 0xc leaves out both LiveData bits, so emissions never rebuild these listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelProgressListener = viewModel.getProgressListener();
            }
            this.controlsProgressBar.setProgressListener(viewModelProgressListener);
            // The lambdas capture the local viewModel, and a null view model clears both
            // listeners.
            this.controlsRewind.setOnClickListener(viewModel != null ? v -> viewModel.onRWVideoButtonClicked() : null);
            this.controlsForward.setOnClickListener(viewModel != null ? v -> viewModel.onFFVideoButtonClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captionsIndicatorVisible
        flag 1 (0x2L): viewModel.currentTimeTranslationX
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
