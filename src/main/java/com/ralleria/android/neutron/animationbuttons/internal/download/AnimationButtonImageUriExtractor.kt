/*
 * Finds the downloaded carousel image file in a directory and returns it as a file URI string.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import android.net.Uri
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.utils.getCarouselImage
import java.io.File
import javax.inject.Inject

class AnimationButtonImageUriExtractor @Inject constructor() {

    fun extract(directoryPath: String, images: List<Image>): String {
        // A missing carousel image or id throws IllegalArgumentException. The walk then takes the
        // first entry whose name contains the id, starting with the directory itself, and throws
        // NoSuchElementException when nothing matches.
        val imageId = requireNotNull(images.getCarouselImage()?.id) { "null imageId" }
        // Only the directory itself and its direct children are searched
        val imageFile = File(directoryPath)
            .walk()
            .maxDepth(1)
            .first { file -> file.name.contains(imageId) }
        return Uri.fromFile(imageFile).toString()
    }
}
