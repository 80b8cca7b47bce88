/*
 * Binds a SearchItemViewModel to the item layout: a constraint-layout root, a background image and
 * a rating icon. Setting the model or invalidating marks bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, reads the model's getters once and
 * passes the values to binding adapters. Bit 0x2L covers the width, which comes only from
 * resources, and bit 0x1L covers the model. Because the model-driven blocks test the mask 0x3L,
 * either bit refreshes them. Clicks on the root reach the model through a reused
 * OnSearchItemClickedImpl wrapper.
 */
package com.ralleria.android.neutron.search.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.search.content.BR;
import com.ralleria.android.neutron.search.content.R;

public class SearchContentItemBindingImpl extends SearchContentItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind that has a non-null model and then kept. Later rebinds only point
     * it at the current model with setValue instead of allocating a new listener.
     */
    private OnSearchItemClickedImpl onSearchItemClickedImpl;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root, 1 is the background image and 2 is the
        // rating icon, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.carouselBackgroundBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending model bit is dropped. That does no
                // harm because every model-driven block tests 0x3L, which includes 0x2L. When
                // called from the constructor, it also replaces the all-ones starting value.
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under the
            // viewModel id.
            setViewModel((com.ralleria.android.neutron.search.content.internal.SearchItemViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.search.content.internal.SearchItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set, so the resource-driven width under 0x2L is not applied
            // again when the model changes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setViewModel that arrives during
        // binding therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRatingIconUrl = null;
        java.lang.String viewModelBackground = null;
        java.lang.String viewModelContentDescription = null;
        com.ralleria.android.neutron.search.content.internal.SearchItemViewModel viewModel = mViewModel;
        com.sybenia.shared.android.glide.integrationapi.ErrorDrawable viewModelErrorDrawable = null;
        com.ralleria.android.neutron.search.internal.OnSearchItemClicked viewModelOnClickedListener = null;
        boolean viewModelRatingVisible = false;

        // With a null model the getters are skipped and the defaults stay: null strings, a null
        // error drawable and a null listener. The rating flag also stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRatingIconUrl()
                    viewModelRatingIconUrl = viewModel.getRatingIconUrl();
                    // read viewModel.getBackground()
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.getErrorDrawable()
                    viewModelErrorDrawable = viewModel.getErrorDrawable();
                    // read viewModel.getRatingVisible()
                    viewModelRatingVisible = viewModel.getRatingVisible();

                    // reuse the click listener wrapper if already created, otherwise create it
                    OnSearchItemClickedImpl onSearchItemClickedImplJavaViewModelOnClickedListenerObject = null;

                    onSearchItemClickedImplJavaViewModelOnClickedListenerObject = onSearchItemClickedImpl;

                    if (onSearchItemClickedImplJavaViewModelOnClickedListenerObject == null) {
                        onSearchItemClickedImplJavaViewModelOnClickedListenerObject = new OnSearchItemClickedImpl();
                        onSearchItemClickedImpl = onSearchItemClickedImplJavaViewModelOnClickedListenerObject;
                    }
                    // Inside this null check, setValue always returns the wrapper itself, now
                    // pointing at the current model.
                    onSearchItemClickedImplJavaViewModelOnClickedListenerObject = onSearchItemClickedImplJavaViewModelOnClickedListenerObject.setValue(viewModel);

                    viewModelOnClickedListener = onSearchItemClickedImplJavaViewModelOnClickedListenerObject;
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only on full invalidation. getFraction with base and pbase 1 returns the
                // raw fraction, so a resource written as 25% yields 0.25.
                com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._widthScreenFraction(this.carouselBackgroundBottom, this.carouselBackgroundBottom.getResources().getFraction(R.fraction.search_item_grid_width, 1, 1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The background URL is bound together with the placeholder drawable and corner
                // radius from resources, plus the model's error drawable. The remaining arguments
                // are left null apart from the single true flag.
                com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.carouselBackgroundBottom, (com.sybenia.shared.android.glide.integrationapi.ImageSource) null, viewModelBackground, (kotlin.jvm.functions.Function1) null, true, (java.lang.Boolean) null, (java.lang.Integer) null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.carouselBackgroundBottom.getContext(),R.drawable.search_item_background_placeholder)
                    ,
                    (java.lang.Float) this.carouselBackgroundBottom.getResources().getDimension(R.dimen.search_item_background_radius)
                    , (android.graphics.drawable.Drawable) null, (kotlin.jvm.functions.Function1) null, viewModelErrorDrawable, (java.lang.Boolean) null, (com.sybenia.shared.android.glide.integrationapi.RoundedCorners) null);
                com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.carouselBackgroundBottom, viewModelBackground);
                // A missing model yields a null listener for the root.
                com.ralleria.android.neutron.search.internal.BindingAdaptersKt._onSearchItemClick(this.mboundView0, (com.ralleria.android.neutron.search.internal.OnSearchItemClicked) viewModelOnClickedListener);
                // With no model, the flag keeps its default of false.
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.ratingIcon, viewModelRatingVisible);
                com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.ratingIcon, viewModelRatingIconUrl);
                // The rating icon receives only its URL. Placeholder, radius and error drawable
                // are all null here, unlike for the background.
                com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.ratingIcon, (com.sybenia.shared.android.glide.integrationapi.ImageSource) null, viewModelRatingIconUrl, (kotlin.jvm.functions.Function1) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Integer) null,
                    (android.graphics.drawable.Drawable) null
                    , (java.lang.Float) null, (android.graphics.drawable.Drawable) null, (kotlin.jvm.functions.Function1) null, (com.sybenia.shared.android.glide.integrationapi.ErrorDrawable) null, (java.lang.Boolean) null, (com.sybenia.shared.android.glide.integrationapi.RoundedCorners) null);
                // The content description is applied only when the build SDK level is at least 4.
                if(getBuildSdkInt() >= 4) {
                    this.mboundView0.setContentDescription(viewModelContentDescription);
                }
        }
    }

    // Listener Stub Implementations
    public static class OnSearchItemClickedImpl implements com.ralleria.android.neutron.search.internal.OnSearchItemClicked {
        private com.ralleria.android.neutron.search.content.internal.SearchItemViewModel value;
        /**
         * Returns null for a null model, so callers get no listener at all rather than one with no
         * target.
         */
        public OnSearchItemClickedImpl setValue(com.ralleria.android.neutron.search.content.internal.SearchItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(int p0) {
            // Forwards the received int to the model most recently passed to setValue.
            value.onClick(p0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
