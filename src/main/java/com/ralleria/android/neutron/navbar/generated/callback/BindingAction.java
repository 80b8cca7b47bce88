/*
 * Adapts a Listener to the shared databinding BindingAction interface: invoke passes the stored
 * source id back, so one listener can tell which bound action fired.
 */
package com.ralleria.android.neutron.navbar.generated.callback;

public final class BindingAction implements com.sybenia.shared.android.databinding.BindingAction {
  final Listener mListener;

  final int mSourceId;

  public BindingAction(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void invoke() {
    this.mListener._internalCallbackInvoke(mSourceId);
  }

  public interface Listener {
    void _internalCallbackInvoke(int sourceId);
  }
}
