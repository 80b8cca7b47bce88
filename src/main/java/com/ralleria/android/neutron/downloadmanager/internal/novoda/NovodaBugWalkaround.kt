/*
 * Helpers that default a package's missing directory and take a URL's file name.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage

fun DownloadPackage.defaultDirectory(): String = this.directory ?: ""


/**
 * For "a/b/file.zip?x=1", splitting on "/" keeps "file.zip?x=1", then splitting on "?" keeps
 * "file.zip".
 */
internal fun fileNameFromUrl(url: String): String = url
    .split("/").last().split("?").first()
