/*
 * Keeps the activity_game views in step with GameViewModel. A new view model, or a change in one
 * of its five LiveData values, sets bits in mDirtyFlags and requests a rebind, which later runs
 * executeBindings. That pass swaps the flags to zero under the lock and re-reads only the LiveData
 * that have a flagged bit. It then re-registers observers on them and pushes each value into its
 * view through the binding adapters. The back button's click action is a single BindingActionImpl
 * that is pointed at whichever view model is current.
 */
package com.ralleria.android.neutron.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralleria.android.neutron.game.BR;
import com.ralleria.android.neutron.game.internal.binding.BindingAdaptersKt;
import com.ralleria.android.neutron.game.internal.domain.GameViewModel;
import com.ralleria.android.neutron.game.internal.ui.GameView;
import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Bits of mDirtyFlags: 0x1 gameUrl, 0x2 loaderVisible, 0x4 errorContainerVisible, 0x8 errorTitle,
 * 0x10 errorDescription, 0x20 viewModel, 0x40 everything else.
 */
public class ActivityGameBindingImpl extends ActivityGameBinding {

    /**
     * With no included layouts and no extra id lookups, mapBindings resolves all seven views on
     * its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * The click action is created on first use and then pointed at each new view model instead of
     * being recreated.
     */
    private BindingActionImpl mViewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * All bits start set; invalidateAll in the constructor narrows them to the catch-all bit 0x40
     * before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views go into the bindings array, at indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are the view model's LiveData, ids 0 to 4 matching dirty bits 0x1 to
        // 0x10; bindings[1] is the GameView.
        super(bindingComponent, root, 5
            , (GameView) bindings[1]
            );
        // The tags used to locate each view are cleared once the view is found.
        this.gameActivity.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // The root tag lets the binding library find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough: every mask in executeBindings includes 0x40, so every view
                // is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller
        // knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 also appears in every mask, so swapping the view model re-reads all five
            // LiveData and rebinds every view.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding's viewModel property are told about the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field is a LiveData of the view model; each change marks its own bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: localFieldId 3, errorTitle, sets 1L << 3 = 0x8, so only the error
                    // title text is rebound.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass. With a null view model every value below stays null, which clears
        // the texts and passes null visibility to the adapters.
        GameViewModel viewModel = mViewModel;
        String viewModelGameUrlGetValue = null;
        Boolean viewModelLoaderVisibleGetValue = null;
        Boolean viewModelErrorContainerVisibleGetValue = null;
        String viewModelErrorTitleGetValue = null;
        String viewModelErrorDescriptionGetValue = null;
        BindingAction viewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingActionNull = null;

        // 0x7f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> viewModelGameUrl = viewModel != null ? viewModel.getGameUrl() : null;
                // Re-registering slot 0 moves its observer from any earlier LiveData to the
                // current one, or removes it when that LiveData is null.
                updateLiveDataRegistration(0, viewModelGameUrl);
                viewModelGameUrlGetValue = viewModelGameUrl != null ? viewModelGameUrl.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelLoaderVisible = viewModel != null ? viewModel.getLoaderVisible() : null;
                updateLiveDataRegistration(1, viewModelLoaderVisible);
                viewModelLoaderVisibleGetValue = viewModelLoaderVisible != null ? viewModelLoaderVisible.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelErrorContainerVisible = viewModel != null ? viewModel.getErrorContainerVisible() : null;
                updateLiveDataRegistration(2, viewModelErrorContainerVisible);
                viewModelErrorContainerVisibleGetValue = viewModelErrorContainerVisible != null ? viewModelErrorContainerVisible.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelErrorTitle = viewModel != null ? viewModel.getErrorTitle() : null;
                updateLiveDataRegistration(3, viewModelErrorTitle);
                viewModelErrorTitleGetValue = viewModelErrorTitle != null ? viewModelErrorTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelErrorDescription = viewModel != null ? viewModel.getErrorDescription() : null;
                updateLiveDataRegistration(4, viewModelErrorDescription);
                viewModelErrorDescriptionGetValue = viewModelErrorDescription != null ? viewModelErrorDescription.getValue() : null;
            }
            // The action exists only while there is a view model; without one it stays null and
            // the back button gets no action.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingActionNull = (((mViewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
            }
        }
        // The event listener and the back action change only when the view model itself changes,
        // so they follow 0x20 and the catch-all bit and ignore LiveData bits.
        if ((dirtyFlags & 0x60L) != 0) {
            // The view model listens to the game's loading and error events.
            BindingAdaptersKt._bindEventListener(this.gameActivity, viewModel);
            ViewBindingAdaptersKt._bind(this.mboundView6, viewModelOnBackButtonClickedComSybeniaSharedAndroidDatabindingBindingActionNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A gameUrl change (0x1) passes the new URL to the game view.
            BindingAdaptersKt._bindGame(this.gameActivity, viewModelGameUrlGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Loader visibility follows loaderVisible (0x2), and a null value goes to the adapter
            // as is.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView2, viewModelLoaderVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The error panel's visibility follows errorContainerVisible (0x4).
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView3, viewModelErrorContainerVisibleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorTitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorDescriptionGetValue);
        }
    }
    /**
     * Holds the current view model for the back button. setValue returns null for a null model, so
     * the button is left without an action.
     */
    public static class BindingActionImpl implements BindingAction {
        private GameViewModel value;
        public BindingActionImpl setValue(GameViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Calls the view model stored by the most recent setValue.
            this.value.onBackButtonClicked();
        }
    }
}
