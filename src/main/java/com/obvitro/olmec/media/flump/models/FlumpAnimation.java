/*
 * Models one loaded animation for Android: a library of movies and textures, atlas bitmaps and
 * textures keyed by name, and an optional temporary sound file, all assembled through Builder and
 * read back through getters. Builder takes the id up front and collects the other parts through
 * chained setters. Calling build hands the builder's current references to the new FlumpAnimation,
 * so any part that was never set stays null. Image groups an id with its Asset list, Asset holds
 * one file path with its size and aspect ratio string, and ImageInfo pairs an Image with whether
 * it is remote or local.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.Bitmap;

import com.obvitro.olmec.media.flump.ui.Texture;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Flump Animation wrapper for android
 */
public class FlumpAnimation {

    /**
     * The asset list is stored without a copy, so keepOnlyMaxResolutionAsset edits the very list
     * passed to the constructor.
     */
    public static class Image implements Serializable {
        private final String id;
        private final List<Asset> assets;

        public Image(String id, List<Asset> assets) {
            this.id = id;
            this.assets = assets;
        }

        public List<Asset> getAssets() {
            return assets;
        }

        public String getId() {
            return id;
        }

        /**
         * Keeps only the image asset with max resolution
         */
        public void keepOnlyMaxResolutionAsset() {
            // A null or empty list is left as it is, so callers cannot assume exactly one asset
            // remains afterwards.
            if (null == assets || assets.isEmpty()) {
                return;
            }
            // Area is width times height, and a later asset replaces the current one only when its
            // area is strictly larger, so ties keep the earliest. Example: 100x50 (5000) followed
            // by 80x80 (6400) keeps the 80x80 asset.
            Asset maxAsset = assets.get(0);
            int maxSize = maxAsset.getWidth() * maxAsset.getHeight();
            for (int iAsset = 1; iAsset < assets.size(); iAsset++) {
                Asset asset = assets.get(iAsset);
                int size = asset.getWidth() * asset.getHeight();
                if (size > maxSize) {
                    maxSize = size;
                    maxAsset = asset;
                }
            }
            // Clearing and re-adding in place needs a mutable list; an unmodifiable one would
            // throw UnsupportedOperationException here.
            assets.clear();
            assets.add(maxAsset);
        }
    }

    public static class Asset implements Serializable {
        private final String path;
        private final String aspectRatio;
        private final int width;
        private final int height;

        public Asset(String path, String aspectRatio, int width, int height) {
            this.path = path;
            this.aspectRatio = aspectRatio;
            this.width = width;
            this.height = height;
        }

        public String getPath() {
            return path;
        }

        public String getAspectRatio() {
            return aspectRatio;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class ImageInfo implements Serializable {

        private Image remoteImage;

        private Image localImage;

        private ImageInfo() {

        }

        /**
         * Each factory sets at most one of the two images, and createEmpty leaves both null, so
         * either getter may return null.
         */
        public static ImageInfo createRemote(final Image image) {
            final ImageInfo imageInfo = new ImageInfo();
            imageInfo.remoteImage = image;
            imageInfo.localImage = null;
            return imageInfo;
        }

        public static ImageInfo createLocal(final Image image) {
            final ImageInfo imageInfo = new ImageInfo();
            imageInfo.remoteImage = null;
            imageInfo.localImage = image;
            return imageInfo;
        }

        public static ImageInfo createEmpty() {
            final ImageInfo imageInfo = new ImageInfo();
            imageInfo.remoteImage = null;
            imageInfo.localImage = null;
            return imageInfo;
        }

        public Image getRemoteImage() {
            return remoteImage;
        }

        public Image getLocalImage() {
            return localImage;
        }
    }

    private final String id;
    private final FlumpLibrary library;
    private final File tempSoundFile;

    private Map<String, Bitmap> atlasBitmaps;
    private Map<String, Texture> atlasTextures;

    /**
     * Keeps the builder's references as they are, without copying the maps.
     */
    private FlumpAnimation(Builder builder) {
        id = builder.id;
        library = builder.library;
        atlasBitmaps = builder.atlasBitmaps;
        atlasTextures = builder.atlasTextures;
        tempSoundFile = builder.tempSoundFile;
    }

    public String getId() {
        return id;
    }

    public FlumpLibrary getLibrary() {
        return library;
    }

    public File getTempSoundFile() {
        return tempSoundFile;
    }

    public Map<String, Bitmap> getAtlasBitmaps() {
        return atlasBitmaps;
    }

    public Map<String, Texture> getAtlasTextures() {
        return atlasTextures;
    }

    public static class Builder {
        private final String id;
        private FlumpLibrary library;
        private Map<String, Bitmap> atlasBitmaps;
        private Map<String, Texture> atlasTextures;
        private File tempSoundFile;

        /**
         * Only the id is required; the library, both atlas maps and the sound file stay null
         * unless their setters run before build.
         */
        public Builder(String id) {
            this.id = id;
        }

        public FlumpAnimation build() {
            return new FlumpAnimation(this);
        }

        public Builder setLibrary(FlumpLibrary library) {
            this.library = library;
            return this;
        }

        public Builder setAtlasBitmaps(Map<String, Bitmap> atlasBitmaps) {
            this.atlasBitmaps = atlasBitmaps;
            return this;
        }

        public Builder setAtlasTextures(Map<String, Texture> atlasTextures) {
            this.atlasTextures = atlasTextures;
            return this;
        }

        public Builder setTempSoundFile(File tempSoundFile) {
            this.tempSoundFile = tempSoundFile;
            return this;
        }
    }
}
