package com.ralleria.android.neutron.modulesapi.chromecast

/**
 * Resumes video playback after the sign-in the video needed.
 */
interface AuthResultVideoPlaybackNavigatorController
