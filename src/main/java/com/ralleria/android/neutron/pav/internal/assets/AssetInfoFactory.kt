/*
 * Classifies a source path by searching it for a common-library file name. On a match it returns
 * CommonLibrary with the captured name and version, otherwise Regular. The regex is compiled
 * lazily once per instance.
 */
package com.ralleria.android.neutron.pav.internal.assets

import javax.inject.Inject

private const val EXPECTED_GROUPS_COUNT = 4
private const val CAPTURED_FILE_NAME_INDEX = 1
private const val CAPTURED_VERSION_INDEX = 2

/**
 * For "libs/playerCAL.12.zip?v=1" the groups are the whole match, "player", "12" and "?". After
 * ".zip" only "?" or the end of the path may follow.
 */
private const val COMMON_LIBRARY_NAMING_PATTERN = "([\\w]+)CAL\\.([0-9]+)\\.zip(\\?|$)"

class AssetInfoFactory @Inject constructor() {

    private val commonLibraryInfoExtractorRegex: Regex by lazy { COMMON_LIBRARY_NAMING_PATTERN.toRegex() }

    fun createAssetInfo(sourcePath: String): AssetInfo {
        return commonLibraryIfMatchesPattern(sourcePath) ?: AssetInfo.Regular
    }

    private fun commonLibraryIfMatchesPattern(sourcePath: String): AssetInfo.CommonLibrary? {
        val groups = commonLibraryInfoExtractorRegex.find(sourcePath)?.groups
        // Groups that did not participate are dropped, and a result is built only when four values
        // remain.
        return groups
            ?.mapNotNull { captured -> captured?.value }
            ?.takeIf { allCaptured -> allCaptured.size == EXPECTED_GROUPS_COUNT }
            ?.let { capturedString ->
                AssetInfo.CommonLibrary(capturedString[CAPTURED_FILE_NAME_INDEX], capturedString[CAPTURED_VERSION_INDEX])
            }
    }
}
