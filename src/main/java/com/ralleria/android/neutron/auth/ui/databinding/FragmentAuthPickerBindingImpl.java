/*
 * Keeps the views of an authentication picker screen in step with nine view models: back and skip
 * buttons, header and body texts, a provider grid, a purchase product list with loaders, a legal
 * text and three dialog hosts. The constructor pulls the views out of the inflated tree, creates
 * the restore-button callback and calls invalidateAll to schedule the first full bind. Each setter
 * stores a view model, sets that model's bit in mDirtyFlags and requests a rebind. LiveData
 * changes come back through onFieldChange, which sets the bit for the LiveData's slot.
 * executeBindings then takes and clears the mask, reads only the values whose bits are set,
 * re-registers observers and pushes the values into the views. mDirtyFlags is the shared state
 * between these paths and is only touched inside synchronized(this).
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.text.method.MovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt;
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder;
import com.sybenia.shared.android.databinding.IntBindingConsumer;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.sybenia.shared.livedata.NonNullMutableLiveData;
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel;
import com.ralleria.android.neutron.auth.ui.BR;
import com.ralleria.android.neutron.auth.ui.R;
import com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel;
import com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel;
import com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel;
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel;
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel;
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdAdapterItem;
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsAdapterItem;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel;
import com.ralleria.android.neutron.commons.ui.DialogShowingViewKt;
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel;
import com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt;
import com.ralleria.android.neutron.commons.ui.binding.RecyclerViewBindingKt;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.common.IText;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;
import com.quadafen.util.OperationState;

import java.util.List;

/**
 * Implements the BindingAction listener so the restore button's action, mCallback9, can route its
 * clicks back into _internalCallbackInvoke on this object. The dirty mask starts with all bits
 * set, but the constructor's invalidateAll replaces that with flag 25 before any bind runs.
 */
