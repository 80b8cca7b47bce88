/*
 * Concrete binding for one profile list row, copying a ProfileItemViewModel into the row's root
 * layout, image view and name text. Unlike the button binding, it observes no LiveData and reads
 * only plain getters. It therefore tracks just one dirty bit for the item and one for a full
 * refresh, and its views change only when setProfileItem or invalidateAll runs. executeBindings
 * then writes the content descriptions, the click sound and action, the image with a placeholder
 * drawable and the name text in a single pass.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.userprofiles.BR;
import com.ralleria.android.neutron.userprofiles.R;

public class UserProfilesItemBindingImpl extends UserProfilesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is looked up by id alone; all three are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.ForegroundImageView mboundView1;
    // variables
    @Nullable
    private UserProfilesItemBindingImpl.BindingActionImpl mProfileItemOnItemClickedComSybeniaSharedAndroidDatabindingBindingAction;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public UserProfilesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root layout at 0, the image at 1 and the name text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserProfilesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Root and image are kept in private fields because the base class exposes only
        // profileName.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralleria.android.neutron.commons.ui.ForegroundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.profileName.setTag(null);
        setRootTag(root);
        // Starts a full pass so the row's views are written even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with bit 0 it forms the only mask
                // executeBindings tests, 0x3.
                mDirtyFlags = 0x2L;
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
        if (BR.profileItem == variableId) {
            setProfileItem((com.ralleria.android.neutron.userprofiles.internal.ui.ProfileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileItem(@Nullable com.ralleria.android.neutron.userprofiles.internal.ui.ProfileItemViewModel ProfileItem) {
        this.mProfileItem = ProfileItem;
        synchronized(this) {
            // Bit 0 marks the item as stale; since values come from plain getters, a change inside
            // an item already set shows only after this setter or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profileItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter call during binding schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOnItemClickNameSound = 0;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelName = null;
        com.ralleria.android.neutron.userprofiles.internal.ui.ProfileItemViewModel viewModel = mProfileItem;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnItemClickComSybeniaSharedAndroidDatabindingBindingAction = null;
        java.lang.String viewModelProfileElementContentDescription = null;

        // Either bit re-reads everything; a null item leaves name, image, action and content
        // description null while the sound id is still set.
        if (((dirtyFlags) & (0x3L)) != 0) {
                // read R.raw.user_profiles_choose_profile_sound
                viewModelOnItemClickNameSound = R.raw.user_profiles_choose_profile_sound;
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.image
                viewModelImage = viewModel.getImage();
                // read viewModel::onItemClicked
                viewModelOnItemClickComSybeniaSharedAndroidDatabindingBindingAction = (((mProfileItemOnItemClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mProfileItemOnItemClickedComSybeniaSharedAndroidDatabindingBindingAction = new UserProfilesItemBindingImpl.BindingActionImpl()) : mProfileItemOnItemClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                // read viewModel.getProfileElementContentDescription()
                viewModelProfileElementContentDescription = viewModel.getProfileElementContentDescription();
            }
        }
        // All five writes run together whenever the item changed or a full refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.mboundView0, viewModelProfileElementContentDescription);
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.mboundView0, viewModelOnItemClickNameSound, viewModelOnItemClickComSybeniaSharedAndroidDatabindingBindingAction);
            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.mboundView1, viewModelImage);
            // The placeholder drawable is resolved from the image view's context on each pass;
            // apart from the URL and placeholder, the adapter arguments are fixed.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.mboundView1, ((com.sybenia.shared.android.glide.integrationapi.ImageSource) (null)), viewModelImage, ((kotlin.jvm.functions.Function1) (null)), ((java.lang.Boolean) (null)), ((java.lang.Boolean) (null)), ((java.lang.Integer) (null)), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.user_profiles_item_placeholder), ((java.lang.Float) (null)), ((android.graphics.drawable.Drawable) (null)), ((kotlin.jvm.functions.Function1) (null)), ((com.sybenia.shared.android.glide.integrationapi.ErrorDrawable) (null)), ((java.lang.Boolean) (true)), ((com.sybenia.shared.android.glide.integrationapi.RoundedCorners) (null)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.userprofiles.internal.ui.ProfileItemViewModel value;
        /**
         * Returns null for a null item, so no click action is produced without a model.
         */
        public UserProfilesItemBindingImpl.BindingActionImpl setValue(com.ralleria.android.neutron.userprofiles.internal.ui.ProfileItemViewModel value) { 
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void invoke(){ 
            // Forwards the row click to the item given by the most recent setValue.
            this.value.onItemClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): profileItem
    flag mapping end*/
}
