/*
 * Binds a sticky navigation bar layout to an optional cutout height provider and an optional
 * container view model. The layout holds a root ConstraintLayout, a subscribe Button and an
 * included back-button layout. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * re-reads only the values whose masks match, and registers observers on the LiveData it reads.
 * Clicks on the back and subscribe buttons reach the view model through two fixed callback objects
 * that share _internalCallbackInvoke and are told apart by source id, while the included
 * back-button binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.generated.callback.BindingAction;

public class ContentblocksContainerNavBarStickyBindingImpl extends ContentblocksContainerNavBarStickyBinding implements BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in the view at index 0, the root, and its binding goes to slot 2 of the
        // array that mapBindings fills. The table is sized for the same three slots that the
        // constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"commons_kids_backbutton"},
            new int[] {2},
            new int[] {com.ralleria.android.neutron.commons.ui.kids.R.layout.commons_kids_backbutton});
        // With no id table, the only views captured are the three that mapBindings finds through
        // their binding tags and this include table.
        sViewsWithIds = null;
    }
    /**
     * The root layout, whose top padding follows the cutout height.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both callbacks are built once in the constructor and read mViewModel only when clicked, so
     * replacing the view model needs no new click listener.
     */
    private final com.sybenia.shared.android.databinding.BindingAction mCallback1;
    private final com.sybenia.shared.android.databinding.BindingAction mCallback2;

    public ContentblocksContainerNavBarStickyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root ConstraintLayout, 1 is the
        // subscribe Button and 2 is the included back-button binding, which the private
        // constructor unpacks and casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerNavBarStickyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved: 0 is the cutout height LiveData, 1 the back-button
        // binding, 2 subscribe visibility and 3 brand-logo-and-back visibility, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsBackbuttonBinding) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.subscribeBtn.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackInvoke switches on: 1 calls
        // onBackPressed and 2 calls onSubscribeClicked.
        mCallback1 = new BindingAction(this, 1);
        mCallback2 = new BindingAction(this, 2);
        // Leaves only the invalidate-all bit set, so the first pass wires the click handlers and
        // reads every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here rather than OR, because bit 0x40 is part of
                // every mask tested in executeBindings, so any other bits would add nothing while
                // it is set.
                mDirtyFlags = 0x40L;
        }
        // The included back-button binding is invalidated as well, so its views refresh on the
        // same pass through executeBindingsOn.
        backBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits for this
        // binding to settle also waits for the back button.
        if (backBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than heightProvider or viewModel returns false, which tells the caller the
        // variable does not belong to this layout. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (com.ralleria.android.neutron.contentblocks.BR.heightProvider == variableId) {
            setHeightProvider((com.sybenia.shared.android.ui.CutoutHeightProvider) variable);
        }
        else if (com.ralleria.android.neutron.contentblocks.BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider HeightProvider) {
        this.mHeightProvider = HeightProvider;
        synchronized(this) {
            // Bit 0x10 falls only in the 0x51 mask of executeBindings. A new provider therefore
            // re-reads cutoutHeight and resets the root padding without touching the view model
            // steps (0x10 & 0x6c == 0).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.contentblocks.BR.heightProvider);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.ContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in the 0x6c, 0x64 and 0x68 masks, so a new view model re-reads and
            // re-registers both visibility LiveData. The padding step (0x51) is skipped because
            // 0x20 & 0x51 == 0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.contentblocks.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData observed by the included back-button binding follow
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        backBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observed object was registered. Returning true
        // makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeightProviderCutoutHeight((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBackBtn((com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsBackbuttonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSubscribeVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBrandLogoAndBackVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeightProviderCutoutHeight(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> HeightProviderCutoutHeight, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Only then is bit 0x1 set, which reruns the
        // 0x51 step that reads the height and sets the root padding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackBtn(com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsBackbuttonBinding BackBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is not tested by any mask in executeBindings; it keeps
                    // hasPendingBindings true until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelSubscribeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the 0x64 step that re-reads subscribe visibility and shows
                    // or hides the subscribe button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandLogoAndBackVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBrandLogoAndBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects the 0x68 step that re-reads brand-logo-and-back visibility
                    // and passes it to the back button.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that lands while views are
        // being written sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybenia.shared.android.ui.CutoutHeightProvider heightProvider = mHeightProvider;
        com.ralleria.android.neutron.contentblocks.ContainerViewModel viewModel = mViewModel;
        int heightProviderCutoutHeightGetValue = 0;
        java.lang.Boolean viewModelSubscribeVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBrandLogoAndBackVisible = null;
        java.lang.Boolean viewModelBrandLogoAndBackVisibleGetValue = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelSubscribeVisible = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> heightProviderCutoutHeight = null;
        java.lang.Integer heightProviderCutoutHeightGetValue1 = null;

        // Mask 0x51 combines a cutout height change (0x1), a new provider (0x10) and
        // invalidate-all (0x40).
        if ((dirtyFlags & 0x51L) != 0) {


                if (heightProvider != null) {
                    // read heightProvider.cutoutHeight
                    heightProviderCutoutHeight = heightProvider.getCutoutHeight();
                }
                // Registering slot 0 routes later cutoutHeight changes back through onFieldChange
                // case 0. Passing null when there is no provider drops any earlier observer.
                updateLiveDataRegistration(0, heightProviderCutoutHeight);


                if (heightProviderCutoutHeight != null) {
                    // read heightProvider.cutoutHeight.getValue()
                    heightProviderCutoutHeightGetValue1 = heightProviderCutoutHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(heightProvider.cutoutHeight.getValue())
                heightProviderCutoutHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(heightProviderCutoutHeightGetValue1);
        }
        // The outer mask 0x6c is the union of the inner masks 0x64 and 0x68, so the view model is
        // read only when at least one visibility value needs refreshing.
        if ((dirtyFlags & 0x6cL) != 0) {

                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subscribeVisible
                            viewModelSubscribeVisible = viewModel.getSubscribeVisible();
                        }
                        // Slot 2 observes subscribe visibility, so its changes return through
                        // onFieldChange case 2; null unregisters the earlier observer.
                        updateLiveDataRegistration(2, viewModelSubscribeVisible);


                        if (viewModelSubscribeVisible != null) {
                            // read viewModel.subscribeVisible.getValue()
                            viewModelSubscribeVisibleGetValue = viewModelSubscribeVisible.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.brandLogoAndBackVisible
                            viewModelBrandLogoAndBackVisible = viewModel.getBrandLogoAndBackVisible();
                        }
                        // Slot 3 observes brand-logo-and-back visibility, so its changes return
                        // through onFieldChange case 3.
                        updateLiveDataRegistration(3, viewModelBrandLogoAndBackVisible);


                        if (viewModelBrandLogoAndBackVisible != null) {
                            // read viewModel.brandLogoAndBackVisible.getValue()
                            viewModelBrandLogoAndBackVisibleGetValue = viewModelBrandLogoAndBackVisible.getValue();
                        }
                }
        }
        // Click handlers are set only on an invalidate-all pass, because the callbacks look up the
        // current view model at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            backBtn.setOnClick(mCallback1);
            // The click-sound adapter receives the subscribe button, its raw sound resource and
            // callback 2 together.
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.subscribeBtn, com.ralleria.android.neutron.contentblocks.R.raw.contentblocks_container_subscribe_sound, mCallback2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs for bits 0x8, 0x20 or 0x40. The value is null when there is no view model or
            // the LiveData has no value yet.
            this.backBtn.setVisible(viewModelBrandLogoAndBackVisibleGetValue);
        }
        // Each write uses the same mask as its read step above, so a view is written only when its
        // value was just computed and never with the initial defaults.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, heightProviderCutoutHeightGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.subscribeBtn, viewModelSubscribeVisibleGetValue);
        }
        // The included binding is executed on every pass, whatever bits were set.
        executeBindingsOn(backBtn);
    }
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralleria.android.neutron.contentblocks.ContainerViewModel viewModel = mViewModel;



        // Both cases do nothing while no view model is set, and a source id other than 1 or 2 does
        // nothing at all.
        switch(sourceId) {
            case 1: {
                // viewModel.onBackPressed()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // viewModel.onSubscribeClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubscribeClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x40
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heightProvider.cutoutHeight
        flag 1 (0x2L): backBtn
        flag 2 (0x4L): viewModel.subscribeVisible
        flag 3 (0x8L): viewModel.brandLogoAndBackVisible
        flag 4 (0x10L): heightProvider
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
