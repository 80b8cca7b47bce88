package com.galsavio.android.uvp.player.ui;

import android.graphics.Color;

import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.ui.dao.UIHandlerInterface;

import java.util.ArrayList;
import java.util.List;

/*
 * The UIConfig class is a collection of settings for the UI objects.
 */
public class UIConfig
{
	public boolean mobile;
	/**
	 * Kept free of duplicates only when filled through addMinimizedComponent; the list is public,
	 * so a direct add skips that check.
	 */
	public final List<Integer> minimizedComponents = new ArrayList<>();
	/**
	 * Kept free of duplicates only when filled through addMaximizedComponents; a direct add skips
	 * that check.
	 */
	public final List<Integer> maximizedComponents = new ArrayList<>();
	/**
	 * Holds at most one entry per id when filled through addCustomComponent, which updates an
	 * existing id in place.
	 */
	public final List<CustomComponent> customComponents = new ArrayList<>();
	public String ccLanguage;
	public String ccDefault;
	public String selectionDefault;

	public int systemUIPadding;

	public int _loadingIndicator;
	public int _background;
	public int _playerView;
	public int _captionsView;
	public int _playButton;
	public int _muteButton;
	public int _ccButton;
	public int _nextButton;
	public int _debugButton;
	public int _setupButton;
	public int _volumeUpButton;
	public int _volumeDownButton;
	public int _seekForwardButton;
	public int _seekBackwardButton;
	public int _seekThumbnail;
	public int _fullScreenButton;
	public int _audioSelectorButton;
	public int _adClickthroughButton;
	public int _adSkipButton;
	public int _seekBar;
	public int _adProgressBar;
	public int _playbackPosition;
	public int _playbackPositionSeparator;
	public int _playbackDuration;
	public int _adContainer;
	public int _adText;
	public int _titleText;

	public int playButtonActiveImage;
	public int playButtonInactiveImage;

	public int muteButtonActiveImage;
	public int muteButtonInactiveImage;

	public int ccButtonActiveImage;
	public int ccButtonInactiveImage;

	public int nextButtonActiveImage;
	public int nextButtonInactiveImage;

	public int debugButtonActiveImage;
	public int debugButtonInactiveImage;

	public int setupButtonActiveImage;
	public int setupButtonInactiveImage;

	public int volumeUpButtonActiveImage;
	public int volumeUpButtonInactiveImage;

	public int volumeDownButtonActiveImage;
	public int volumeDownButtonInactiveImage;

	public int seekForwardButtonActiveImage;
	public int seekForwardButtonInactiveImage;

	public int seekBackwardButtonActiveImage;
	public int seekBackwardButtonInactiveImage;

	public int fullScreenButtonActiveImage;
	public int fullScreenButtonInactiveImage;

	public int audioSelectorButtonActiveImage;
	public int audioSelectorButtonInactiveImage;

	public int adClickthroughButtonActiveImage;
	public int adClickthroughButtonInactiveImage;

	public int adSkipButtonActiveImage;
	public int adSkipButtonInactiveImage;

	public boolean disableAdSkipButton = false;
	public boolean disableAdClickthroughButton = false;

	public int seekBarProgressStyle;
	public int seekBarActiveThumbStyle;
	public int seekBarInactiveThumbStyle;

	public int seekBarAdBreakStyle;
	public int seekBarAdBreakActiveColor;
	public int seekBarAdBreakInactiveColor;

	public int adProgressStyle;

	public int audioMenuStyle;
	public int ccMenuStyle;

	public String timeFormatWithHours;
	public String timeFormatWithoutHours;
	public String audioSelectionTemplate;
	public String adTextTemplate;
	public boolean adCountUp;
	public String liveLabel;

	public boolean showTitleDuringAds;
	public boolean showClickthroughDuringAds;

	public ErrorHandlerInterface errorHandler;

	public UIHandlerInterface uiHandler = null;

	public int seekBackwardInterval;
	public int seekForwardInterval;

	public int controlHideDelay;
	public boolean vr360;
	public boolean showHUD;

	public long mobileResolution;

