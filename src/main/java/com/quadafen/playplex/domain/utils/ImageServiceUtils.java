/*
 * Holds one static ImageService and resolves an item id through it. getImageForID returns null
 * until setImageService has stored a service.
 */
package com.quadafen.playplex.domain.utils;

import com.quadafen.playplex.domain.ImageService;

@Deprecated
public final class ImageServiceUtils {

    private static ImageService imageService;

    public static void setImageService(ImageService imageService) {
        ImageServiceUtils.imageService = imageService;
    }

    @Deprecated
    public static String getImageForID(String itemId) {
        // The field is copied to a local so the null check and the call use the same reference.
        ImageService imageService = ImageServiceUtils.imageService;
        return imageService != null ? imageService.getImageForId(itemId) : null;
    }
}
