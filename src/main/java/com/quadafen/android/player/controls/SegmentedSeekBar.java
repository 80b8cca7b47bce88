/*
 * Shows playback and buffer positions inside a time interval as a seek bar whose progress counts
 * milliseconds from the interval start, and draws vertical marker lines at segment positions.
 * setRange sets both the interval that setPosition and setBufferPosition measure against and the
 * bar's max, which is the interval length in milliseconds. User drags reach a
 * ProgressChangeListener as absolute TimePositions, and changes smaller than a step size are
 * dropped. onDraw draws the stock bar with the thumb hidden, overlays the markers, then draws the
 * thumb on top.
 */
package com.quadafen.android.player.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.sybenia.shared.android.ktx.ContextKtxKt;
import com.sybenia.shared.android.util.accessibility.AccessibilityProvider;
import com.sybenia.shared.android.util.accessibility.AccessibilityProviderImpl;
import com.quadafen.android.util.AndroidUtil;
import com.quadafen.functional.Optional;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SegmentedSeekBar extends AppCompatSeekBar implements VideoTimelineControl {
    /**
     * Placeholder max used until setRange gives the real length; keeping it above zero keeps the
     * division by getMax in drawSegments away from a zero max.
     */
    private static final int EMPTY = 1;

    private final Paint paint = new Paint();
    private final AccessibilityProvider accessibilityProvider;
    private List<TimePosition> segmentMarkerPositions = Collections.emptyList();

    private TimeInterval interval;

    public SegmentedSeekBar(Context context) {
        this(context, null);
    }

    public SegmentedSeekBar(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SegmentedSeekBar(final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.segment_marker_color));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.segment_marker_width));

        // The thumb is replaced only off Fire TV and only when a drawable named progress_bar_thumb
        // exists; getIdentifier returns 0 when it is absent.
        if (!AndroidUtil.isFireTV()) {
            if (context.getResources().getIdentifier("progress_bar_thumb",
                    "drawable", context.getPackageName()) != 0) {
                Optional.ofNullable(ResourcesCompat.getDrawable(context.getResources(),
                        R.drawable.progress_bar_thumb, null)).with(this::setThumb);
            }
        }

        this.interval = TimeInterval.make(TimePosition.ZERO, 1f);
        setMax(EMPTY);

        AccessibilityManager accessibilityManager = ContextKtxKt.getAccessibilityManager(getContext());
        // requireNonNull throws NullPointerException here, during construction, if no
        // accessibility manager is available.
        accessibilityProvider = new AccessibilityProviderImpl(Objects.requireNonNull(accessibilityManager));
        setAccessibilityDelegate(new SeekbarAccessibilityDelegate());

    }

    @Override
    public void setPosition(TimePosition position) {
        // Example: with interval.start at 10 s and position at 12.5 s, seconds is 2.5 and progress
        // becomes 2500.
        final float seconds = TimePosition.secondsBetween(interval.start, position);
        setProgress(Math.round(seconds * 1000f));
    }

    @Override
    public void setBufferPosition(TimePosition position) {
        final float seconds = TimePosition.secondsBetween(interval.start, position);
        setSecondaryProgress(Math.round(seconds * 1000f));
    }

    @Override
    public void setRange(TimeInterval interval) {
        this.interval = interval;
        // Example: an interval from 0 s to 90 s gives a max of 90000.
        setMax(Math.round(TimePosition.secondsBetween(interval.start, interval.end) * 1000f));
    }

    @Override
    public void setTimelineMarkerPositions(List<TimePosition> positions) {
        // The list is copied, so later changes to the caller's list do not move the markers; new
        // markers show on the next draw.
        segmentMarkerPositions = new ArrayList<>(positions);
    }

    @Override
    public void allowSeeking(boolean allowSeeking) {
        setClickable(allowSeeking);
        // Alpha 0 hides the thumb without removing it; onDraw keeps whatever alpha is set here.
        getThumb().setAlpha(allowSeeking ? 255 : 0);
    }

    @Override
    public void setProgressChangeListener(final ProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            // Starts at -1, which no progress value equals, so the first user change is measured
            // against no earlier report.
            private int lastProgress = -1;
            // 1000 ms threshold, used until a touch starts and replaces it in
            // onStartTrackingTouch.
            private int progressIncrement = 1000;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }

                // Only report progress changes of at least a certain threshold
                if (Math.abs(progress - lastProgress) < progressIncrement) {
                    return;
                }
                lastProgress = progress;
                listener.progressChanged(TimePosition.add(interval.start, progress, TimeUnit.MILLISECONDS));
                // With a screen reader on, each reported change is followed at once by a
                // stop-tracking call with the same progress.
                if (accessibilityProvider.isScreenReaderEnabled()) {
                    notifyStopTrackingInput(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Range length in seconds divided by 100 and rounded, then compared against
                // millisecond progress; example: a 600 s range gives 6, so drags of under 6 ms are
                // dropped.
                progressIncrement = Math.round(TimePosition.secondsBetween(interval.start, interval.end) / 100f);
                listener.startedTrackingInput();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The stop report uses the current progress directly and is not subject to the
                // change threshold.
                notifyStopTrackingInput(getProgress());
            }

            private void notifyStopTrackingInput(int progress) {
                listener.stoppedTrackingInput(TimePosition.add(interval.start, progress, TimeUnit.MILLISECONDS));
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The thumb is hidden while the stock bar draws, so the markers land over the track but
        // under the thumb; its alpha is restored before drawThumb.
        int thumbAlpha = getThumb().getAlpha();
        getThumb().setAlpha(0);
        super.onDraw(canvas);
        drawSegments(canvas);
        getThumb().setAlpha(thumbAlpha);
        drawThumb(canvas);
    }

    private void drawSegments(Canvas canvas) {
        Rect bounds = getProgressDrawable().getBounds();
        float width = bounds.width();

        for (TimePosition markerPosition : segmentMarkerPositions) {
            // Measured from TimePosition.ZERO rather than interval.start and clamped to 0..1 of
            // the max; example: width 500, max 90000, marker at 30 s gives 30000/90000 of 500,
            // about 167.
            int markerOffset = Math.round(width * Math.max(0f, Math.min(1f, TimePosition.secondsBetween(TimePosition.ZERO, markerPosition) * 1000f / getMax())));
            float offsetX = bounds.left + getPaddingLeft() + markerOffset;
            canvas.drawLine(offsetX, bounds.top, offsetX, bounds.bottom, paint);
        }
    }

    private void drawThumb(Canvas canvas) {
        // save and restoreToCount keep the translation from affecting later drawing.
        int i = canvas.save();
        // Moves the origin to the padded content area, shifted left by the thumb offset, where the
        // thumb's own bounds are measured.
        canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        getThumb().draw(canvas);
        canvas.restoreToCount(i);
    }
}
