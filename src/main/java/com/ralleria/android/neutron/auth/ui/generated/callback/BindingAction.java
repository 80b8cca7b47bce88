/*
 * Adapts the shared binding-action callback to a single listener method. Each instance holds a
 * listener and a fixed source id, and invoking it forwards that id to the listener.
 */
package com.ralleria.android.neutron.auth.ui.generated.callback;

public final class BindingAction implements com.sybenia.shared.android.databinding.BindingAction {
  final Listener mListener;

  final int mSourceId;

  public BindingAction(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void invoke() {
    // Passes this action's own source id, so one listener can serve several bound actions and tell
    // them apart.
    mListener._internalCallbackInvoke(mSourceId );
  }

  public interface Listener {
    void _internalCallbackInvoke(int sourceId);
  }
}
