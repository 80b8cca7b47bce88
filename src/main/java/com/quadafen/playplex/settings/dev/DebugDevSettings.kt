/*
 * Implements DevSettings by reading and writing flags and choices in the app's default
 * SharedPreferences, so values survive restarts and every reader of that file sees them. Each
 * getter falls back to a fixed default or a caller-supplied one when its key is absent, and each
 * setter writes the key its getter reads, mostly with asynchronous apply(). Enum settings are
 * stored by name and parsed back through that enum's createFrom, so an unknown stored string gives
 * a default rather than an exception. Several setters show a short toast, and clearCache wipes
 * image memory, the cache directory and the app's user data.
 */
package com.quadafen.playplex.settings.dev

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import android.widget.Toast

import com.bumptech.glide.Glide
import com.quadafen.playplex.settings.R

/**
 * Open so that subclasses can override defaultApiType and the open setters; appContext supplies
 * the preferences, the resources and the toasts.
 */
open class DebugDevSettings(private val appContext: Context) : DevSettings {

    /**
     * Used by getFeedType only while no feed type is stored; setFeedType(null) removes the key and
     * so brings this default back.
     */
    protected open val defaultApiType: ApiType = ApiType.QA
    /**
     * All keys in the companion object live in this one preferences file, which subclasses can
     * also reach.
     */
    protected val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    private val resources: Resources = appContext.resources

