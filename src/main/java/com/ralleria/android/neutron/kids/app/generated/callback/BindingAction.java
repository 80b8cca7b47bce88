/*
 * Adapts a listener and a fixed source id to the shared no-argument BindingAction, so invoke()
 * tells the listener which bound source fired.
 */
package com.ralleria.android.neutron.kids.app.generated.callback;

public final class BindingAction implements com.sybenia.shared.android.databinding.BindingAction  {
    final Listener mListener;
    final int mSourceId;

    public BindingAction(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    public interface Listener {
        void _internalCallbackInvoke(int sourceId);
    }

    @Override
    public void invoke() {
        mListener._internalCallbackInvoke(mSourceId);
    }
}
