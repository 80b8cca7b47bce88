/*
 * Turns a plain SeekBar into a VideoTimelineControl. Times become integer milliseconds measured
 * from the current range's start, and user drags are turned back into times for the listener. The
 * range set by setRange is stored in one field that three places read: the progress conversions,
 * the listener callbacks and the marker layer. The marker layer also reads the seek bar's max to
 * place its lines. For this reason setRange must run before positions and markers mean anything,
 * and every range change redraws the markers.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;

import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lets a plain {@link SeekBar} of a layout serve as the {@link VideoTimelineControl}. Progress,
 * secondary progress and max are milliseconds from interval.start, as in {@link SegmentedSeekBar};
 * markers are drawn by a layer laid over the seek bar's progress drawable.
 */
class SeekBarAdapter implements VideoTimelineControl {
    private final SeekBar seekBar;
    private final MarkerDrawable markers;
    /**
     * Until setRange is called, the range is one second from zero, so position conversions before
     * then still have a start to measure from.
     */
    private TimeInterval interval = TimeInterval.make(TimePosition.ZERO, 1f);

    SeekBarAdapter(final SeekBar seekBar, final Resources resources) {
        this.seekBar = seekBar;
        // The marker colour and stroke width come from the controls' own resources, so themes
        // change them there rather than in code.
        this.markers = new MarkerDrawable(
                ResourcesCompat.getColor(resources, R.color.segment_marker_color, null),
                resources.getDimension(R.dimen.segment_marker_width));
        final Drawable progress = seekBar.getProgressDrawable();
        if (progress != null) {
            // The old drawable's bounds are copied before the swap and given to the new layer
            // afterwards, so the layer starts out the same size as the progress drawable it wraps.
            // If the seek bar has no progress drawable, no markers are drawn at all.
            final Rect bounds = progress.copyBounds();
            final LayerDrawable layered = new LayerDrawable(new Drawable[]{progress, markers});
            seekBar.setProgressDrawable(layered);
            layered.setBounds(bounds);
        }
        // A max of 1 holds only until setRange sets the real length in milliseconds.
        seekBar.setMax(1);
    }

    @Override
    public void setVisibility(final int visibility) {
        seekBar.setVisibility(visibility);
    }

    @Override
    public void setPosition(final TimePosition position) {
        // With a range starting at 10 s and a position of 12.5 s, the progress is round(2.5 ×
        // 1000) = 2500.
        seekBar.setProgress(Math.round(TimePosition.secondsBetween(interval.start, position) * 1000f));
    }

    @Override
    public void setBufferPosition(final TimePosition position) {
        seekBar.setSecondaryProgress(Math.round(TimePosition.secondsBetween(interval.start, position) * 1000f));
    }

    @Override
    public void setRange(final TimeInterval interval) {
        this.interval = interval;
        // A range from 0 s to 1800 s gives a max of 1,800,000. Math.round of a float saturates at
        // Integer.MAX_VALUE, which caps a range at about 24.8 days. The markers are invalidated
        // because their x positions are divided by this max.
        seekBar.setMax(Math.round(TimePosition.secondsBetween(interval.start, interval.end) * 1000f));
        markers.invalidateSelf();
    }

    @Override
    public void setTimelineMarkerPositions(final List<TimePosition> positions) {
        // The list is copied, so later changes to the caller's list don't move markers that are
        // already drawn.
        markers.setPositions(new ArrayList<>(positions));
    }

    @Override
    public void allowSeeking(final boolean allowSeeking) {
        seekBar.setEnabled(allowSeeking);
    }

    @Override
    public void setProgressChangeListener(final ProgressChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
                // Only user drags are reported. Without this check, every setPosition call from
                // playback would come back to the listener as a seek.
                if (fromUser) {
                    listener.progressChanged(TimePosition.add(interval.start, progress, TimeUnit.MILLISECONDS));
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar bar) {
                listener.startedTrackingInput();
            }

            @Override
            public void onStopTrackingTouch(final SeekBar bar) {
                // The listener gets the progress at the moment the touch is released, converted
                // back to a time from the range start, so the final seek target is the last place
                // the thumb rested.
                listener.stoppedTrackingInput(TimePosition.add(interval.start, bar.getProgress(), TimeUnit.MILLISECONDS));
            }
        });
    }

    /**
     * Draws one vertical line per marker across its bounds, placed by the marker's share of the
     * seek bar's max (clamped to the track).
     */
    private final class MarkerDrawable extends Drawable {
        private final Paint paint = new Paint();
        private List<TimePosition> positions = Collections.emptyList();

        MarkerDrawable(final int color, final float width) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }

        void setPositions(final List<TimePosition> positions) {
            // The list is replaced as a whole and the layer is invalidated, so the next frame
            // draws the new set.
            this.positions = positions;
            invalidateSelf();
        }

        @Override
        public void draw(final Canvas canvas) {
            final Rect bounds = getBounds();
            for (final TimePosition position : positions) {
                final float share = Math.max(0f, Math.min(1f,
                        TimePosition.secondsBetween(TimePosition.ZERO, position) * 1000f / seekBar.getMax()));
                final float x = bounds.left + bounds.width() * share;
                canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
            }
        }

        @Override
        public void setAlpha(final int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only thin lines are painted and the rest of the layer stays transparent, so the
            // layer reports itself as translucent over the progress drawable below it.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
