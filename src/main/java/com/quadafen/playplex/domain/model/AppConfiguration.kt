/*
 * Holds the application-wide configuration as one immutable value and carries it across Android
 * Parcels with a hand-written Parcelable implementation. writeToParcel writes every field in one
 * fixed order, and Creator.createFromParcel reads them back in exactly that order. Both sides
 * encode booleans as ints, prefix lists and maps with a count, and put an int presence flag before
 * each nullable nested object. NONE is the all-defaults instance, and CREATOR is the static entry
 * point Android uses to rebuild the object.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.config.MGIDFormatter
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so AppConfiguration() is a complete empty configuration.
 * userProfilesEnabled is the only boolean that defaults to true. The override vals fulfil
 * ApplicationName and MGIDFormatter.PlayerMGIDs, so this object can be passed wherever only the
 * app name or the player MGIDs are needed.
 */
data class AppConfiguration(
  val screensConfiguration: ScreensConfiguration = ScreensConfiguration(emptyList()),
  val backgroundServiceEP: String = "",
  val backgroundServiceURL: String = "",
  val pageSize: Int = 0,
  val propertyFeedUrl: String = "",
  val endpointUrls: EndpointUrls = EndpointUrls.EMPTY,
  val imageConfiguration: ImageConfiguration = ImageConfiguration.NONE,
  val isBackgroundServiceVideoEnabled: Boolean = false,
  val isCastEnabled: Boolean = false,
  val isApptentiveEnabled: Boolean = false,
  val isHelpshiftEnabled: Boolean = false,
  val isShortFormEnabled: Boolean = false,
  val isTVEAuthenticationEnabled: Boolean = false,
  val policyInfo: PolicyInfo = PolicyInfo.NONE,
  val bridgeServiceUrl: String = "",
  val isMoatEnabled: Boolean = false,
  val isClipPrerollsEnabled: Boolean = false,
  val isMarketingEnabled: Boolean = false,
  val isFacebookAnalyticsEnabled: Boolean = false,
  val voiceControlEnabled: Boolean = false,
  val adjustEnabled: Boolean = false,
  val brazeEnabled: Boolean = false,
  val enabledBrands: List<Brand> = emptyList(),
  val authOptions: AuthOptions = AuthOptions.NONE,
  val fetchPlayheads: Boolean = false,
  val searchTypes: List<String> = emptyList(),
  val isSearchServiceEnabled: Boolean = false,
  val searchServiceUrl: String = "",
  val isSearchPredictiveServiceEnabled: Boolean = false,
  val searchPredictiveServiceUrl: String = "",
  val promotedContentServiceUrl: String = "",
  val isLiveTVForAllUsersEnabled: Boolean = false,
  val isGdprEnabled: Boolean = false,
  val isEuDsmEnabled: Boolean = false,
  val videoPlayerControlsAutoHideTime: Int = 0,
  override val appName: String = "",
  override val videoMGID: String? = null,
  override val episodeMGID: String? = null,
  override val movieMGID: String? = null,
  override val eventMGID: String? = null,
  override val showMGID: String? = null,
  override val liveMGID: String? = null,
  override val playlistMGID: String? = null,
  override val videogameMGID: String? = null,
  override val ebookMGID: String? = null,
  val abTestsNotifyUrl: String? = null,
  val ageGatePass: Int = 0,
  val customerSupportEmail: String? = null,
  val roadblockVisibilityPolicy: RoadblockVisibilityPolicy? = null,
  val appUpdate: AppUpdate? = null,
  val textOverrides: Map<String, String> = emptyMap(),
  val displayLocksEnabled: Boolean = false,
  val principalEnabled: Boolean = false,
  val uvpPlayerEnabled: Boolean = false,
  val eventCollectorConfig: EventCollectorConfig? = null,
  val canSkipSubscriptionScreen: Boolean = false,
  val prefetchContentUrl: String = "",
  val userProfilesEnabled: Boolean = true,
  val disableRelatedTray: Boolean = false,
  val animationButtonUrl: String = "",
  val avatarsUrl: String = "",
  val contentItemsUrl: String = "",
  val upNextOverlayEnabled: Boolean = false,
  val ratingsRegulationUrl: String? = null,
) : Parcelable,
  ApplicationName,
  MGIDFormatter.PlayerMGIDs {

  // Returns 0 because no file descriptors are written into the parcel.
  override fun describeContents(): Int = 0

  // Write order is the wire format. Each write here must line up with the read at the same
  // position in Creator.createFromParcel. A new field needs a write and a read inserted at the
  // same place, or every later field is read from the wrong offset. The flags argument is ignored,
  // and nested objects always receive 0.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Nested parcelables are written inline, with no class name and no null marker. The reader
    // must therefore call that type's own CREATOR directly at this point.
    screensConfiguration.writeToParcel(dest, 0)
    dest.writeString(backgroundServiceEP)
    dest.writeString(backgroundServiceURL)
    dest.writeInt(pageSize)
    dest.writeString(propertyFeedUrl)
    endpointUrls.writeToParcel(dest, 0)
    imageConfiguration.writeToParcel(dest, 0)
    // Booleans are stored as 1 or 0. The reader treats any non-zero int as true.
    dest.writeInt(if (isBackgroundServiceVideoEnabled) 1 else 0)
    dest.writeInt(if (isCastEnabled) 1 else 0)
    dest.writeInt(if (isApptentiveEnabled) 1 else 0)
    dest.writeInt(if (isHelpshiftEnabled) 1 else 0)
    dest.writeInt(if (isShortFormEnabled) 1 else 0)
    dest.writeInt(if (isTVEAuthenticationEnabled) 1 else 0)
    policyInfo.writeToParcel(dest, 0)
    dest.writeString(bridgeServiceUrl)
    dest.writeInt(if (isMoatEnabled) 1 else 0)
    dest.writeInt(if (isClipPrerollsEnabled) 1 else 0)
    dest.writeInt(if (isMarketingEnabled) 1 else 0)
    dest.writeInt(if (isFacebookAnalyticsEnabled) 1 else 0)
    dest.writeInt(if (voiceControlEnabled) 1 else 0)
    dest.writeInt(if (adjustEnabled) 1 else 0)
    dest.writeInt(if (brazeEnabled) 1 else 0)
    // The brand count comes first, followed by one record per brand. For example, two brands
    // produce the int 2 and then two Brand records.
    dest.writeInt(enabledBrands.size)
    enabledBrands.forEach { it.writeToParcel(dest, 0) }
    authOptions.writeToParcel(dest, 0)
    dest.writeInt(if (fetchPlayheads) 1 else 0)
    // writeStringList adds its own length prefix, which createStringArrayList consumes on the read
    // side. The reader asserts the result is non-null.
    dest.writeStringList(searchTypes)
    dest.writeInt(if (isSearchServiceEnabled) 1 else 0)
    dest.writeString(searchServiceUrl)
    dest.writeInt(if (isSearchPredictiveServiceEnabled) 1 else 0)
    dest.writeString(searchPredictiveServiceUrl)
    dest.writeString(promotedContentServiceUrl)
    dest.writeInt(if (isLiveTVForAllUsersEnabled) 1 else 0)
    dest.writeInt(if (isGdprEnabled) 1 else 0)
    dest.writeInt(if (isEuDsmEnabled) 1 else 0)
    dest.writeInt(videoPlayerControlsAutoHideTime)
    // Non-null strings such as appName are read back with !!, so they must never be written as
    // null. The nullable MGIDs and URLs after this are read without an assertion, so a null
    // survives the round trip.
    dest.writeString(appName)
    dest.writeString(videoMGID)
    dest.writeString(episodeMGID)
    dest.writeString(movieMGID)
    dest.writeString(eventMGID)
    dest.writeString(showMGID)
    dest.writeString(liveMGID)
    dest.writeString(playlistMGID)
    dest.writeString(videogameMGID)
    dest.writeString(ebookMGID)
    dest.writeString(abTestsNotifyUrl)
    dest.writeInt(ageGatePass)
    dest.writeString(customerSupportEmail)
    // A presence flag of 1 is followed by the enum constant's name, and the reader restores it
    // with valueOf. A flag of 0 alone means null.
    if (roadblockVisibilityPolicy != null) {
      dest.writeInt(1)
      dest.writeString(roadblockVisibilityPolicy.name)
    } else dest.writeInt(0)
    // Same presence-flag pattern as above: 1 followed by the AppUpdate record, or 0 alone for
    // null.
    if (appUpdate != null) {
      dest.writeInt(1)
      appUpdate.writeToParcel(dest, 0)
    } else dest.writeInt(0)
    // The entry count is written first, then a key and value for each entry in iteration order.
    // For example, a map with one entry "a" to "b" writes 1, "a", "b".
    dest.writeInt(textOverrides.size)
    textOverrides.forEach { entry ->
      dest.writeString(entry.key)
      dest.writeString(entry.value)
    }
    dest.writeInt(if (displayLocksEnabled) 1 else 0)
    dest.writeInt(if (principalEnabled) 1 else 0)
    dest.writeInt(if (uvpPlayerEnabled) 1 else 0)
    // Uses the presence-flag pattern again. The reader obtains this type's creator through
    // parcelableCreator from kotlinx.parcelize rather than through a CREATOR field.
    if (eventCollectorConfig != null) {
      dest.writeInt(1)
      eventCollectorConfig.writeToParcel(dest, 0)
    } else dest.writeInt(0)
    dest.writeInt(if (canSkipSubscriptionScreen) 1 else 0)
    dest.writeString(prefetchContentUrl)
    dest.writeInt(if (userProfilesEnabled) 1 else 0)
    dest.writeInt(if (disableRelatedTray) 1 else 0)
    dest.writeString(animationButtonUrl)
    dest.writeString(avatarsUrl)
    dest.writeString(contentItemsUrl)
    dest.writeInt(if (upNextOverlayEnabled) 1 else 0)
    // This is the final field in the format. Appending new fields after it keeps all earlier
    // offsets unchanged.
    dest.writeString(ratingsRegulationUrl)
  }

  // Rebuilds the object from a single constructor call with named arguments. Kotlin evaluates
  // arguments in the order they are written at the call site, so the order of this argument list
  // is the read order. It must mirror writeToParcel even though named arguments would compile in
  // any order.
  class Creator : Parcelable.Creator<AppConfiguration> {
    override fun createFromParcel(source: Parcel): AppConfiguration =
            AppConfiguration(
                    screensConfiguration = ScreensConfiguration.CREATOR.createFromParcel(source),
                    backgroundServiceEP = source.readString()!!,
                    backgroundServiceURL = source.readString()!!,
                    pageSize = source.readInt(),
                    propertyFeedUrl = source.readString()!!,
                    endpointUrls = EndpointUrls.CREATOR.createFromParcel(source),
                    imageConfiguration = ImageConfiguration.CREATOR.createFromParcel(source),
                    isBackgroundServiceVideoEnabled = source.readInt() != 0,
                    isCastEnabled = source.readInt() != 0,
                    isApptentiveEnabled = source.readInt() != 0,
                    isHelpshiftEnabled = source.readInt() != 0,
                    isShortFormEnabled = source.readInt() != 0,
                    isTVEAuthenticationEnabled = source.readInt() != 0,
                    policyInfo = PolicyInfo.CREATOR.createFromParcel(source),
                    bridgeServiceUrl = source.readString()!!,
                    isMoatEnabled = source.readInt() != 0,
                    isClipPrerollsEnabled = source.readInt() != 0,
                    isMarketingEnabled = source.readInt() != 0,
                    isFacebookAnalyticsEnabled = source.readInt() != 0,
                    voiceControlEnabled = source.readInt() != 0,
                    adjustEnabled = source.readInt() != 0,
                    brazeEnabled = source.readInt() != 0,
                    enabledBrands = mutableListOf<Brand>().apply {
                      // The count is read before any Brand. A count of 0 gives an empty list.
                      repeat(source.readInt()) { add(Brand.CREATOR.createFromParcel(source)) }
                    },
                    authOptions = AuthOptions.CREATOR.createFromParcel(source),
                    fetchPlayheads = source.readInt() != 0,
                    searchTypes = source.createStringArrayList()!!,
                    isSearchServiceEnabled = source.readInt() != 0,
                    searchServiceUrl = source.readString()!!,
                    isSearchPredictiveServiceEnabled = source.readInt() != 0,
                    searchPredictiveServiceUrl = source.readString()!!,
                    promotedContentServiceUrl = source.readString()!!,
                    isLiveTVForAllUsersEnabled = source.readInt() != 0,
                    isGdprEnabled = source.readInt() != 0,
                    isEuDsmEnabled = source.readInt() != 0,
                    videoPlayerControlsAutoHideTime = source.readInt(),
                    appName = source.readString()!!,
                    videoMGID = source.readString(),
                    episodeMGID = source.readString(),
                    movieMGID = source.readString(),
                    eventMGID = source.readString(),
                    showMGID = source.readString(),
                    liveMGID = source.readString(),
                    playlistMGID = source.readString(),
                    videogameMGID = source.readString(),
                    ebookMGID = source.readString(),
                    abTestsNotifyUrl = source.readString(),
                    ageGatePass = source.readInt(),
                    customerSupportEmail = source.readString(),
                    roadblockVisibilityPolicy = if (source.readInt() != 0) RoadblockVisibilityPolicy.valueOf(
                            source.readString()!!
                    ) else null,
                    appUpdate = if (source.readInt() != 0) AppUpdate.CREATOR.createFromParcel(source) else null,
                    textOverrides = buildMap {
                      // The key is read before the value because put's arguments are evaluated
                      // left to right. This matches the key-then-value order the writer uses. An
                      // empty map writes only 0, and the loop then does not run.
                      repeat(source.readInt()) { put(source.readString()!!, source.readString()!!) }
                    },
                    displayLocksEnabled = source.readInt() != 0,
                    principalEnabled = source.readInt() != 0,
                    uvpPlayerEnabled = source.readInt() != 0,
                    eventCollectorConfig = if (source.readInt() != 0) parcelableCreator<EventCollectorConfig>().createFromParcel(
                            source,
                    ) else null,
                    canSkipSubscriptionScreen = source.readInt() != 0,
                    prefetchContentUrl = source.readString()!!,
                    userProfilesEnabled = source.readInt() != 0,
                    disableRelatedTray = source.readInt() != 0,
                    animationButtonUrl = source.readString()!!,
                    avatarsUrl = source.readString()!!,
                    contentItemsUrl = source.readString()!!,
                    upNextOverlayEnabled = source.readInt() != 0,
                    ratingsRegulationUrl = source.readString(),
            )

    /**
     * Supplies the array that Parcel helpers fill when reading arrays of this type.
     */
    override fun newArray(size: Int): Array<AppConfiguration?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * The shared empty configuration, built from the constructor defaults. Its userProfilesEnabled
     * is still true.
     */
    @JvmField val NONE = AppConfiguration()

    @JvmField
    val CREATOR: Parcelable.Creator<AppConfiguration> = Creator()
  }
}
