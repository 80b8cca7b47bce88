/*
 * Holds the manifest file name that LocalManifestFetcher looks up inside its directory.
 */
package com.ralleria.android.neutron.pav.internal.usecase

const val MANIFEST_FILE = "smart_video_manifest.json"
