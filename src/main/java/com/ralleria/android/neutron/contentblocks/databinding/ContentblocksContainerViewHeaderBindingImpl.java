/*
 * Binds the container header layout to a CutoutHeightProvider and a ContainerViewModel. The header
 * art, brand logo, cutout guideline and an included privacy button binding are its views. The
 * setters and LiveData change callbacks each set one bit in mDirtyFlags (mapping listed at the
 * end) and request a rebind. executeBindings takes the bits and, per group, re-reads the LiveData
 * objects, switches its observers to them and reads their current values. It then applies those
 * values through binding adapters and finally runs the privacy button binding, which receives the
 * same view model.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.BR;

public class ContentblocksContainerViewHeaderBindingImpl extends ContentblocksContainerViewHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root (slot 0) includes commons_kids_privacy_button at slot 4.
        // With no id-only views, slots 1 to 3 are all found through view tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"commons_kids_privacy_button"},
            new int[] {4},
            new int[] {com.ralleria.android.neutron.commons.ui.kids.R.layout.commons_kids_privacy_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentblocksContainerViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The filled array is laid out as: 0 root, 1 headerArt, 2 guideline, 3 brandLogoArt, 4
        // privacy button binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, matching the onFieldChange cases and flags 0 to 4: cutoutHeight,
        // headerImage, privacy button, headerVisible, brandLogoAndBackVisible.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding) bindings[4]
            );
        this.brandLogoArt.setTag(null);
        this.contentblocksCutoutGuideline.setTag(null);
        this.headerArt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls inside every mask executeBindings tests (0xa1, 0xc2, 0xc8, 0xd0,
                // 0xc0), so one bit rebinds everything.
                mDirtyFlags = 0x80L;
        }
        privacyButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the included privacy button binding has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (privacyButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the two this layout declares.
        boolean variableSet = true;
        if (BR.heightProvider == variableId) {
            setHeightProvider((com.sybenia.shared.android.ui.CutoutHeightProvider) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets bit 0x20; the provider's cutoutHeight LiveData is looked up and observed later,
     * inside executeBindings.
     */
    public void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider HeightProvider) {
        this.mHeightProvider = HeightProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.heightProvider);
        super.requestRebind();
    }
    /**
     * Bit 0x40 lies in every view-model mask (0xc2, 0xc8, 0xd0, 0xc0) but not in 0xa1, so the
     * cutout guideline is left alone.
     */
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.ContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        privacyButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit; an unknown id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeightProviderCutoutHeight((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePrivacyButton((com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBrandLogoAndBackVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeightProviderCutoutHeight(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> HeightProviderCutoutHeight, int fieldId) {
        // This and the handlers below set their bit only for BR._all; any other fieldId returns
        // false and does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeaderImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacyButton(com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding PrivacyButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandLogoAndBackVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBrandLogoAndBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.sybenia.shared.android.ui.CutoutHeightProvider heightProvider = mHeightProvider;
        int heightProviderCutoutHeight = 0;
        java.lang.String viewModelHeaderImageGetValue = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> heightProviderCutoutHeightLiveData = null;
        java.lang.Integer heightProviderCutoutHeightGetValue = null;
        java.lang.Boolean viewModelHeaderVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderImage = null;
        java.lang.Boolean viewModelBrandLogoAndBackVisibleGetValue = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelHeaderLoadedCallback = null;
        com.ralleria.android.neutron.contentblocks.ContainerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBrandLogoAndBackVisible = null;

        // 0xa1 = cutoutHeight value (0x1), new heightProvider (0x20) or invalidateAll (0x80).
        if ((dirtyFlags & 0xa1L) != 0) {


                if (heightProvider != null) {
                    // read heightProvider.cutoutHeight
                    heightProviderCutoutHeightLiveData = heightProvider.getCutoutHeight();
                }
                // Observes the provider's LiveData in slot 0; passing null when there is no
                // provider stops observing the earlier one.
                updateLiveDataRegistration(0, heightProviderCutoutHeightLiveData);


                if (heightProviderCutoutHeightLiveData != null) {
                    // read heightProvider.cutoutHeight.getValue()
                    heightProviderCutoutHeightGetValue = heightProviderCutoutHeightLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(heightProvider.cutoutHeight.getValue())
                heightProviderCutoutHeight = androidx.databinding.ViewDataBinding.safeUnbox(heightProviderCutoutHeightGetValue);
        }
        // 0xc2 = headerImage value (0x2), new viewModel (0x40) or invalidateAll; the load callback
        // is read together with the image LiveData.
        if ((dirtyFlags & 0xc2L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.headerImage
                        viewModelHeaderImage = viewModel.getHeaderImage();
                        // read viewModel.headerLoadedCallback
                        viewModelHeaderLoadedCallback = viewModel.getHeaderLoadedCallback();
                    }
                    updateLiveDataRegistration(1, viewModelHeaderImage);


                    if (viewModelHeaderImage != null) {
                        // read viewModel.headerImage.getValue()
                        viewModelHeaderImageGetValue = viewModelHeaderImage.getValue();
                    }
        }
        // 0xc8 = headerVisible value (0x8), new viewModel or invalidateAll.
        if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.headerVisible
                        viewModelHeaderVisible = viewModel.getHeaderVisible();
                    }
                    updateLiveDataRegistration(3, viewModelHeaderVisible);


                    if (viewModelHeaderVisible != null) {
                        // read viewModel.headerVisible.getValue()
                        viewModelHeaderVisibleGetValue = viewModelHeaderVisible.getValue();
                    }
        }
        // 0xd0 = brandLogoAndBackVisible value (0x10), new viewModel or invalidateAll.
        if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.brandLogoAndBackVisible
                        viewModelBrandLogoAndBackVisible = viewModel.getBrandLogoAndBackVisible();
                    }
                    updateLiveDataRegistration(4, viewModelBrandLogoAndBackVisible);


                    if (viewModelBrandLogoAndBackVisible != null) {
                        // read viewModel.brandLogoAndBackVisible.getValue()
                        viewModelBrandLogoAndBackVisibleGetValue = viewModelBrandLogoAndBackVisible.getValue();
                    }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The Boolean is passed unboxed-free, so a null value reaches the adapter as null.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.brandLogoArt, viewModelBrandLogoAndBackVisibleGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The guideline's begin offset follows the cutout height, e.g. a LiveData value of 48
            // puts it at 48 and no value puts it at 0.
            com.sybenia.shared.android.databinding.adapters.GuidelineBindingAdaptersKt.setLayoutConstraintGuideBegin(this.contentblocksCutoutGuideline, heightProviderCutoutHeight);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.headerArt, viewModelHeaderImageGetValue);
            // Loads the header image from the URL string and reports the outcome to the view
            // model's headerLoadedCallback; a null view model passes a null URL and callback.
            com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.headerArt, (com.sybenia.shared.android.glide.integrationapi.ImageSource)null, viewModelHeaderImageGetValue, (kotlin.jvm.functions.Function1<java.lang.String,java.lang.String>)null, (java.lang.Boolean)null, true, (java.lang.Integer)null, (android.graphics.drawable.Drawable)null, (java.lang.Float)null, (android.graphics.drawable.Drawable)null, viewModelHeaderLoadedCallback, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable)null, (java.lang.Boolean)null, (com.sybenia.shared.android.glide.integrationapi.RoundedCorners)null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // headerArt is shown or gone by headerVisible; the null Boolean case is handed to the
            // adapter as is.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.headerArt, viewModelHeaderVisibleGetValue);
        }
        // 0xc0 means only a new view model or invalidateAll re-pushes it; e.g. a headerImage
        // change alone (0x2) gives 0x2 & 0xc0 = 0 and leaves the privacy button untouched.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.privacyButton.setViewModel(viewModel);
        }
        // Runs the privacy button binding after its view model has been set, so it applies it in
        // this same pass.
        executeBindingsOn(privacyButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heightProvider.cutoutHeight
        flag 1 (0x2L): viewModel.headerImage
        flag 2 (0x4L): privacyButton
        flag 3 (0x8L): viewModel.headerVisible
        flag 4 (0x10L): viewModel.brandLogoAndBackVisible
        flag 5 (0x20L): heightProvider
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
