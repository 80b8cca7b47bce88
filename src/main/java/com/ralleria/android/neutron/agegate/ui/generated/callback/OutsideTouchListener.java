/*
 * Adapts the outside-touch interface into a call on a Listener that carries a fixed source id, so
 * one listener can tell which bound source fired.
 */
package com.ralleria.android.neutron.agegate.ui.generated.callback;

public final class OutsideTouchListener implements com.ralleria.android.neutron.agegate.ui.internal.OutsideTouchListener {

    final Listener mListener;

    final int mSourceId ;

    public OutsideTouchListener(Listener listener, int sourceId ) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTouchOutsideChildren() {
        // Passes the stored id back so the listener can choose its action.
        this.mListener._internalCallbackOnTouchOutsideChildren(this.mSourceId );
    }

    public interface Listener {

        public void _internalCallbackOnTouchOutsideChildren(int sourceId );

    }
}
