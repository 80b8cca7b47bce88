/*
 * A data-binding action that remembers which bound callback it stands for and hands that id to one
 * shared listener each time it fires.
 */
package com.ralleria.android.neutron.agegate.ui.generated.callback;

import androidx.annotation.NonNull;

/**
 * Forwards invoke() to the listener together with its source id, so one listener can serve several
 * bound callbacks.
 */
public final class BindingAction implements com.sybenia.shared.android.databinding.BindingAction {
    final Listener mListener;
    final int mSourceId;
    public BindingAction(@NonNull Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void invoke() {
        // The id is fixed at construction, so the shared listener can tell its callbacks apart
        // only by this number.
        mListener._internalCallbackInvoke(mSourceId);
    }
    public  interface Listener {
        void _internalCallbackInvoke(int sourceId);
    }
}
