/*
 * Subclasses get a root view and its resources, both required non-null on construction. They find
 * their child views through typed Optional lookups instead of casting findViewById results
 * themselves. The context comes from the root view, so it is whatever that view was inflated with.
 */
package com.quadafen.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.quadafen.functional.Optional;
import com.quadafen.util.Utils;

/**
 * Base of the presenters that drive one inflated view tree: holds the root view and the resources
 * it was inflated with, and looks up child views by id.
 */
public abstract class BasePresenter {
    protected final String TAG = Utils.generateTagFor(this);
    protected final View rootView;
    protected final Resources resources;

    protected BasePresenter(final View rootView, final Resources resources) {
        this.rootView = Utils.requireArgument("rootView", rootView);
        this.resources = Utils.requireArgument("resources", resources);
    }

    /**
     * The view with the given id under the root view (the root itself included), or empty when the
     * layout has no such view.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> Optional<T> getChildView(final int id) {
        // The cast is unchecked: a wrong T fails only where the caller uses the view as that type.
        return Optional.ofNullable((T) rootView.findViewById(id));
    }

    public View getRootView() {
        return rootView;
    }

    protected Context getContext() {
        return rootView.getContext();
    }
}
