/*
 * Turns a no-argument invoke into a call on the Listener with the fixed sourceId, so one listener
 * can tell which bound action fired.
 */
package com.ralleria.android.neutron.promoted.overlay.generated.callback;

public final class BindingAction implements com.sybenia.shared.android.databinding.BindingAction {
    public interface Listener {
        void _internalCallbackInvoke(int sourceId);
    }

    final Listener mListener;
    final int mSourceId;

    public BindingAction(
        Listener listener,
        int sourceId
    ) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void invoke() {
        mListener._internalCallbackInvoke(mSourceId);
    }
}
