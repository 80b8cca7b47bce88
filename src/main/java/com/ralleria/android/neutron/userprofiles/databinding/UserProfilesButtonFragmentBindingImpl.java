/*
 * Concrete binding that copies ProfileButtonViewModel state into the profile button layout. A long
 * bit mask records what is stale: bits 0–3 stand for the model's id, title, visible and image
 * LiveData, bit 4 for the model reference and 0x20 for a full refresh. setViewModel and the
 * LiveData callbacks routed through onFieldChange set bits and request a rebind. executeBindings
 * later takes the mask, re-reads only the affected values, re-registers observers on the LiveData
 * it read and writes the results through binding adapters. The button's click handler is one
 * reused BindingActionImpl pointing at the current model.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.userprofiles.BR;
import com.ralleria.android.neutron.userprofiles.R;

public class UserProfilesButtonFragmentBindingImpl extends UserProfilesButtonFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views used only by id, without binding expressions, are found through this map and
        // stored in binding slots: the shadow at 3, the background at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_profiles_shadow, 3);
        sViewsWithIds.put(R.id.user_profiles_background, 4);
    }
    // variables
    @Nullable
    private UserProfilesButtonFragmentBindingImpl.BindingActionImpl mViewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public UserProfilesButtonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views into an array by slot: bar at 0, name at 1, button at 2
        // from their binding tags, then 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserProfilesButtonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ralleria.android.neutron.commons.ui.ForegroundImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags that mapBindings relied on to find these views.
        this.userProfilesProfileBar.setTag(null);
        this.userProfilesProfileButton.setTag(null);
        this.userProfilesProfileName.setTag(null);
        // Tags the root so bind and DataBindingUtil can find this binding from the view.
        setRootTag(root);
        // Requests a full pass so the first executeBindings writes every view, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 lies inside every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38, 0x30), so all values are re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is in every mask executeBindings tests, so a new model re-reads all four
            // LiveData and rebuilds the click action.
            mDirtyFlags |= 0x10L;
        }
        // Listeners of the @Bindable property hear of the new model before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration; returning true tells
        // the base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<com.ralleria.android.neutron.modulesapi.common.IText>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelId(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String> ViewModelId, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id is ignored and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, the title LiveData, marking bit 1.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<com.ralleria.android.neutron.modulesapi.common.IText> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the visible LiveData, marks bit 2.
     */
    private boolean onChangeViewModelVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the image LiveData, marks bit 3.
     */
    private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving while views are
        // written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProfileButtonClickSound = 0;
        com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.ralleria.android.neutron.modulesapi.common.IText> viewModelTitle = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String> viewModelId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImage = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelVisible = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelTitleValue = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        java.lang.String viewModelImageValue = null;
        java.lang.String viewModelIdValue = null;

        // 0x30 matches a model swap (bit 4) or full refresh; only then are the click sound and
        // action rebuilt, since they depend on the model reference rather than on any LiveData.
        long viewModelProfileButtonClickSoundMask = (dirtyFlags) & (0x30L);

        // 0x3f is every bit; when the mask is zero nothing is read, each later test fails too, and
        // the views keep their values.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Worked case: if only the title LiveData emitted, the mask is 0x2, so this test
            // fails, and only the 0x32 read and write blocks run, updating the name text.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.id
                    viewModelId = ((viewModel != null) ? viewModel.getId() : null);
                    // Observes this LiveData at slot 0, replacing any earlier registration; when
                    // the model is null the value is null and the slot is unregistered.
                    updateLiveDataRegistration(0, viewModelId);

                    // read viewModel.id.value
                    viewModelIdValue = ((viewModelId != null) ? viewModelId.getValue() : null);
            }
            if ((viewModelProfileButtonClickSoundMask) != 0) {

                    // read R.raw.user_profiles_choose_profile_sound
                    viewModelProfileButtonClickSound = R.raw.user_profiles_choose_profile_sound;
                // With a null model the action stays null, so the click sound is bound with no
                // action.
                if (viewModel != null) {
                    // read viewModel::onProfileButtonClick
                    viewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction = new UserProfilesButtonFragmentBindingImpl.BindingActionImpl()) : mViewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
            }
            // Title is read and observed at slot 1 when bit 1, bit 4 or a full refresh is set.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.title
                    viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
                    updateLiveDataRegistration(1, viewModelTitle);

                    // read viewModel.title.value
                    viewModelTitleValue = ((viewModelTitle != null) ? viewModelTitle.getValue() : null);
            }
            // The visible value read here drives two views below.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.visible
                    viewModelVisible = ((viewModel != null) ? viewModel.getVisible() : null);
                    updateLiveDataRegistration(2, viewModelVisible);

                    // read viewModel.visible.value
                    viewModelVisibleGetValue = ((viewModelVisible != null) ? viewModelVisible.getValue() : null);
            }
            // Image is read and observed at slot 3 when bit 3, bit 4 or a full refresh is set.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.image
                    viewModelImage = ((viewModel != null) ? viewModel.getImage() : null);
                    updateLiveDataRegistration(3, viewModelImage);

                    // read viewModel.image.value
                    viewModelImageValue = ((viewModelImage != null) ? viewModelImage.getValue() : null);
            }
        }
        // Each write step tests the same mask as its read step, so a view is touched only when its
        // value was just re-read.
        if ((dirtyFlags & 0x31L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.userProfilesProfileButton, viewModelIdValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Only the image URL comes from the model; all other adapter arguments are fixed
            // constants.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.userProfilesProfileButton, ((com.sybenia.shared.android.glide.integrationapi.ImageSource) (null)), viewModelImageValue, ((kotlin.jvm.functions.Function1) (null)), ((java.lang.Boolean) (null)), ((java.lang.Boolean) (null)), ((java.lang.Integer) (null)), ((android.graphics.drawable.Drawable) (null)), ((java.lang.Float) (null)), ((android.graphics.drawable.Drawable) (null)), ((kotlin.jvm.functions.Function1) (null)), ((com.sybenia.shared.android.glide.integrationapi.ErrorDrawable) (null)), ((java.lang.Boolean) (true)), ((com.sybenia.shared.android.glide.integrationapi.RoundedCorners) (null)));
        }
        if (((dirtyFlags) & (0x30L)) != 0) {

            // Sound resource and action are set together; the action is null when no model is set.
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.userProfilesProfileButton, viewModelProfileButtonClickSound, viewModelOnProfileButtonClickComSybeniaSharedAndroidDatabindingBindingAction);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Bar and name share one visible value, which is null when the model or its LiveData
            // is missing.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.userProfilesProfileBar, viewModelVisibleGetValue);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.userProfilesProfileName, viewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.userProfilesProfileName, viewModelTitleValue);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel value;
        /**
         * Returns this, or null for a null model, so no action is produced without a model.
         */
        public UserProfilesButtonFragmentBindingImpl.BindingActionImpl setValue(com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel value) { 
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void invoke(){ 
            // Forwards the click to the model stored by the most recent setValue call.
            this.value.onProfileButtonClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.id
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