	/*
	 * Method to return a UI configuration with default settings
	 */
	public static UIConfig getDefault()
	{
		// Fields not set below keep the Java defaults: 0 for resource ids and styles, null for
		// strings and handlers. UISeekBar treats a style id of 0 as no style and leaves its
		// drawable unchanged.
		UIConfig config = new UIConfig();
		config.mobile = false;
		config.audioSelectionTemplate = "{LABEL},{CHANNEL} {CODEC}";
		config.adTextTemplate = "AD [{TYPE}] {NUM} of {COUNT}: {DURATION}s";
		config.adCountUp = false;

		config.seekBarAdBreakActiveColor = Color.WHITE;
		config.seekBarAdBreakInactiveColor = Color.DKGRAY;

		// With arguments 1, 5, 9 this gives 1:05:09. Without hours, 5 and 9 give 05:09. The hour
		// field is not zero-padded.
		config.timeFormatWithHours = "%d:%02d:%02d";
		config.timeFormatWithoutHours = "%02d:%02d";
		config.liveLabel = "Live";

		config.showTitleDuringAds = false;
		config.showClickthroughDuringAds = false;

		config.seekBackwardInterval = 0;
		config.seekForwardInterval = 0;

		config.controlHideDelay = 0;

		config.disableAdSkipButton = false;
		config.disableAdClickthroughButton = false;
		config.vr360 = false;
		config.showHUD = false;

		return config;
	}

	/*
	 * Method to add a component id for which to minimize when the player is minimized.
	 */
	public void addMinimizedComponent(int resourceId)
	{
		// contains autoboxes the id and compares with equals. A repeated id is therefore ignored,
		// and the order of first insertion is kept.
		if (!minimizedComponents.contains(resourceId))
		{
			minimizedComponents.add(resourceId);
		}
	}

	/*
	 * Method to add a component id for which to maximize when the player is maximized.
	 */
	public void addMaximizedComponents(int resourceId)
	{
		if (!maximizedComponents.contains(resourceId))
		{
			maximizedComponents.add(resourceId);
		}
	}

	/*
	 * Method to remove a component id for which to minimize when the player is minimized.
	 */
	public void removeMinimizedComponent(int resourceId)
	{
		// Builds a filtered copy and refills the same list, because the field is final and other
		// holders of the list must see the change. Every occurrence is removed. An id that is not
		// present leaves the list as it was.
		List<Integer> components = new ArrayList<>();
		for (Integer component : minimizedComponents)
		{
			// The Integer is unboxed against the int parameter, so this compares values, not
			// object identity.
			if (component != resourceId)
			{
				components.add(component);
			}
		}

		minimizedComponents.clear();
		minimizedComponents.addAll(components);
	}

	/*
	 * Method to remove a component id for which to maximize when the player is maximized.
	 */
	public void removeMaximizedComponent(int resourceId)
	{
		// Same in-place rebuild and value comparison as removeMinimizedComponent; every occurrence
		// is removed.
		List<Integer> components = new ArrayList<>();
		for (Integer component : maximizedComponents)
		{
			if (component != resourceId)
			{
				components.add(component);
			}
		}

		maximizedComponents.clear();
		maximizedComponents.addAll(components);
	}

	/*
	 * Method to add a custom button for the player.
	 */
	public void addCustomComponent(int id, int activeImage, int inactiveImage)
	{
		// An id already present only has its images replaced and keeps its position. A new id is
		// appended at the end.
		for (CustomComponent component : customComponents)
		{
			if (component.id == id)
			{
				component.activeImage = activeImage;
				component.inactiveImage = inactiveImage;
				return;
			}
		}

		CustomComponent component = new CustomComponent();
		component.id = id;
		component.activeImage = activeImage;
		component.inactiveImage = inactiveImage;
		customComponents.add(component);
	}

	/*
	 * Method to remove a custom button for the player.
	 */
	public void removeCustomButton(int id)
	{
		// Removes every component with this id. An unknown id leaves the list unchanged.
		List<CustomComponent> components = new ArrayList<>();
		for (CustomComponent component : customComponents)
		{
			if (component.id != id)
			{
				components.add(component);
			}
		}

		customComponents.clear();
		customComponents.addAll(components);
	}

	/*
	 * The CustomComponent class stores the information for a custom component added to the player.
	 */
	public static class CustomComponent
	{
		public int id;
		public int activeImage, inactiveImage;
	}

	/*
	 * The ErrorHandlerInterface is used to notify the host application to handle
	 * occurring errors.
	 */
	public interface ErrorHandlerInterface
	{
		/*
		 * This method is called for errors that the SDK wants to report to the
		 * host application.
		 */
		public void onError(UVPError error);

		/*
		 * This method notifies the host application that the SDK is going to
		 * dismiss the error notification.
		 */
		public void dismissErrorNotification();
	}
}
