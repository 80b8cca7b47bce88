package com.galsavio.android.uvp.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.List;

/**
 * The UISeekBar class is an implementation of the standard Android SeekBar.
 * We extend it in order to be able to show the ad breaks on the seekbar.
 */
public class UISeekBar extends SeekBar
{
	/**
	 * Width in pixels of each ad break marker drawn in onDraw.
	 */
	private static final int POD_MARKER_WIDTH = 5;
	private static final String TAG = SeekBar.class.getName();

	private String playerId;
	private final Context context;
	private int adBreakStyleId;
	private int activeColor, inactiveColor;
	private UIHandler uiHandler;
	private Drawable activeThumbStyleId;
	private Drawable inActiveThumbStyleId;
	private boolean liveFlag;

	public UISeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.activeColor = Color.WHITE;
		this.inactiveColor = Color.DKGRAY;
		// Progress always runs from 0 to MAX_PROGRESS, whatever the media duration.
		// setSeekBarProgress scales positions into this range.
		setMax(MAX_PROGRESS);
	}

	public UISeekBar(Context context)
	{
		super(context);
		this.context = context;
		this.activeColor = Color.WHITE;
		this.inactiveColor = Color.DKGRAY;
		this.uiHandler = null;
		this.liveFlag = false;
		setMax(MAX_PROGRESS);
	}

	public void setUIHandler(UIHandler uiHandler)
	{
		this.uiHandler = uiHandler;
	}

	/*
	 * Method to set the playerId so that we can query the core APIs
	 */
	public void setPlayerId(String playerId)
	{
		this.playerId = playerId;
	}

	/*
	 * Method to return true/false on whether the seek bar has been configured before drawing it
	 */
	public boolean isConfigured()
	{
		// Only playerId is checked; the handler and styles may still be unset.
		if (playerId != null)
		{
			return true;
		}

		return false;
	}

	// Max constant
	public static final int MAX_PROGRESS = 1000;

	/*
	 * Set the active and inactive styles for the seek bar thumb
	 */
	public void setThumbStyle(int activeThumbStyle, int inActiveThumbStyle)
	{
		// A resource id of 0 leaves the current drawable as it is.
		if (activeThumbStyle != 0)
		{
			activeThumbStyleId = getResources().getDrawable(activeThumbStyle);
		}

		if (inActiveThumbStyle != 0)
		{
			inActiveThumbStyleId = getResources().getDrawable(inActiveThumbStyle);
		}

	}

	/*
	 * Set the active flag to switch between active/inactive seek bar thumb states
	 */
	public void setThumbActive(boolean activeFlag)
	{
		// Does nothing until both thumb drawables have been set through setThumbStyle.
		if (activeThumbStyleId != null && inActiveThumbStyleId != null)
		{
			setThumb(activeFlag ? activeThumbStyleId : inActiveThumbStyleId);
		}
	}

	/**
	 * Set the progress style id
	 */
	public void setProgressStyle(int styleId)
	{
		if (styleId != 0)
		{
			// Here we actually call the super because otherwise this would call our custom method
			super.setProgressDrawable(getResources().getDrawable(styleId));
		}
	}

	/**
	 * Set the style id for each ad break on the seekbar
	 */
	public void setAdBreakStyle(int styleId)
	{
		adBreakStyleId = styleId;
	}

	/**
	 * Set the active and inactive color for each ad break on the seekbar
	 */
	public void setAdBreakColors(int active, int inactive)
	{
		activeColor = active;
		inactiveColor = inactive;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Don't draw ad markers if we are not full screen
		if (uiHandler != null && !uiHandler.isFullScreen())
		{
			// Without a handler this check is skipped, and markers are drawn as in full screen.
			super.onDraw(canvas);
			return;
		}

		// First let the parent class draw itself
		super.onDraw(canvas);

		// Only draw the ad markers for non-live content with an ad break style
		if (liveFlag || adBreakStyleId == 0)
		{
			return;
		}

		try
		{
			// Get information about all ads
			List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
			if (ads == null || ads.size() <= 0 || 0 == adBreakStyleId)
			{
				return;
			}

			// With SSAI, positions are measured against getContentDuration and shifted back by
			// earlier ad durations. Otherwise, start times are used directly against getDuration.
			if (UVPAPI.getInstance().isSSAI(playerId))
			{
				// Get media info
				long durationMax = UVPAPI.getInstance().getContentDuration(playerId);

				// Grab a copy of the ad pod marker
				Drawable drawable = ContextCompat.getDrawable(context, adBreakStyleId);

				// Get information of the progress bar
				int progBarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
				// Marker height follows the progress drawable's bounds, offset by the top padding.
				Rect rect = getProgressDrawable().getBounds();

				for (VideoAd ad : ads)
				{
					// Only ad pods of type 102 get a marker
					if (ad.getAdPodType() == 102)
					{
						if (ad.isPlayed())
						{
							// One drawable is reused for every marker, so the filter is set on
							// each pass before drawing. SRC replaces the drawable's colours with
							// the flat colour.
							drawable.setColorFilter(inactiveColor, PorterDuff.Mode.SRC);
						}
						else
						{
							drawable.setColorFilter(activeColor, PorterDuff.Mode.SRC);
						}

						// Get all previous ads duration
						long prevDuration = getPreviousAdDurations(ads, ad);
						// Example: start 90000, earlier ads 30000, bar width 600, content duration
						// 600000 gives (90000 - 30000) * 600 / 600000 = 60, plus the left padding.
						// The product is formed in long before the double division, and the int
						// cast truncates.
						int left = (int) ((double) ((ad.getStartTime() - prevDuration) * progBarWidth) / durationMax) + getPaddingLeft();
						drawable.setBounds(left, rect.top + getPaddingTop(), left + POD_MARKER_WIDTH, rect.bottom + getPaddingTop());
						drawable.draw(canvas);
					}
				}
		}
		else
		{
			// Get media info
			long durationMax = UVPAPI.getInstance().getDuration(playerId);

			// Grab a copy of the ad pod marker
			Drawable drawable = ContextCompat.getDrawable(context, adBreakStyleId);

			// Get information of the progress bar
			int progBarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			Rect rect = getProgressDrawable().getBounds();

			for (VideoAd ad : ads)
			{
				// Only ad pods of type 102 get a marker
				if (ad.getAdPodType() == 102)
				{
					if (ad.isPlayed())
					{
						drawable.setColorFilter(inactiveColor, PorterDuff.Mode.SRC);
					}
					else
					{
						drawable.setColorFilter(activeColor, PorterDuff.Mode.SRC);
					}

					// Example: start 30000, bar width 500, duration 600000 gives 30000 * 500 /
					// 600000 = 25, plus the left padding.
					int left = (int) ((double) (ad.getStartTime() * progBarWidth) / durationMax) + getPaddingLeft();
					drawable.setBounds(left, rect.top + getPaddingTop(), left + POD_MARKER_WIDTH, rect.bottom + getPaddingTop());
					drawable.draw(canvas);
				}
			}
		}
	}
		catch (UVPAPIException e)
		{
			Log.e(TAG, "UISeekBar Exception: " + e.getMessage());
		}
}

	public void setSeekBarProgress(long progress, long duration)
	{
		if (UVPAPI.getInstance().isSSAI(playerId)){
			// Multiplying before dividing keeps precision in long arithmetic: 45000 of 90000 gives
			// 500.
			setProgress((int) (progress * MAX_PROGRESS / duration));
		}
		else
		{
			setProgress((int) (progress * MAX_PROGRESS / duration));
		}

	}

	public long getSeekBarProgress()
	{

		if (UVPAPI.getInstance().isSSAI(playerId))
		{
			return (long)getProgress();
		}
		else
		{
			return (long) getProgress();
		}

	}

	public long getPreviousAdDurations(List<VideoAd> ads, VideoAd curad)
	{
		// Sums the durations of ads starting strictly before this ad. The ad itself, and any ad
		// sharing its start time, are excluded.
		return getPreviousAdDurations(ads,curad.getStartTime());
	}

	public long getPreviousAdDurations(List<VideoAd> ads, long curtime)
	{
		long duration = 0;
		for (VideoAd ad : ads)
		{
			// The order of the list does not matter; every ad that starts earlier counts.
			if (ad.getStartTime() < curtime)
			{
				duration += ad.getDuration();
			}
		}

		return duration;
	}
}