public class FragmentAuthPickerBindingImpl extends FragmentAuthPickerBinding  implements com.ralleria.android.neutron.auth.ui.generated.callback.BindingAction.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expressions, so mapBindings can still place them
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance, since it only describes the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the barrier at slot 21, which is the slot the private constructor casts to Barrier;
        // the two numbers must stay equal or the cast picks the wrong view.
        sViewsWithIds.put(R.id.barrier, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The three dialog hosts serve different sources: mboundView1 shows the flow's sign-out
     * confirmation, mboundView2 shows the flow view model's own error delegate, and mboundView3
     * shows the separately set errorViewModel.
     */
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView1;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView2;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView3;
    /**
     * Content container that gets the horizontal margin on full binds and is enabled or disabled
     * together with its children from authPickerViewModel.notLoading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // variables
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback9;
    // old vars
    private com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthPickerBindingImpl.BindingActionImpl mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * These two fields hold the back and skip-for-now listener objects for reuse, so a rebind
     * after the flow view model changes only swaps the target inside them instead of allocating
     * new listeners.
     */
    private com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthPickerBindingImpl.BindingActionImpl1 mAuthFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction;

    /**
     * Entry point used when the layout is inflated or bound to an existing root view.
     */
    public FragmentAuthPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the size of the bindings array, slots 0 through 21, covering the bound views
        // plus the barrier listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and assigns them; the casts depend on each slot holding the view
     * type the layout places there.
     */
    private FragmentAuthPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of LiveData observer slots, matching localFieldId 0 through 15
        // handled in onFieldChange; the view arguments must follow the parent class's constructor
        // order.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            );
        // Clearing the tags leaves each bound view with no leftover marker from the layout once
        // its slot in the bindings array has been resolved.
        this.back.setTag(null);
        this.bodyText.setTag(null);
        this.errorHeader.setTag(null);
        this.googlePlayError.setTag(null);
        this.googlePlayErrorGroup.setTag(null);
        this.headerTitle.setTag(null);
        this.legalText.setTag(null);
        // Views that only this class touches are kept here instead of in the parent's public
        // fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mvpdListLoader.setTag(null);
        this.mvpdProviders.setTag(null);
        this.mvpdTitle.setTag(null);
        this.purchaseProducts.setTag(null);
        this.purchaseProductsLoader.setTag(null);
        this.restoreButton.setTag(null);
        this.separator.setTag(null);
        this.skipForNow.setTag(null);
        this.subscriptionDetailsGroup.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ralleria.android.neutron.auth.ui.generated.callback.BindingAction(this, 1);
        // Runs last so that mCallback9 is already set when the first full bind hands it to the
        // restore button.
        invalidateAll();
    }

    /**
     * Forces a complete rebind, for example on first use or when every view must be refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 25 rather than adding it: every mask tested in executeBindings
                // contains 0x2000000, so this one bit makes every read and every view update run,
                // and any other pending bits become redundant.
                mDirtyFlags = 0x2000000L;
        }
        // Only schedules the work; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Tells callers whether executeBindings still has work, for example before deciding to force a
     * pending bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout has no nested bindings, so a clear mask means nothing is pending.
        return false;
    }

    /**
     * Routes a variable set by BR id to its typed setter, which lets generic code bind any of the
     * nine view models without knowing this class.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the nine known ids; an unknown id returns false so the caller learns that
        // this layout has no such variable.
        boolean variableSet = true;
        if (BR.errorViewModel == variableId) {
            // The cast throws ClassCastException if the id matches but the object has the wrong
            // type; a null passes through and clears the view model.
            setErrorViewModel((com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate) variable);
        }
        else if (BR.authPickerViewModel == variableId) {
            setAuthPickerViewModel((com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel) variable);
        }
        else if (BR.authPickerTextsViewModel == variableId) {
            setAuthPickerTextsViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel) variable);
        }
        else if (BR.authFlowViewModel == variableId) {
            setAuthFlowViewModel((com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel) variable);
        }
        else if (BR.authSeparatorViewModel == variableId) {
            setAuthSeparatorViewModel((com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel) variable);
        }
        else if (BR.inAppPurchaseViewModel == variableId) {
            setInAppPurchaseViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel) variable);
        }
        else if (BR.topMvpdViewModel == variableId) {
            setTopMvpdViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel) variable);
        }
        else if (BR.mvpdLoginViewModel == variableId) {
            setMvpdLoginViewModel((com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel) variable);
        }
        else {
            // Nothing is stored or invalidated for an unknown id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same pattern as the other eight setters: store the reference, set the model's own bit,
     * notify observers of this binding, then request a rebind. Here bit 16 (0x10000) matches the
     * masks 0x2010010 and 0x2010400, so only the errorViewModel dialog config, its visibility and
     * mboundView3 are refreshed.
     */
    public void setErrorViewModel(@Nullable com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate ErrorViewModel) {
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            // The lock guards the mask against a concurrent executeBindings that is reading and
            // clearing it.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.errorViewModel);
        // Passing null is allowed; the next bind then finds no LiveData, drops the observers in
        // slots 4 and 10 and pushes null values into mboundView3.
        super.requestRebind();
    }
    /**
     * Bit 17 (0x20000) re-reads only notLoading, which drives the enabled state of mboundView6.
     */
    public void setAuthPickerViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel AuthPickerViewModel) {
        this.mAuthPickerViewModel = AuthPickerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.authPickerViewModel);
        super.requestRebind();
    }
    /**
     * Bit 18 (0x40000) re-reads the header text, body text, movement method and the plain
     * googlePlayErrorText, which is not LiveData and so changes on screen only through this setter
     * or a full bind.
     */
    public void setAuthPickerTextsViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel AuthPickerTextsViewModel) {
        this.mAuthPickerTextsViewModel = AuthPickerTextsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.authPickerTextsViewModel);
        super.requestRebind();
    }
    /**
     * Bit 19 (0x80000) sits in every flow-related mask, so replacing the flow view model refreshes
     * the back and skip actions, the sign-out dialog and the nested error delegate together.
     */
    public void setAuthFlowViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel AuthFlowViewModel) {
        this.mAuthFlowViewModel = AuthFlowViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.authFlowViewModel);
        super.requestRebind();
    }
    /**
     * Bit 20 (0x100000) refreshes only the separator's visibility.
     */
    public void setAuthSeparatorViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel AuthSeparatorViewModel) {
        this.mAuthSeparatorViewModel = AuthSeparatorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.authSeparatorViewModel);
        super.requestRebind();
    }
    /**
     * Bit 21 (0x200000) refreshes the purchase loader, the sku list with its binder and error
     * group, and the subscription details group; the restore button needs no rebind because its
     * callback reads the field at click time.
     */
    public void setInAppPurchaseViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel InAppPurchaseViewModel) {
        this.mInAppPurchaseViewModel = InAppPurchaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.inAppPurchaseViewModel);
        super.requestRebind();
    }
    /**
     * Bit 22 (0x400000) refreshes the provider title visibility and the provider grid with its
     * binder.
     */
    public void setTopMvpdViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel TopMvpdViewModel) {
        this.mTopMvpdViewModel = TopMvpdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.topMvpdViewModel);
        super.requestRebind();
    }
    /**
     * Bit 23 (0x800000) refreshes only the provider list loader.
     */
    public void setMvpdLoginViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel MvpdLoginViewModel) {
        this.mMvpdLoginViewModel = MvpdLoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.mvpdLoginViewModel);
        super.requestRebind();
    }
    /**
     * Bit 24 (0x1000000) is matched only by mask 0x3000000, so it re-reads the legal text and
     * nothing else.
     */
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.auth.ui.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, and a true return makes the caller schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match the updateLiveDataRegistration calls, since each cast
        // assumes the LiveData type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeTopMvpdViewModelHasTopMvpd((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAuthFlowViewModelErrorViewModelDialogConfig((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig>) object, fieldId);
            case 2 :
                return onChangeAuthFlowViewModelIsSignOutConfirmationVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAuthPickerTextsViewModelHeaderText((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText>) object, fieldId);
            case 4 :
                return onChangeErrorViewModelDialogConfig((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig>) object, fieldId);
            case 5 :
                return onChangeTopMvpdViewModelMvpdItems((androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdAdapterItem>>) object, fieldId);
            case 6 :
                return onChangeAuthFlowViewModelErrorViewModelShowErrorDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAuthPickerViewModelNotLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMvpdLoginViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeInAppPurchaseViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeErrorViewModelShowErrorDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeAuthPickerTextsViewModelMovementMethod((androidx.lifecycle.MutableLiveData<android.text.method.MovementMethod>) object, fieldId);
            case 12 :
                return onChangeInAppPurchaseViewModelIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeAuthSeparatorViewModelIsSeparatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAuthPickerTextsViewModelBodyText((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText>) object, fieldId);
            case 15 :
                return onChangeInAppPurchaseViewModelSkuItemsState((com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsAdapterItem>, com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel>>) object, fieldId);
        }
        // Slots outside 0 to 15 are never registered, so they report no change.
        return false;
    }
    /**
     * Each slot handler sets the bit whose number equals its slot, here slot 0 and bit 0x1, and
     * reacts only to BR._all, the id a changed LiveData is reported with.
     */
    private boolean onChangeTopMvpdViewModelHasTopMvpd(androidx.lifecycle.LiveData<java.lang.Boolean> TopMvpdViewModelHasTopMvpd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Adds to the mask instead of replacing it, so changes that arrive together
                    // are all kept until the next bind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored and does not trigger a rebind.
        return false;
    }
    /**
     * Slot 1 watches the dialog config of the error delegate reached through the flow view model,
     * distinct from slot 4 on the standalone errorViewModel.
     */
    private boolean onChangeAuthFlowViewModelErrorViewModelDialogConfig(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> AuthFlowViewModelErrorViewModelDialogConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 feeds the sign-out confirmation visibility of mboundView1.
     */
    private boolean onChangeAuthFlowViewModelIsSignOutConfirmationVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> AuthFlowViewModelIsSignOutConfirmationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthPickerTextsViewModelHeaderText(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText> AuthPickerTextsViewModelHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModelDialogConfig(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> ErrorViewModelDialogConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopMvpdViewModelMvpdItems(androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdAdapterItem>> TopMvpdViewModelMvpdItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthFlowViewModelErrorViewModelShowErrorDialog(androidx.lifecycle.LiveData<java.lang.Boolean> AuthFlowViewModelErrorViewModelShowErrorDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 feeds the enabled state of the whole content container.
     */
    private boolean onChangeAuthPickerViewModelNotLoading(androidx.lifecycle.LiveData<java.lang.Boolean> AuthPickerViewModelNotLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvpdLoginViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> MvpdLoginViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInAppPurchaseViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> InAppPurchaseViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModelShowErrorDialog(androidx.lifecycle.LiveData<java.lang.Boolean> ErrorViewModelShowErrorDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which with bit 25 or bit 18 forms mask 0x2040800 and reapplies the
     * legal text's movement method.
     */
    private boolean onChangeAuthPickerTextsViewModelMovementMethod(androidx.lifecycle.MutableLiveData<android.text.method.MovementMethod> AuthPickerTextsViewModelMovementMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInAppPurchaseViewModelIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> InAppPurchaseViewModelIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthSeparatorViewModelIsSeparatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> AuthSeparatorViewModelIsSeparatorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthPickerTextsViewModelBodyText(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText> AuthPickerTextsViewModelBodyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 covers the sku list state, whose value drives both the product list content and the
     * error group visibility.
     */
    private boolean onChangeInAppPurchaseViewModelSkuItemsState(com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsAdapterItem>, com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel>> InAppPurchaseViewModelSkuItemsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; runs on the thread the binding uses for rebinds and
     * reads each value at most once per pass.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock so a change that arrives while views are
        // being updated sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works with one consistent set of view
        // models even if a setter runs meanwhile.
        ErrorViewModelDelegate errorViewModel = mErrorViewModel;
        AuthPickerViewModel authPickerViewModel = mAuthPickerViewModel;
        AuthPickerTextsViewModel authPickerTextsViewModel = mAuthPickerTextsViewModel;
        AuthFlowViewModel authFlowViewModel = mAuthFlowViewModel;
        AuthSeparatorViewModel authSeparatorViewModel = mAuthSeparatorViewModel;
        InAppPurchaseViewModel inAppPurchaseViewModel = mInAppPurchaseViewModel;
        TopMvpdViewModel topMvpdViewModel = mTopMvpdViewModel;
        MvpdLoginViewModel mvpdLoginViewModel = mMvpdLoginViewModel;
        InAppPurchaseLegalTextViewModel viewModel = mViewModel;
        // These defaults stand when a source is null; each is applied to its view only under the
        // same mask that reads it, so a view gets a null, false or empty value only when its
        // source is missing.
        DialogUiConfig errorViewModelDialogConfigGetValue = null;
        java.lang.Boolean errorViewModelShowErrorDialogGetValue = null;
        java.lang.Boolean authPickerViewModelNotLoadingGetValue = null;
        IText authPickerTextsViewModelGooglePlayErrorText = null;
        IText authPickerTextsViewModelHeaderTextGetValue = null;
        MovementMethod authPickerTextsViewModelMovementMethodGetValue = null;
        IText authPickerTextsViewModelBodyTextGetValue = null;
        BindingActionImpl authFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        BindingActionImpl1 authFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        DialogUiConfig authFlowViewModelConfirmationDialogConfig = null;
        SimpleDialogEventsViewModel authFlowViewModelConfirmationDialogViewModel = null;
        boolean authFlowViewModelSkipForNowVisible = false;
        java.lang.Boolean authFlowViewModelIsSignOutConfirmationVisibleGetValue = null;
        ErrorViewModelDelegate authFlowViewModelErrorViewModel = null;
        DialogUiConfig authFlowViewModelErrorViewModelDialogConfigGetValue = null;
        java.lang.Boolean authFlowViewModelErrorViewModelShowErrorDialogGetValue = null;
        java.lang.Boolean authSeparatorViewModelIsSeparatorVisibleGetValue = null;
        java.lang.Boolean inAppPurchaseViewModelLoadingGetValue = null;
        BindingRecyclerViewBinder inAppPurchaseViewModelSkuBinder = null;
        List<SkuDetailsAdapterItem> inAppPurchaseViewModelSkuItemsStateSuccessData = null;
        boolean inAppPurchaseViewModelSkuItemsStateError = false;
        java.lang.Boolean inAppPurchaseViewModelIsVisibleGetValue = null;
        java.lang.Boolean topMvpdViewModelHasTopMvpdGetValue = null;
        List<MvpdAdapterItem> topMvpdViewModelMvpdItemsGetValue = null;
        BindingRecyclerViewBinder topMvpdViewModelTopMvpdBinder = null;
        java.lang.Boolean mvpdLoginViewModelLoadingGetValue = null;
        java.lang.CharSequence viewModelLegalText = null;

        // Mask 0x2010410 is the union of flags 25, 16, 10 and 4, the two inner checks, so both are
        // skipped at once when neither applies.
        if ((dirtyFlags & 0x2010410L) != 0) {

            // Runs on a full bind, a new errorViewModel or a change of its dialogConfig; for
            // example a dialogConfig post sets only 0x10 and re-reads just this value.
            if ((dirtyFlags & 0x2010010L) != 0) {
                LiveData<DialogUiConfig> errorViewModelDialogConfig = null;

                // A null errorViewModel leaves the LiveData null, so the observer in slot 4 is
                // dropped and the dialog gets a null config.
                if (errorViewModel != null) {
                    // read errorViewModel.dialogConfig
                    errorViewModelDialogConfig = errorViewModel.getDialogConfig();
                }
                // Re-registering on every pass moves the slot-4 observer from an old LiveData to
                // the current one, so a replaced view model stops feeding this binding.
                updateLiveDataRegistration(4, errorViewModelDialogConfig);

                // getValue can still return null when the LiveData has no value yet.
                if (errorViewModelDialogConfig != null) {
                    // read errorViewModel.dialogConfig.getValue()
                    errorViewModelDialogConfigGetValue = errorViewModelDialogConfig.getValue();
                }
            }
            // Mask 0x2010400 covers flags 25, 16 and 10 for the visibility of mboundView3.
            if ((dirtyFlags & 0x2010400L) != 0) {
                LiveData<java.lang.Boolean> errorViewModelShowErrorDialog = null;

                if (errorViewModel != null) {
                    // read errorViewModel.showErrorDialog
                    errorViewModelShowErrorDialog = errorViewModel.getShowErrorDialog();
                }
                updateLiveDataRegistration(10, errorViewModelShowErrorDialog);

                if (errorViewModelShowErrorDialog != null) {
                    // read errorViewModel.showErrorDialog.getValue()
                    errorViewModelShowErrorDialogGetValue = errorViewModelShowErrorDialog.getValue();
                }
            }
        }
        // Mask 0x2020080 covers flags 25, 17 and 7, the only inputs of the container's enabled
        // state.
        if ((dirtyFlags & 0x2020080L) != 0) {
            LiveData<java.lang.Boolean> authPickerViewModelNotLoading = null;

            if (authPickerViewModel != null) {
                // read authPickerViewModel.notLoading
                authPickerViewModelNotLoading = authPickerViewModel.getNotLoading();
            }
            // Registration in slot 7 means a later notLoading change sets bit 0x80 through
            // onChangeAuthPickerViewModelNotLoading.
            updateLiveDataRegistration(7, authPickerViewModelNotLoading);

            if (authPickerViewModelNotLoading != null) {
                // read authPickerViewModel.notLoading.getValue()
                authPickerViewModelNotLoadingGetValue = authPickerViewModelNotLoading.getValue();
            }
        }
        // Mask 0x2044808 joins flags 25, 18, 14, 11 and 3, all reads from the texts view model.
        if ((dirtyFlags & 0x2044808L) != 0) {

            // googlePlayErrorText is a plain value with no observer slot, so only flags 25 and 18
            // lead here.
            if ((dirtyFlags & 0x2040000L) != 0) {

                if (authPickerTextsViewModel != null) {
                    // read authPickerTextsViewModel.googlePlayErrorText
                    authPickerTextsViewModelGooglePlayErrorText = authPickerTextsViewModel.getGooglePlayErrorText();
                }
            }
            // Header text uses slot 3; a header change sets 0x8 and refreshes only headerTitle.
            if ((dirtyFlags & 0x2040008L) != 0) {
                LiveData<IText> authPickerTextsViewModelHeaderText = null;

                if (authPickerTextsViewModel != null) {
                    // read authPickerTextsViewModel.headerText
                    authPickerTextsViewModelHeaderText = authPickerTextsViewModel.getHeaderText();
                }
                updateLiveDataRegistration(3, authPickerTextsViewModelHeaderText);

                if (authPickerTextsViewModelHeaderText != null) {
                    // read authPickerTextsViewModel.headerText.getValue()
                    authPickerTextsViewModelHeaderTextGetValue = authPickerTextsViewModelHeaderText.getValue();
                }
            }
            // The movement method is observed through slot 11 and later applied to legalText,
            // separately from the legal text value itself.
            if ((dirtyFlags & 0x2040800L) != 0) {
                MutableLiveData<MovementMethod> authPickerTextsViewModelMovementMethod = null;

                if (authPickerTextsViewModel != null) {
                    // read authPickerTextsViewModel.movementMethod
                    authPickerTextsViewModelMovementMethod = authPickerTextsViewModel.getMovementMethod();
                }
                updateLiveDataRegistration(11, authPickerTextsViewModelMovementMethod);

                if (authPickerTextsViewModelMovementMethod != null) {
                    // read authPickerTextsViewModel.movementMethod.getValue()
                    authPickerTextsViewModelMovementMethodGetValue = authPickerTextsViewModelMovementMethod.getValue();
                }
            }
            // Body text uses slot 14 and reaches bodyText through the same text adapter as the
            // header.
            if ((dirtyFlags & 0x2044000L) != 0) {
                LiveData<IText> authPickerTextsViewModelBodyText = null;

                if (authPickerTextsViewModel != null) {
                    // read authPickerTextsViewModel.bodyText
                    authPickerTextsViewModelBodyText = authPickerTextsViewModel.getBodyText();
                }
                updateLiveDataRegistration(14, authPickerTextsViewModelBodyText);

                if (authPickerTextsViewModelBodyText != null) {
                    // read authPickerTextsViewModel.bodyText.getValue()
                    authPickerTextsViewModelBodyTextGetValue = authPickerTextsViewModelBodyText.getValue();
                }
            }
        }
        // Mask 0x2080046 joins flags 25, 19, 6, 2 and 1, every value reached through
        // authFlowViewModel.
        if ((dirtyFlags & 0x2080046L) != 0) {

            // The listeners, dialog config, dialog view model and skip visibility are plain values
            // with no observer, so changes inside them show only after the flow view model is set
            // again or on a full bind.
            if ((dirtyFlags & 0x2080000L) != 0) {

                // Reuses the cached listener when present and points it at the current view model;
                // when authFlowViewModel is null this block is skipped, the listeners stay null
                // and skipForNowVisible stays false, so the skip button is gone.
                if (authFlowViewModel != null) {
                    // read authFlowViewModel::onSkipForNowClicked
                    authFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthPickerBindingImpl.BindingActionImpl()) : mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(authFlowViewModel));
                    // read authFlowViewModel.confirmationDialogConfig
                    authFlowViewModelConfirmationDialogConfig = authFlowViewModel.getConfirmationDialogConfig();
                    // read authFlowViewModel.skipForNowVisible
                    authFlowViewModelSkipForNowVisible = authFlowViewModel.isSkipForNowVisible();
                    // read authFlowViewModel.confirmationDialogViewModel
                    authFlowViewModelConfirmationDialogViewModel = authFlowViewModel.getConfirmationDialogViewModel();
                    // read authFlowViewModel::onBackClicked
                    authFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mAuthFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mAuthFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthPickerBindingImpl.BindingActionImpl1()) : mAuthFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(authFlowViewModel));
                }
            }
            // Mask 0x2080004 covers flags 25, 19 and 2 for the sign-out confirmation visibility.
            if ((dirtyFlags & 0x2080004L) != 0) {
                NonNullMutableLiveData<java.lang.Boolean> authFlowViewModelIsSignOutConfirmationVisible = null;

                if (authFlowViewModel != null) {
                    // read authFlowViewModel.isSignOutConfirmationVisible
                    authFlowViewModelIsSignOutConfirmationVisible = authFlowViewModel.isSignOutConfirmationVisible();
                }
                // NonNullMutableLiveData is registered in slot 2 like any other LiveData, so its
                // changes still arrive through onFieldChange.
                updateLiveDataRegistration(2, authFlowViewModelIsSignOutConfirmationVisible);

                if (authFlowViewModelIsSignOutConfirmationVisible != null) {
                    // read authFlowViewModel.isSignOutConfirmationVisible.getValue()
                    authFlowViewModelIsSignOutConfirmationVisibleGetValue = authFlowViewModelIsSignOutConfirmationVisible.getValue();
                }
            }
            // Mask 0x2080042 covers the nested error delegate; it is fetched once and shared by
            // the two inner checks.
            if ((dirtyFlags & 0x2080042L) != 0) {

                // With no flow view model the delegate stays null, which drops the observers in
                // slots 1 and 6 below.
                if (authFlowViewModel != null) {
                    // read authFlowViewModel.errorViewModel
                    authFlowViewModelErrorViewModel = authFlowViewModel.getErrorViewModel();
                }

                // Mask 0x2080002 re-reads the nested dialog config when the flow model is replaced
                // or slot 1 reports a change.
                if ((dirtyFlags & 0x2080002L) != 0) {
                    LiveData<DialogUiConfig> authFlowViewModelErrorViewModelDialogConfig = null;

                    if (authFlowViewModelErrorViewModel != null) {
                        // read authFlowViewModel.errorViewModel.dialogConfig
                        authFlowViewModelErrorViewModelDialogConfig = authFlowViewModelErrorViewModel.getDialogConfig();
                    }
                    updateLiveDataRegistration(1, authFlowViewModelErrorViewModelDialogConfig);

                    if (authFlowViewModelErrorViewModelDialogConfig != null) {
                        // read authFlowViewModel.errorViewModel.dialogConfig.getValue()
                        authFlowViewModelErrorViewModelDialogConfigGetValue = authFlowViewModelErrorViewModelDialogConfig.getValue();
                    }
                }
                // Mask 0x2080040 re-reads the nested show flag when the flow model is replaced or
                // slot 6 reports a change.
                if ((dirtyFlags & 0x2080040L) != 0) {
                    LiveData<java.lang.Boolean> authFlowViewModelErrorViewModelShowErrorDialog = null;

                    if (authFlowViewModelErrorViewModel != null) {
                        // read authFlowViewModel.errorViewModel.showErrorDialog
                        authFlowViewModelErrorViewModelShowErrorDialog = authFlowViewModelErrorViewModel.getShowErrorDialog();
                    }
                    updateLiveDataRegistration(6, authFlowViewModelErrorViewModelShowErrorDialog);

                    if (authFlowViewModelErrorViewModelShowErrorDialog != null) {
                        // read authFlowViewModel.errorViewModel.showErrorDialog.getValue()
                        authFlowViewModelErrorViewModelShowErrorDialogGetValue = authFlowViewModelErrorViewModelShowErrorDialog.getValue();
                    }
                }
            }
        }
        // Mask 0x2102000 covers flags 25, 20 and 13 for the separator.
        if ((dirtyFlags & 0x2102000L) != 0) {
            LiveData<java.lang.Boolean> authSeparatorViewModelIsSeparatorVisible = null;

            if (authSeparatorViewModel != null) {
                // read authSeparatorViewModel.isSeparatorVisible
                authSeparatorViewModelIsSeparatorVisible = authSeparatorViewModel.isSeparatorVisible();
            }
            updateLiveDataRegistration(13, authSeparatorViewModelIsSeparatorVisible);

            if (authSeparatorViewModelIsSeparatorVisible != null) {
                // read authSeparatorViewModel.isSeparatorVisible.getValue()
                authSeparatorViewModelIsSeparatorVisibleGetValue = authSeparatorViewModelIsSeparatorVisible.getValue();
            }
        }
        // Mask 0x2209200 joins flags 25, 21, 15, 12 and 9, every value taken from the purchase
        // view model.
        if ((dirtyFlags & 0x2209200L) != 0) {

            // Loading state uses slot 9 and drives only purchaseProductsLoader.
            if ((dirtyFlags & 0x2200200L) != 0) {
                LiveData<java.lang.Boolean> inAppPurchaseViewModelLoading = null;

                if (inAppPurchaseViewModel != null) {
                    // read inAppPurchaseViewModel.loading
                    inAppPurchaseViewModelLoading = inAppPurchaseViewModel.getLoading();
                }
                updateLiveDataRegistration(9, inAppPurchaseViewModelLoading);

                if (inAppPurchaseViewModelLoading != null) {
                    // read inAppPurchaseViewModel.loading.getValue()
                    inAppPurchaseViewModelLoadingGetValue = inAppPurchaseViewModelLoading.getValue();
                }
            }
            // Mask 0x2208000 covers flags 25, 21 and 15; the binder is read here too, so it is
            // re-read whenever the sku state changes even though the binder itself has no
            // observer.
            if ((dirtyFlags & 0x2208000L) != 0) {
                NonNullMutableLiveData<OperationState<List<SkuDetailsAdapterItem>, InAppPurchaseErrorModel>> inAppPurchaseViewModelSkuItemsState = null;
                OperationState<List<SkuDetailsAdapterItem>, InAppPurchaseErrorModel> inAppPurchaseViewModelSkuItemsStateGetValue = null;

                // With a null purchase view model the binder and the state stay null, so the list
                // is bound with null binder and data and the error group is hidden.
                if (inAppPurchaseViewModel != null) {
                    // read inAppPurchaseViewModel.skuBinder
                    inAppPurchaseViewModelSkuBinder = inAppPurchaseViewModel.getSkuBinder();
                    // read inAppPurchaseViewModel.skuItemsState
                    inAppPurchaseViewModelSkuItemsState = inAppPurchaseViewModel.getSkuItemsState();
                }
                // Slot 15 observes the state holder, not the list inside it, so any new state
                // object posted to it triggers this block.
                updateLiveDataRegistration(15, inAppPurchaseViewModelSkuItemsState);

                if (inAppPurchaseViewModelSkuItemsState != null) {
                    // read inAppPurchaseViewModel.skuItemsState.getValue()
                    inAppPurchaseViewModelSkuItemsStateGetValue = inAppPurchaseViewModelSkuItemsState.getValue();
                }

                // A null state leaves error false and the data null; otherwise both come from the
                // same state object, so the error group and the list are updated from one
                // consistent snapshot.
                if (inAppPurchaseViewModelSkuItemsStateGetValue != null) {
                    // read inAppPurchaseViewModel.skuItemsState.getValue().getError()
                    inAppPurchaseViewModelSkuItemsStateError = inAppPurchaseViewModelSkuItemsStateGetValue.getError();
                    // read inAppPurchaseViewModel.skuItemsState.getValue().getSuccessData()
                    inAppPurchaseViewModelSkuItemsStateSuccessData = inAppPurchaseViewModelSkuItemsStateGetValue.getSuccessData();
                }
            }
            // Mask 0x2201000 covers flags 25, 21 and 12 for the subscription details group.
            if ((dirtyFlags & 0x2201000L) != 0) {
                LiveData<java.lang.Boolean> inAppPurchaseViewModelIsVisible = null;

                if (inAppPurchaseViewModel != null) {
                    // read inAppPurchaseViewModel.isVisible
                    inAppPurchaseViewModelIsVisible = inAppPurchaseViewModel.isVisible();
                }
                updateLiveDataRegistration(12, inAppPurchaseViewModelIsVisible);

                if (inAppPurchaseViewModelIsVisible != null) {
                    // read inAppPurchaseViewModel.isVisible.getValue()
                    inAppPurchaseViewModelIsVisibleGetValue = inAppPurchaseViewModelIsVisible.getValue();
                }
            }
        }
        // Mask 0x2400021 joins flags 25, 22, 5 and 0 for the provider views.
        if ((dirtyFlags & 0x2400021L) != 0) {

            // hasTopMvpd uses slot 0 and only controls the provider title's visibility.
            if ((dirtyFlags & 0x2400001L) != 0) {
                LiveData<java.lang.Boolean> topMvpdViewModelHasTopMvpd = null;

                if (topMvpdViewModel != null) {
                    // read topMvpdViewModel.hasTopMvpd
                    topMvpdViewModelHasTopMvpd = topMvpdViewModel.getHasTopMvpd();
                }
                updateLiveDataRegistration(0, topMvpdViewModelHasTopMvpd);

                if (topMvpdViewModelHasTopMvpd != null) {
                    // read topMvpdViewModel.hasTopMvpd.getValue()
                    topMvpdViewModelHasTopMvpdGetValue = topMvpdViewModelHasTopMvpd.getValue();
                }
            }
            // The items and the binder are read together so the grid always gets both from the
            // same view model; the binder is re-read on every item change.
            if ((dirtyFlags & 0x2400020L) != 0) {
                LiveData<List<MvpdAdapterItem>> topMvpdViewModelMvpdItems = null;

                if (topMvpdViewModel != null) {
                    // read topMvpdViewModel.mvpdItems
                    topMvpdViewModelMvpdItems = topMvpdViewModel.getMvpdItems();
                    // read topMvpdViewModel.topMvpdBinder
                    topMvpdViewModelTopMvpdBinder = topMvpdViewModel.getTopMvpdBinder();
                }
                // Slot 5 observes the items LiveData; a new list sets 0x20 and rebinds only the
                // grid.
                updateLiveDataRegistration(5, topMvpdViewModelMvpdItems);

                if (topMvpdViewModelMvpdItems != null) {
                    // read topMvpdViewModel.mvpdItems.getValue()
                    topMvpdViewModelMvpdItemsGetValue = topMvpdViewModelMvpdItems.getValue();
                }
            }
        }
        // Mask 0x2800100 covers flags 25, 23 and 8 for the provider list loader.
        if ((dirtyFlags & 0x2800100L) != 0) {
            LiveData<java.lang.Boolean> mvpdLoginViewModelLoading = null;

            if (mvpdLoginViewModel != null) {
                // read mvpdLoginViewModel.loading
                mvpdLoginViewModelLoading = mvpdLoginViewModel.getLoading();
            }
            updateLiveDataRegistration(8, mvpdLoginViewModelLoading);

            if (mvpdLoginViewModelLoading != null) {
                // read mvpdLoginViewModel.loading.getValue()
                mvpdLoginViewModelLoadingGetValue = mvpdLoginViewModelLoading.getValue();
            }
        }
        // Mask 0x3000000 is flags 25 and 24; legalText is a plain CharSequence with no observer,
        // so it only changes when viewModel is set again or on a full bind.
        if ((dirtyFlags & 0x3000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.legalText
                    viewModelLegalText = viewModel.getLegalText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000000L) != 0) {
            // api target 1

            ViewMarginBindingAdaptersKt._marginEndScreenFraction(this.back, this.back.getResources().getFraction(R.fraction.commons_toolbar_icon_margin_end, 1, 1));
            // Everything in this block runs only on a full bind (flag 25), because these sizes and
            // the restore action never depend on a view model. getFraction with base 1 and pbase 1
            // returns the resource's fraction unscaled, so a resource of 5% or 5%p comes back as
            // 0.05.
            TextViewBindingKt._nonBreakingSlash(this.bodyText, true);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.bodyText, this.bodyText.getResources().getFraction(R.fraction.auth_picker_body_text_margin_top, 1, 1), 0.0F);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.errorHeader, this.errorHeader.getResources().getFraction(R.fraction.auth_picker_header_title_margin_top, 1, 1), 0.0F);
            // The same vertical padding resource is read for both top and bottom, so changing it
            // moves both together.
            PaddingBindingKt._paddingBottomScreenFraction(this.googlePlayError, this.googlePlayError.getResources().getFraction(R.fraction.auth_google_play_error_vertical_padding, 1, 1));
            PaddingBindingKt._paddingTopScreenFraction(this.googlePlayError, this.googlePlayError.getResources().getFraction(R.fraction.auth_google_play_error_vertical_padding, 1, 1));
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.googlePlayError, this.googlePlayError.getResources().getFraction(R.fraction.auth_google_play_error_margin_top, 1, 1), 0.0F);
            // Start and end padding share one horizontal padding resource, keeping the error
            // text's horizontal insets symmetric.
            PaddingBindingKt._paddingEndScreenFraction(this.googlePlayError, this.googlePlayError.getResources().getFraction(R.fraction.auth_google_play_error_horizontal_padding, 1, 1), 0.0F);
            PaddingBindingKt._paddingStartScreenFraction(this.googlePlayError, this.googlePlayError.getResources().getFraction(R.fraction.auth_google_play_error_horizontal_padding, 1, 1), 0.0F);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.headerTitle, this.headerTitle.getResources().getFraction(R.fraction.auth_picker_header_title_margin_top, 1, 1), 0.0F);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.legalText, this.legalText.getResources().getFraction(R.fraction.auth_picker_legal_text_margin_top, 1, 1), 0.0F);
            ViewMarginBindingAdaptersKt._horizontalMarginScreenFraction(this.mboundView6, this.mboundView6.getResources().getFraction(R.fraction.auth_picker_horizontal_margin, 1, 1));
            // The provider grid gets its spacing decorator only here; calling it again on later
            // binds is not needed because nothing above changes it.
            RecyclerViewBindingKt._gridDecorator(this.mvpdProviders, this.mvpdProviders.getResources().getFraction(R.fraction.auth_mvpd_item_spacing, 1, 1));
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.mvpdProviders, this.mvpdProviders.getResources().getFraction(R.fraction.auth_picker_mvpd_providers_margin_top, 1, 1), 0.0F);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.mvpdTitle, this.mvpdTitle.getResources().getFraction(R.fraction.auth_picker_mvpd_title_margin_top, 1, 1), 0.0F);
            // The two nulls are passed for the adapter's optional float arguments, so only the
            // inner spacing is set for the product list.
            RecyclerViewBindingKt._itemsVerticalGapAndMargins(this.purchaseProducts, this.purchaseProducts.getResources().getFraction(R.fraction.auth_picker_d2c_buttons_list_inner_spacing, 1, 1), (java.lang.Float) null, (java.lang.Float) null);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.purchaseProducts, this.purchaseProducts.getResources().getFraction(R.fraction.auth_picker_purchase_products_margin_top, 1, 1), 0.0F);
            // One resource sets the restore button's top padding, bottom padding and top margin.
            PaddingBindingKt._paddingBottomScreenFraction(this.restoreButton, this.restoreButton.getResources().getFraction(R.fraction.auth_picker_restore_button_margin_or_padding, 1, 1));
            PaddingBindingKt._paddingTopScreenFraction(this.restoreButton, this.restoreButton.getResources().getFraction(R.fraction.auth_picker_restore_button_margin_or_padding, 1, 1));
            // mCallback9 is fixed for the life of the binding and reads mInAppPurchaseViewModel
            // when clicked, so the button is bound once here and still reaches a view model set
            // later.
            ViewBindingAdaptersKt._bind(this.restoreButton, mCallback9, (InverseBindingListener) null);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.restoreButton, this.restoreButton.getResources().getFraction(R.fraction.auth_picker_restore_button_margin_or_padding, 1, 1), 0.0F);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.separator, this.separator.getResources().getFraction(R.fraction.auth_picker_separator_margin_top, 1, 1), 0.0F);
        }
        // Runs on a full bind or a new flow view model; these four updates share the plain values
        // read under mask 0x2080000.
        if ((dirtyFlags & 0x2080000L) != 0) {
            // api target 1

            ViewBindingAdaptersKt._bind(this.back, authFlowViewModelOnBackClickedComSybeniaSharedAndroidDatabindingBindingAction, (InverseBindingListener) null);
            // The confirmation dialog host gets its texts and the view model that receives its
            // button actions as a pair, so both come from the same flow view model.
            DialogShowingViewKt.bindTextAndActions(this.mboundView1, authFlowViewModelConfirmationDialogConfig, authFlowViewModelConfirmationDialogViewModel);
            // Gone rather than invisible when hidden, so the skip button takes no layout space.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.skipForNow, authFlowViewModelSkipForNowVisible);
            // A null action is bound when there is no flow view model, matching the hidden state
            // set just above.
            ViewBindingAdaptersKt._bind(this.skipForNow, authFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction, (InverseBindingListener) null);
        }
        // Updated on a full bind, a new texts view model or a body text change.
        if ((dirtyFlags & 0x2044000L) != 0) {
            // api target 1

            TextViewBindingKt._text(this.bodyText, authPickerTextsViewModelBodyTextGetValue);
        }
        // Only a full bind or a new texts view model reaches this update, because
        // googlePlayErrorText is not observed.
        if ((dirtyFlags & 0x2040000L) != 0) {
            // api target 1

            TextViewBindingKt._text(this.googlePlayError, authPickerTextsViewModelGooglePlayErrorText);
        }
        // Both updates use values taken from one sku state snapshot, so the error group and the
        // list contents cannot disagree.
        if ((dirtyFlags & 0x2208000L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.googlePlayErrorGroup, inAppPurchaseViewModelSkuItemsStateError);
            // The null consumer leaves the adapter's optional int callback unset for the product
            // list.
            BindingAdaptersKt._bind(this.purchaseProducts, inAppPurchaseViewModelSkuBinder, inAppPurchaseViewModelSkuItemsStateSuccessData, (IntBindingConsumer) null);
        }
        // Header updates are independent of the body text, so a header change alone does not touch
        // bodyText.
        if ((dirtyFlags & 0x2040008L) != 0) {
            // api target 1

            TextViewBindingKt._text(this.headerTitle, authPickerTextsViewModelHeaderTextGetValue);
        }
        // The legal text comes from viewModel while its movement method comes from the texts view
        // model; each is updated under its own mask.
        if ((dirtyFlags & 0x3000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.legalText, viewModelLegalText);
        }
        if ((dirtyFlags & 0x2040800L) != 0) {
            // api target 1

            TextViewBindingKt._movementMethod(this.legalText, authPickerTextsViewModelMovementMethodGetValue);
        }
        // The sign-out dialog host uses the visible-or-invisible adapter, so it keeps its layout
        // space when hidden, unlike mboundView2.
        if ((dirtyFlags & 0x2080004L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.mboundView1, authFlowViewModelIsSignOutConfirmationVisibleGetValue);
        }
        // The flow's error dialog host collapses when hidden, which differs from the standalone
        // error host mboundView3.
        if ((dirtyFlags & 0x2080040L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView2, authFlowViewModelErrorViewModelShowErrorDialogGetValue);
        }
        // Binding the delegate with its config lets the dialog's buttons act on the same error
        // delegate whose config it shows.
        if ((dirtyFlags & 0x2080002L) != 0) {
            // api target 1

            DialogShowingViewKt.bindTextAndActions(this.mboundView2, authFlowViewModelErrorViewModelDialogConfigGetValue, authFlowViewModelErrorViewModel);
        }
        // Visibility of the standalone error dialog follows errorViewModel.showErrorDialog through
        // slot 10.
        if ((dirtyFlags & 0x2010400L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.mboundView3, errorViewModelShowErrorDialogGetValue);
        }
        // Text and actions come from errorViewModel, the same object whose LiveData triggered this
        // update.
        if ((dirtyFlags & 0x2010010L) != 0) {
            // api target 1

            DialogShowingViewKt.bindTextAndActions(this.mboundView3, errorViewModelDialogConfigGetValue, errorViewModel);
        }
        // Applies to the container and all its children, so the controls inside mboundView6 are
        // enabled or disabled together.
        if ((dirtyFlags & 0x2020080L) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setEnabledToViewAndItsChildren(this.mboundView6, authPickerViewModelNotLoadingGetValue);
        }
        // The provider loader is gone rather than invisible when loading is false.
        if ((dirtyFlags & 0x2800100L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mvpdListLoader, mvpdLoginViewModelLoadingGetValue);
        }
        // Items and binder come from the same block, so a new items list always reaches the grid
        // with the binder read alongside it.
        if ((dirtyFlags & 0x2400020L) != 0) {
            // api target 1

            BindingAdaptersKt._bind(this.mvpdProviders, topMvpdViewModelTopMvpdBinder, topMvpdViewModelMvpdItemsGetValue, (IntBindingConsumer) null);
        }
        // The provider title is shown from hasTopMvpd alone, independent of whether the items list
        // is empty.
        if ((dirtyFlags & 0x2400001L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mvpdTitle, topMvpdViewModelHasTopMvpdGetValue);
        }
        // The purchase loader follows the purchase view model's loading LiveData through slot 9.
        if ((dirtyFlags & 0x2200200L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.purchaseProductsLoader, inAppPurchaseViewModelLoadingGetValue);
        }
        // Separator visibility is refreshed when its view model changes or slot 13 reports a
        // change.
        if ((dirtyFlags & 0x2102000L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.separator, authSeparatorViewModelIsSeparatorVisibleGetValue);
        }
        // Shows or hides the whole subscription details group from the purchase view model's
        // visibility flag.
        if ((dirtyFlags & 0x2201000L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.subscriptionDetailsGroup, inAppPurchaseViewModelIsVisibleGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackInvoke(int sourceId) {
        // sourceId is not checked because the restore button's callback is the only one created,
        // with id 1; the field is read at click time so the current view model is used.
        boolean inAppPurchaseViewModelNotNull = (mInAppPurchaseViewModel) != (null);
        if(inAppPurchaseViewModelNotNull) {
                // A click while no purchase view model is set does nothing.
                mInAppPurchaseViewModel.restoreSubscriptions();
        }
    }
    /**
     * Forwards the back button's action to the flow view model it was last pointed at.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel value;
        /**
         * Returns itself so the caller can store and bind it in one expression; a null view model
         * returns null so no action is bound.
         */
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Runs on a back click and calls the stored view model directly.
         */
        @Override
        public void invoke() {
            this.value.onBackClicked();
        }
    }
    /**
     * Forwards the skip-for-now button's action to the flow view model it was last pointed at.
     */
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel value;
        /**
         * Same contract as BindingActionImpl1.setValue: the stored value is updated in place and
         * null yields no action.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Runs on a skip-for-now click and calls the stored view model's handler.
         */
        @Override
        public void invoke() {
            this.value.onSkipForNowClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topMvpdViewModel.hasTopMvpd
        flag 1 (0x2L): authFlowViewModel.errorViewModel.dialogConfig
        flag 2 (0x4L): authFlowViewModel.isSignOutConfirmationVisible
        flag 3 (0x8L): authPickerTextsViewModel.headerText
        flag 4 (0x10L): errorViewModel.dialogConfig
        flag 5 (0x20L): topMvpdViewModel.mvpdItems
        flag 6 (0x40L): authFlowViewModel.errorViewModel.showErrorDialog
        flag 7 (0x80L): authPickerViewModel.notLoading
        flag 8 (0x100L): mvpdLoginViewModel.loading
        flag 9 (0x200L): inAppPurchaseViewModel.loading
        flag 10 (0x400L): errorViewModel.showErrorDialog
        flag 11 (0x800L): authPickerTextsViewModel.movementMethod
        flag 12 (0x1000L): inAppPurchaseViewModel.isVisible
        flag 13 (0x2000L): authSeparatorViewModel.isSeparatorVisible
        flag 14 (0x4000L): authPickerTextsViewModel.bodyText
        flag 15 (0x8000L): inAppPurchaseViewModel.skuItemsState
        flag 16 (0x10000L): errorViewModel
        flag 17 (0x20000L): authPickerViewModel
        flag 18 (0x40000L): authPickerTextsViewModel
        flag 19 (0x80000L): authFlowViewModel
        flag 20 (0x100000L): authSeparatorViewModel
        flag 21 (0x200000L): inAppPurchaseViewModel
        flag 22 (0x400000L): topMvpdViewModel
        flag 23 (0x800000L): mvpdLoginViewModel
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): null
    flag mapping end*/
}
