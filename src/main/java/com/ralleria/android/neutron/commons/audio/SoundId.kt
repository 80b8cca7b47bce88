/*
 * Names a sound by one of three sources: a raw resource id, a file path or an asset file
 * descriptor.
 */
package com.ralleria.android.neutron.commons.audio

import android.content.res.AssetFileDescriptor

sealed class SoundId {
  data class RawId(val rawId: Int) : SoundId()
  data class FilePath(val filePath: String) : SoundId()
  data class FileDescriptor(
    val fileDescriptor: AssetFileDescriptor
  ) : SoundId()
}
