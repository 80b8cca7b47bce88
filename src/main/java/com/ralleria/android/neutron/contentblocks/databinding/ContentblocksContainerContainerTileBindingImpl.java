/*
 * Concrete binding for the container tile. It fills innerBox with an image, a content description
 * and a click action from the view model, and hands the tile description to an included title
 * binding. It listens only for whole-object changes of the view model, so any dirty flag makes it
 * read and write all view-model values together. The included title binding is kept in step:
 * invalidation, pending-binding checks, lifecycle owner and execution are all forwarded to it. A
 * single reusable BindingActionImpl forwards clicks to the view model's onTileClicked.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable;
import com.sybenia.shared.android.glide.integrationapi.ImageSource;
import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel;

import kotlin.jvm.functions.Function1;

public class ContentblocksContainerContainerTileBindingImpl extends ContentblocksContainerContainerTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array: the root (0), innerBox (1), and the title layout
        // included inside root view 0, which lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"contentblocks_container_title"},
            new int[] {2},
            new int[] {com.ralleria.android.neutron.contentblocks.R.layout.contentblocks_container_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding mboundView01;

    /**
     * Cached click forwarder, created on the first bind with a non-null view model and reused
     * afterwards.
     */
    private BindingActionImpl mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;

    // property name -> invalidation flag mapping
    private long mDirtyFlags = -1L;

    public ContentblocksContainerContainerTileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the IncludedLayouts size: root, innerBox and the included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerContainerTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.innerBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included layout comes back from mapBindings already as its own binding object.
        this.mboundView01 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding) bindings[2];
        // Links the title binding to this binding as its container.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets flag 0x2, which lies inside the 0x3 mask, so the first pass writes all views even
        // without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because its flags are kept apart from this binding's
        // flags.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title binding observes with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel ViewModel, int fieldId) {
        // Only whole-object changes set a bit. Notifications for single properties return false,
        // so this binding marks nothing dirty for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription viewModelTileDescription = null;
        com.sybenia.shared.android.glide.integrationapi.RoundedCorners viewModelImageRoundedCorners = null;
        java.lang.String viewModelContentDescriptionForDebug = null;
        kotlin.jvm.functions.Function1<java.lang.String,java.lang.String> viewModelImageForAspectRatioProvider = null;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerContainerTileBindingImpl.BindingActionImpl viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModel = null;

        // 0x3 covers both flags. Because the image, description, click action and title all hang
        // on these flags, any change rewrites all of them.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model every value stays null, and those nulls are still written
            // below.
            if (viewModel != null) {
                // read viewModel.tileDescription
                viewModelTileDescription = viewModel.getTileDescription();
                // read viewModel.imageRoundedCorners
                viewModelImageRoundedCorners = viewModel.getImageRoundedCorners();
                // read viewModel.contentDescriptionForDebug
                viewModelContentDescriptionForDebug = viewModel.getContentDescriptionForDebug();
                // read viewModel.imageForAspectRatioProvider
                viewModelImageForAspectRatioProvider = viewModel.getImageForAspectRatioProvider();

                    // read (viewModel::onTileClicked).publicBindingAction
                    BindingActionImpl viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;
                    if (viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl();
                        mViewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction = viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction;
                    }
                    // Retargets the cached forwarder at the current view model; setValue returns
                    // the same instance here because the view model is non-null.
                    viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModel = viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingAction.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.innerBox, viewModelContentDescriptionForDebug);
            // The corner radius dimension is read from resources on every pass and passed as a
            // Float. The view model supplies the aspect-ratio provider and the RoundedCorners, and
            // no URL is given.
            ImageViewBindingAdaptersKt._bindImageUrl(this.innerBox, (ImageSource) null, (String) null, viewModelImageForAspectRatioProvider, (Boolean) true, (Boolean) null, (Integer) null, (Drawable) null, java.lang.Float.valueOf(this.innerBox.getResources().getDimension(R.dimen.contentblocks_container_grid_cell_corner_radius)), (Drawable) null, (Function1) null, (ErrorDrawable) null, (Boolean) null, viewModelImageRoundedCorners);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.innerBox, viewModelOnTileClickedComSybeniaSharedAndroidDatabindingBindingActionPublicBindingActionInvokeViewModel, (androidx.databinding.InverseBindingListener)null);
            // Hands the description to the title binding, whose own bind pass applies it.
            this.mboundView01.setDescription(viewModelTileDescription);
        }
        // Runs outside the flag check, so the title binding flushes its pending changes on every
        // pass of this binding, including the description set just above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private ContainerTileViewModel value;
        @Override
        public void invoke() {
            // Relies on setValue having received a non-null view model, which is the only case in
            // which this instance is returned.
            this.value.onTileClicked();
        }
        public BindingActionImpl setValue(ContainerTileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
