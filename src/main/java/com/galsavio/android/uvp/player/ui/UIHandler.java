package com.galsavio.android.uvp.player.ui;

import android.view.View;

/*
 * The UIHandler class is an interface that the different UI module classes can call to handle playback requests.
 */
public abstract class UIHandler
{
	/*
	 * Method getPosition returns the current playback position.
	 * It returns -1 if not implemented.
	 */
	public long getPosition()
	{
		// Every method here has a no-op or fixed default, so subclasses override only what they
		// support. -1 lets callers tell that no subclass supplied a position.
		return -1;
	}

	/*
	 * Method getDuration returns the current playback duration.
	 * It returns -1 if not implemented.
	 */
	public long getDuration()
	{
		// -1 lets callers tell that no subclass supplied a duration.
		return -1;
	}

	/*
	 * Method seekPosition moves to the specified position.
	 */
	public void seekPosition(long position)
	{
	}

	/*
	 * Method seekInterval moves forwards or backwards by the specified interval in ms
	 */
	public void seekInterval(long interval)
	{
	}

	/*
	 * Method to move the seek bar. Similar to "seekPosition" but does not actually seek
	 * It just moves the thumb on the seek bar.
	 */
	public void moveSeekBar(long position)
	{
	}

	/*
	 * Method play resumes playback if shouldPlayFlag is true
	 */
	public void play(boolean shouldPlayFlag)
	{
	}

	/*
	 * Method stop stops playback
	 */
	public void stop()
	{
	}

	/*
	 * Method showAudioSelection will show the popup window with audio stream selection
	 */
	public void showAudioSelection(View v)
	{
	}

	/*
	 * Method showCaptionSelection will show the popup window with caption/subtitle stream selection
	 */
	public void showCaptionSelection(View v)
	{
	}

	/*
	 * Method toggleDebug will toggle the debug information
	 */
	public void toggleDebug()
	{
	}

	/*
	 * Method isPlaying will return true if currently playing. Return false otherwise.
	 */
	public boolean isPlaying()
	{
		return false;
	}

	/*
	 * Method isFullScreen will return true if currently in fullscreen. Return false otherwise.
	 */
	public boolean isFullScreen()
	{
		// Unlike the other flags, this defaults to true. UISeekBar.onDraw skips ad markers only
		// when this returns false, so a subclass that does not override it gets markers drawn.
		return true;
	}

	/*
	 * Method isMuted will return true if the player is currently muted. Return false otherwise.
	 */
	public boolean isMuted()
	{
		return false;
	}

	/*
	 * Method inAd will return true if currently in an ad. Return false otherwise.
	 */
	public boolean inAd()
	{
		return false;
	}

	/*
	 * Method inControls will return true if the finger is hovering over the controls (or touching them).
	 */
	public boolean inControls()
	{
		return false;
	}

	/*
	 * Method setPlayerView will set the player view.
	 */
	public void setPlayerView(View drawView)
	{
	}

	/*
	 * Method setFullScreen will set the fullscreen flag and make the adjustments in the layout.
	 */
	public void setFullScreen(boolean flag)
	{
	}

	/*
	 * Method setSeeking is a notification that the user is currently seeking.
	 */
	public void setSeeking(boolean flag)
	{
	}

	/*
	 * Method to setup the controls after the player is created
	 */
	public void setSetup(boolean showFirstTimeSetup)
	{
	}

	/*
	 * Method mute will mute the video if isMuted is true
	 */
	public void mute(boolean isMuted)
	{
	}

	/*
	 * Method volume will raise the volume if shouldIncrease is true, or lower it if false
	 */
	public void volume(boolean shouldIncrease)
	{
	}

	/*
	 * Method setBackground will set the background with a logo if instructed
	 */
	public void setBackground(boolean showLogo, boolean brandedLogoFlag)
	{
	}

	/*
	 * Method vr360Move will allow the VR 360 video to update position
	 */
	public void vr360Move(int xPosition, int yPosition)
	{
	}

	/*
	 * Method toggleControls will make the controls visible or gone
	 */
	public void toggleControls(boolean flag)
	{
	}

	/*
	 * Method resumePlaybackAfterErrorDialog allows the player to resume playback after an error is shown to the user.
	 */
	public void resumePlaybackAfterErrorDialog()
	{
	}

	/*
	 * Method stopPlaybackAfterErrorDialog allows the player to stop playback after an error is shown to the user.
	 */
	public void stopPlaybackAfterErrorDialog()
	{
	}
}
