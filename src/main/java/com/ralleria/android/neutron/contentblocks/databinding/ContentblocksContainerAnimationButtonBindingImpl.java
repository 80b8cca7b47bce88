/*
 * Concrete binding for the animation button tile. It keeps a word of dirty flags, sets bits when
 * the view model is replaced or reports a property change, and in executeBindings reads and pushes
 * into innerBox only the values behind the set bits. setViewModel registers the view model as
 * observed field 0, so its change notifications arrive through onFieldChange and
 * onChangeViewModel. The flag word is read and cleared under this object's lock, while the view
 * updates run outside the lock. Clicks on innerBox go through one reusable BindingActionImpl that
 * forwards them to the view model's onTileClicked.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable;
import com.sybenia.shared.android.glide.integrationapi.ImageSource;
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners;
import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel;

import kotlin.jvm.functions.Function1;

public class ContentblocksContainerAnimationButtonBindingImpl extends ContentblocksContainerAnimationButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra view ids: mapBindings finds the two bound
        // views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Cached click forwarder, created on the first bind with a non-null view model and afterwards
     * reused by retargeting it with setValue.
     */
    private BindingActionImpl mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;

    // property name -> invalidation flag mapping
    private long mDirtyFlags = -1L;

    public ContentblocksContainerAnimationButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of bound views: index 0 is the root ConstraintLayout and index 1 is
        // the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerAnimationButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which is reserved for the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        // Clears the binding tags once the views have been resolved.
        this.innerBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves only flag 0x8 set. Every mask in executeBindings includes that flag, so the
        // first pass writes all three adapters even while the view model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; 0x8 alone is enough because 0xd,
                // 0xb and 0x9 all contain it.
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
        // Only the viewModel variable is recognised; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel ViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one, so notifications
        // from a replaced view model no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes all three outputs, because each mask used in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel ViewModel, int fieldId) {
        // A change of all properties maps to the same bit as replacing the view model, which
        // refreshes every output.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown property ids return false, so this binding marks nothing dirty for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that changes arriving during this
            // pass set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelContentDescription = null;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerAnimationButtonBindingImpl.BindingActionImpl viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModel = null;

        // 0xf is the union of all four flags. If the view model is null, the values stay null and
        // that null is still pushed to the views.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change of imageUrl alone sets 0x4. Since 0x4 & 0xd is nonzero while 0x4 &
            // 0xb and 0x4 & 0x9 are zero, only the image is reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::onTileClicked).publicBindingAction
                        BindingActionImpl viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;
                        if (viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                            viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl();
                            mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;
                        }
                        // Retargets the cached forwarder at the current view model. When the view
                        // model is null this branch is skipped and the click adapter receives
                        // null.
                        viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModel = viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction.setValue(viewModel);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.innerBox, viewModelContentDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the URL is supplied; every other option of the image adapter is passed as null.
            ImageViewBindingAdaptersKt._bindImageUrl(this.innerBox, (ImageSource) null, viewModelImageUrl, (Function1) null, (Boolean) null, (Boolean) null, (Integer) null, (Drawable) null, (Float) null, (Drawable) null, (Function1) null, (ErrorDrawable) null, (Boolean) null, (RoundedCorners) null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerAnimationButtonBindingImpl.BindingActionImpl viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModelInt = (viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModel);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.innerBox, viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModelInt, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private AnimationButtonTileViewModel value;
        @Override
        public void invoke() {
            // Relies on setValue having received a non-null view model, which is the only case in
            // which setValue hands this instance out.
            this.value.onTileClicked();
        }
        public BindingActionImpl setValue(AnimationButtonTileViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to the
            // click adapter without a separate check.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.contentDescription
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
