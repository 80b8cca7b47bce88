/*
 * Declares the public side of the container header binding: the views it exposes, the two bindable
 * variables (a CutoutHeightProvider and a ContainerViewModel), and static factories that inflate
 * or bind contentblocks_container_view_header. The setters are abstract, so a subclass does the
 * view updates. The getters return the fields that the subclass setters store. Every factory
 * funnels into the ViewDataBinding library and casts the binding it returns to this type.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.ui.CutoutHeightProvider;
import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding;
import com.ralleria.android.neutron.contentblocks.ContainerViewModel;
import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerViewHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView brandLogoArt;
    @NonNull
    public final Guideline contentblocksCutoutGuideline;
    @NonNull
    public final ImageView headerArt;
    @Bindable
    protected CutoutHeightProvider mHeightProvider;
    @Bindable
    protected ContainerViewModel mViewModel;
    @NonNull
    public final CommonsKidsPrivacyButtonBinding privacyButton;

    /**
     * Stores the views that the subclass found while mapping the layout, and registers the
     * privacy-button binding as contained so it follows this binding's rebinds.
     */
    protected ContentblocksContainerViewHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView brandLogoArt, Guideline contentblocksCutoutGuideline,
            ImageView headerArt, CommonsKidsPrivacyButtonBinding privacyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoArt = brandLogoArt;
        this.contentblocksCutoutGuideline = contentblocksCutoutGuideline;
        this.headerArt = headerArt;
        this.privacyButton = privacyButton;
        setContainedBinding(this.privacyButton);
    }

    public abstract void setHeightProvider(@Nullable CutoutHeightProvider heightProvider);

    @Nullable
    public ContainerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ContainerViewModel viewModel);

    @Nullable
    public CutoutHeightProvider getHeightProvider() {
        return mHeightProvider;
    }

    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    @NonNull
    public static ContentblocksContainerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentblocksContainerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the header layout into root when attachToRoot is true and
        // creates its binding, which is cast to this type.
        return (ContentblocksContainerViewHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.contentblocks_container_view_header, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ContentblocksContainerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentblocksContainerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root is not
        // attached to any view group.
        return (ContentblocksContainerViewHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.contentblocks_container_view_header, null, false, bindingComponent);
    }

    @NonNull
    public static ContentblocksContainerViewHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentblocksContainerViewHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an already inflated view, which must be the root of the header layout.
        return (ContentblocksContainerViewHeaderBinding) bind(bindingComponent, view, R.layout.contentblocks_container_view_header);
    }
}
