/*
 * Adapts a Listener to the shared BindingAction interface: invoke passes the stored sourceId to
 * the listener, so one listener can serve several actions and tell them apart by id.
 */
package com.ralleria.android.neutron.update.overlay.generated.callback;

public final class BindingAction implements com.sybenia.shared.android.databinding.BindingAction {
    final Listener mListener;
    final int mSourceId ;
    public  BindingAction(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void invoke() {
        mListener._internalCallbackInvoke(mSourceId );
    }

    public interface Listener {
        void _internalCallbackInvoke(int sourceId );
    }
}
