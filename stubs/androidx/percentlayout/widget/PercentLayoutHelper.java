// Replacement for androidx.percentlayout (not served by any registry here): margins given as a
// fraction of the parent's size. A fraction below zero means "not set".
package androidx.percentlayout.widget;

import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Layout params that carry percentages. */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /**
     * The library's PercentLayoutInfo also has width, height, start and end fractions and an
     * aspect ratio. This stub keeps the margins only.
     */
    public static class PercentLayoutInfo {
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;

        /** Turns the fractions that are set into pixel margins of a parent of the given size. */
        public void fillMarginLayoutParams(ViewGroup.MarginLayoutParams params, int widthPx, int heightPx) {
            if (leftMarginPercent >= 0) {
                params.leftMargin = Math.round(widthPx * leftMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                params.rightMargin = Math.round(widthPx * rightMarginPercent);
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(heightPx * topMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(heightPx * bottomMarginPercent);
            }
        }
    }

    /** Applies every child's percentages against the size the host is being measured with. */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        final int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            final ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams && params instanceof ViewGroup.MarginLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo()
                        .fillMarginLayoutParams((ViewGroup.MarginLayoutParams) params, width, height);
            }
        }
    }
}
