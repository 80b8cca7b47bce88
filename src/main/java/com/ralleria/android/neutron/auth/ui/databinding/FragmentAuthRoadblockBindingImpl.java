/*
 * Keeps eight views of the roadblock screen in step with two view models through dirty bits. The
 * constructor maps the tagged views, clears their tags and schedules a full bind. Each setter
 * stores its view model, sets one bit and asks for a rebind. executeBindings then reads the bits,
 * takes values only from the view model that changed and pushes them into the views through shared
 * binding adapters. viewModel drives everything except the skip button, which authFlowViewModel
 * alone drives.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds fragment_auth_roadblock: the welcome image, title and subtitle from viewModel, the brand
 * logo and sign-in button by its flags, and the buttons to viewModel's and authFlowViewModel's
 * actions. Nothing here is observed: both view models hold plain values.
 */
public class FragmentAuthRoadblockBindingImpl extends FragmentAuthRoadblockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private BindingActionImpl mViewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * The three cached actions are created on first bind and kept for the binding's whole life;
     * each pass only swaps the view model stored inside them.
     */
    private BindingActionImpl1 mViewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl2 mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public FragmentAuthRoadblockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views by their binding tags. The casts below show the indices: 0
        // is the root FrameLayout, 1 the welcome image, 2 the logo, 3 the title, 4 the subtitle,
        // and 5 to 7 the get-started, sign-in and skip buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthRoadblockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags were only needed to find the views; after clearing them, setRootTag links the
        // root view to this binding so bind() can find it again.
        this.brandLogo.setTag(null);
        this.getStarted.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signIn.setTag(null);
        this.skipForNow.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.welcomeBackground.setTag(null);
        setRootTag(root);
        // Schedules a first pass that fills every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings contain 0x4, so a full invalidation refreshes the
                // viewModel views and the skip button alike.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. An unknown id returns false and leaves the flags untouched, and
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel) variable);
        }
        else if (BR.authFlowViewModel == variableId) {
            setAuthFlowViewModel((com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 selects only the viewModel half. For example, with flags 0x1, 0x1 & 0x5 is
            // nonzero but 0x1 & 0x6 is zero, so the skip button is not touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAuthFlowViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel AuthFlowViewModel) {
        this.mAuthFlowViewModel = AuthFlowViewModel;
        synchronized(this) {
            // Bit 0x2 selects only the skip-button half: 0x2 & 0x6 is nonzero while 0x2 & 0x5 is
            // zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.authFlowViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so no field id can arrive here and the
        // method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use. A setter that runs
        // during this pass therefore sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel authFlowViewModel = mAuthFlowViewModel;
        // These defaults are what the views receive when the matching view model is null: no
        // image, false visibility flags, null texts and null actions.
        com.sybenia.shared.android.glide.integrationapi.ImageSource viewModelWelcomeScreenBackground = null;
        boolean viewModelBrandLogoVisible = false;
        boolean viewModelIsAccountFlowEnabled = false;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelTitle = null;
        com.ralleria.android.neutron.modulesapi.common.IText[] viewModelSubtitle = null;
        BindingActionImpl viewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction = null;
        BindingActionImpl1 viewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        boolean authFlowViewModelIsSkipForNowVisible = false;
        BindingActionImpl2 authFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null viewModel the defaults above stay in place, so the views get false
                // flags and null listeners rather than throwing.
                if (viewModel != null) {
                    // read viewModel.welcomeScreenBackground
                    viewModelWelcomeScreenBackground = viewModel.getWelcomeScreenBackground();
                    // read viewModel.brandLogoVisible
                    viewModelBrandLogoVisible = viewModel.getBrandLogoVisible();
                    // read viewModel.isAccountFlowEnabled
                    viewModelIsAccountFlowEnabled = viewModel.isAccountFlowEnabled();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel::onGetStarted
                    viewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                    // read viewModel::onSignInClicked
                    viewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mViewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (authFlowViewModel != null) {
                    // read authFlowViewModel.isSkipForNowVisible
                    authFlowViewModelIsSkipForNowVisible = authFlowViewModel.isSkipForNowVisible();
                    // read authFlowViewModel::onSkipForNowClicked
                    authFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl2()) : mAuthFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(authFlowViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.brandLogo, viewModelBrandLogoVisible);
            // A null action, as produced for a null viewModel, is passed to the adapter like a
            // live one. While viewModel stays non-null, the same cached instance is passed on
            // every pass.
            ViewBindingAdaptersKt._bind(this.getStarted, viewModelOnGetStartedComSybeniaSharedAndroidDatabindingBindingAction);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.signIn, viewModelIsAccountFlowEnabled);
            ViewBindingAdaptersKt._bind(this.signIn, viewModelOnSignInClickedComSybeniaSharedAndroidDatabindingBindingAction);
            // Arrays.asList wraps the subtitle array in a fixed-size list backed by it, without
            // copying; a null array stays null.
            TextViewBindingKt._multilineText(this.subtitle, viewModelSubtitle == null ? null : java.util.Arrays.asList(viewModelSubtitle));
            TextViewBindingKt._text(this.title, viewModelTitle);
            // Only the image source (second argument) and a true flag (fifth argument) are set;
            // every other option of the adapter is null.
            ImageViewBindingAdaptersKt._bindImageUrl(this.welcomeBackground, viewModelWelcomeScreenBackground, (java.lang.String) null, null, true, (java.lang.Boolean) null, (java.lang.Integer) null, (android.graphics.drawable.Drawable) null, (java.lang.Float) null, (android.graphics.drawable.Drawable) null, null, null, (java.lang.Boolean) null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.skipForNow, authFlowViewModelIsSkipForNowVisible);
            // The skip button depends only on authFlowViewModel, so bits 0x2 and 0x4 refresh it
            // and a viewModel change never does.
            ViewBindingAdaptersKt._bind(this.skipForNow, authFlowViewModelOnSkipForNowClickedComSybeniaSharedAndroidDatabindingBindingAction);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel value;
        /**
         * Returns this only for a non-null value. The caller gets null instead of an action that
         * would later dereference null in invoke.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Calls onGetStarted on whichever viewModel the last pass stored. It relies on
            // setValue having returned this, which happens only for a non-null value.
            this.value.onGetStarted();
        }
    }
    /**
     * Follows the BindingActionImpl pattern, forwarding a tap to onSignInClicked on the viewModel.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSignInClicked();
        }
    }
    /**
     * Follows the same pattern for authFlowViewModel, forwarding a tap to onSkipForNowClicked.
     */
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel value;
        public BindingActionImpl2 setValue(com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSkipForNowClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): authFlowViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