    override fun isRootedDeviceCheckEnabled(): Boolean {
        return prefs.getBoolean(ROOTED_DEVICE_CHECK_ENABLED, false)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    open fun setRootedDeviceCheckEnabled(value: Boolean) {
        prefs.edit().putBoolean(ROOTED_DEVICE_CHECK_ENABLED, value).apply()
    }


    override fun isDeviceConcurrencyEnabled(): Boolean {
        return prefs.getBoolean(DEVICE_CONCURRENCY_ENABLED, false)
    }

    open fun setDeviceConcurrencyEnabled(value: Boolean) {
        prefs.edit().putBoolean(DEVICE_CONCURRENCY_ENABLED, value).apply()
    }

    override fun isUpNextEnabled(): Boolean {
        return prefs.getBoolean(UP_NEXT_ENABLED, false)
    }

    open fun setUpNextEnabled(value: Boolean) {
        prefs.edit().putBoolean(UP_NEXT_ENABLED, value).apply()
    }


    /**
     * Written by togglePlayerDebug.
     */
    override fun isPlayerLogEnable(): Boolean {
        return prefs.getBoolean(PLAYER_DEBUG_STATE, false)
    }

    /**
     * An absent or unrecognised name gives STAGING, not PRODUCTION.
     */
    override fun getAuthEnvironment(): AuthEnvironment {
        val value = prefs.getString(KEY_TVE_ENVIRONMENT, null)
        return AuthEnvironment.createFrom(value, AuthEnvironment.STAGING)
    }

    open fun setAuthEnvironment(environment:AuthEnvironment) {
        prefs.edit().putString(KEY_TVE_ENVIRONMENT, environment.name).apply()
    }

    /**
     * Written by toggleSkippingAds.
     */
    fun getAdSkipState(): Boolean {
        return prefs.getBoolean(AD_SKIP_STATE, false)
    }


    /**
     * Reads the stored name, defaulting to the name of defaultApiType, and parses it with
     * ApiType.createFrom.
     */
    override fun getFeedType(): ApiType = ApiType.createFrom(prefs.getString(KEY_FEED_TYPE, defaultApiType.name))

    /**
     * Unlike most setters this uses commit(), which writes synchronously, so the change is on disk
     * before the method returns; null clears the key.
     */
    fun setFeedType(feedType: ApiType?) {
        if (feedType == null) {
            prefs.edit().remove(KEY_FEED_TYPE).commit()
        } else {
            prefs.edit().putString(KEY_FEED_TYPE, feedType.name).commit()
        }
    }

    /**
     * Defaults to the first entry of the config_feeds_api_versions array, so that array needs at
     * least one entry; setFeedVersion(null) removes the key, and this default then applies again.
     */
    override fun getFeedVersion(): String = prefs.getString(KEY_FEED_VERSION, resources.getStringArray(R.array.config_feeds_api_versions)[0])!!

    fun setFeedVersion(apiVersion: String?) {
        prefs.edit().putString(KEY_FEED_VERSION, apiVersion).apply()
    }

    /**
     * Written by setAppRotationLocksEnabled, whose key name differs from this getter's.
     */
    fun isAppRotationOverrideEnabled(): Boolean = prefs.getBoolean(APP_ROTATION_OVERRIDE_ENABLED, false)

    /**
     * Gives the device API level as text, for example "28" on an API 28 device.
     */
    fun getBuildVersionSdkInt(): String = Build.VERSION.SDK_INT.toString()

    fun setAppRotationLocksEnabled(appRotationOverride: Boolean) {
        prefs.edit().putBoolean(APP_ROTATION_OVERRIDE_ENABLED, appRotationOverride).apply()
    }

    /**
     * Always OG; the stored preferences play no part in it.
     */
    override fun getFeedUrlPattern(): FeedUrlPattern {
        return FeedUrlPattern.OG
    }

    /**
     * The toast appears only on enabling; disabling is silent.
     */
    fun toggleSkippingAds(state:Boolean){
        prefs.edit().putBoolean(AD_SKIP_STATE, state).apply()
        if (state) {
            shortToast(appContext, "Skipping ads is now enabled.  Any currently playing video must be reloaded in order to see the effect")
        }
    }

    fun togglePlayerDebug(state:Boolean){
        prefs.edit().putBoolean(PLAYER_DEBUG_STATE, state).apply()
    }

    /**
     * Clears Glide's in-memory image cache, which Glide requires on the main thread, then deletes
     * the cache directory, then asks the system to clear all app user data. Both later steps toast
     * their own result, so the user can see two toasts.
     */
    fun clearCache(context: Context) {
        Glide.get(context).clearMemory()
        try {
            context.cacheDir?.deleteRecursively()
            shortToast(context, CLEAR_CACHE_SUCCESS)
        } catch (exception: Exception) {
            shortToast(context, CLEAR_CACHE_FAILURE)
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // clearApplicationUserData also wipes these preferences, and when it succeeds the system
        // kills the app's process.
        if (activityManager.clearApplicationUserData()) {
            shortToast(context, CLEAR_CACHE_SUCCESS)

        } else {
            shortToast(context, CLEAR_CACHE_FAILURE)
        }
    }

    override fun isAllowAllCountriesEnabled(): Boolean {
        return prefs.getBoolean(ALLOW_ALL_COUNTRIES, false)
    }

    fun setAllowAllCountries(allowAllCountries: Boolean) {
        prefs.edit().putBoolean(ALLOW_ALL_COUNTRIES, allowAllCountries).apply()
    }

    /**
     * An absent key reads as an empty string, which matches no enum name and so yields API.
     */
    override fun getLiveTVForAllUsersStatus(): ApiSwitchOptions {
        return ApiSwitchOptions.createFrom(prefs.getString(LIVETV_FOR_ALL_USERS, "")!!)
    }

    /**
     * Stores the raw string: any value that is not an ApiSwitchOptions name reads back as API, and
     * null removes the key.
     */
    fun setLiveTVForAllUsersOverrideOption(liveTVForAllUsersOverrideOption: String?) {
        prefs.edit().putString(LIVETV_FOR_ALL_USERS, liveTVForAllUsersOverrideOption).apply()
    }

    /**
     * defaultValue applies only while the key is absent, never written or removed; the other flag
     * getters that take a default behave the same way.
     */
    override fun isSearchServiceEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(SEARCH_SERVICE_ENABLED, defaultValue)


    fun setSearchServiceEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(SEARCH_SERVICE_ENABLED, enabled).apply()
    }

    /**
     * Kids mode and kids mode Jr use separate keys, and nothing here keeps them mutually
     * exclusive.
     */
    override fun isKidsModeEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(KIDSMODE_ENABLED, defaultValue)

    fun setKidsModeEnabled(kidsModeEnabled: Boolean) {
        prefs.edit().putBoolean(KIDSMODE_ENABLED, kidsModeEnabled).apply()
        if (kidsModeEnabled) {
            shortToast(appContext, "kidsmode Enabled")
        }
    }

    override fun isKidsModeJrEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(KIDSMODEJR_ENABLED, defaultValue)

    fun setKidsModeJrEnabled(kidsModeJrEnabled: Boolean) {
        prefs.edit().putBoolean(KIDSMODEJR_ENABLED, kidsModeJrEnabled).apply()
        if (kidsModeJrEnabled) {
            shortToast(appContext, "kidsmodejr Enabled")
        }
    }

    /**
     * Like the TV channel, search and voice flags below, this reads one boolean key, and its
     * setter toasts only when enabling.
     */
    override fun isAccountSettingsEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(TV_ACCOUNT_SETTINGS_ENABLED, defaultValue)

    fun setAccountSettingsEnabled(accountSettingsEnabled: Boolean) {
        prefs.edit().putBoolean(TV_ACCOUNT_SETTINGS_ENABLED, accountSettingsEnabled).apply()
        if (accountSettingsEnabled) {
            shortToast(appContext, "Tv Account Settings Enabled")
        }
    }

    override fun isAppTvChannelEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(APP_TV_CHANNEL_ENABLED, defaultValue)

    fun setAppTvChannelEnabled(appTvChannelEnabled: Boolean) {
        prefs.edit().putBoolean(APP_TV_CHANNEL_ENABLED, appTvChannelEnabled).apply()
        if (appTvChannelEnabled) {
            shortToast(appContext, "App TV Channel Enabled")
        }
    }

    override fun isPlayNextTvChannelEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(PLAY_NEXT_TV_CHANNEL_ENABLED, defaultValue)

    fun setPlayNextTvChannelEnabled(playNextTvChannelEnabled: Boolean) {
        prefs.edit().putBoolean(PLAY_NEXT_TV_CHANNEL_ENABLED, playNextTvChannelEnabled).apply()
        if (playNextTvChannelEnabled) {
            shortToast(appContext, "Play Next TV Channel Enabled")
        }
    }

    override fun isTvAppSearchEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(APP_TV_SEARCH_ENABLED, defaultValue)

    fun setTvAppSearchEnabled(tvAppSearchEnabled: Boolean) {
        prefs.edit().putBoolean(APP_TV_SEARCH_ENABLED, tvAppSearchEnabled).apply()
        if (tvAppSearchEnabled) {
            shortToast(appContext, "TV App search Enabled")
        }
    }

    override fun isVoiceControlsEnabled(defaultValue: Boolean): Boolean = prefs.getBoolean(VOICE_CONTROLS_ENABLED, defaultValue)

    fun setVoiceControlsEnabled(voiceControlsEnabled: Boolean) {
        prefs.edit().putBoolean(VOICE_CONTROLS_ENABLED, voiceControlsEnabled).apply()
        if (voiceControlsEnabled) {
            shortToast(appContext, "TV Voice Controls Enabled")
        }
    }

    /**
     * Each preference key is the string stored on disk, so renaming one loses any value saved
     * under the old name.
     */
    companion object {
        private const val KEY_FEED_TYPE = "feedsType"
        private const val KEY_FEED_VERSION = "feedsVERSION"
        private const val KEY_TVE_ENVIRONMENT = "tveEnvironment"
        private const val APP_ROTATION_OVERRIDE_ENABLED = "appRotationLocksEnabled"
        private const val AD_SKIP_STATE = "adSkipState"
        private const val PLAYER_DEBUG_STATE = "playerDebugState"
        private const val ALLOW_ALL_COUNTRIES = "allowAllCountries"
        private const val LIVETV_FOR_ALL_USERS = "liveTVFroAllUsers"
        private const val SEARCH_SERVICE_ENABLED = "searchServiceEnabled"
        private const val KIDSMODE_ENABLED = "kidsModeEnabled"
        private const val KIDSMODEJR_ENABLED = "kidsModeJrEnabled"
        private const val TV_ACCOUNT_SETTINGS_ENABLED = "tvAccountSettingsEnabled"
        private const val PLAY_NEXT_TV_CHANNEL_ENABLED = "playNextTvChannelEnabled"
        private const val APP_TV_CHANNEL_ENABLED = "appTvChannelEnabled"
        private const val APP_TV_SEARCH_ENABLED = "appTvSearchEnabled"
        private const val VOICE_CONTROLS_ENABLED = "voiceControlsEnabled"
        private const val TV_AUTHSUITE_ENABLED = "tvAuthSuiteEnabled"
        private const val ROOTED_DEVICE_CHECK_ENABLED = "rootedDeviceCheckEnabled"
        private const val DEVICE_CONCURRENCY_ENABLED = "deviceConcurrencyEnabled"
        /**
         * Toast texts, not preference keys.
         */
        private const val CLEAR_CACHE_SUCCESS = "Successfully cleared the cache!"
        private const val CLEAR_CACHE_FAILURE = "Failed to clear the cache!"
        private const val UP_NEXT_ENABLED = "upNextOverlayEnabled"

        /**
         * Toast.makeText needs a thread with a Looper, so the setters that toast and clearCache
         * must be called on such a thread.
         */
        private fun shortToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

    }
}
