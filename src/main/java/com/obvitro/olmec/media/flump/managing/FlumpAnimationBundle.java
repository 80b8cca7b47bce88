/*
 * Serves Flump animations packaged in the app's assets, each under flump/<id>/ with a
 * library.json, a sound.mp3, atlas files and per-density images in an images folder. The
 * constructor reads the id list once from the asset folder names and picks the density bucket
 * once, and later image lookups reuse that bucket. Library JSON is parsed with Gson through
 * FlumpLibraryDeserializer. Sound is not read from assets in place: the shared FlumpAnimationCache
 * copies it into a temp file. Titles are simply the ids.
 */
package com.obvitro.olmec.media.flump.managing;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlumpAnimationBundle extends FlumpAnimationSource {

    static final String FLUMP_DIR_NAME = "flump";
    static final String LIBRARY_FILE_NAME = "library.json";
    static final String SOUND_FILE_NAME = "sound.mp3";
    static final String IMAGES_DIR_NAME = "images";

    static final String IMAGE_FILE_PNG_EXT = ".png";
    static final String IMAGE_FILE_WEBP_EXT = ".webp";

    static final String DIR_SEPARATOR = File.separator;

    static final String MDPI = "mdpi";
    static final String HDPI = "hdpi";
    static final String XHDPI = "xhdpi";
    static final String XXHDPI = "xxhdpi";

    private final Context context;
    private final FlumpAnimationCache animationCache;
    /**
     * Folder names directly under the flump asset folder, read once at construction; empty if
     * listing the assets fails.
     */
    private final List<String> bundledAnimationsIds;
    /**
     * One of the four bucket names, used as the base name of the preview image file.
     */
    private final String densityName;

    public FlumpAnimationBundle(Context context, FlumpAnimationCache animationCache) {
        this.context = context;
        this.animationCache = animationCache;
        // Wrapped as unmodifiable so callers of getIds cannot change the list that contains
        // checks.
        this.bundledAnimationsIds = Collections.unmodifiableList(listFilesInAssetFolder(context, FLUMP_DIR_NAME));
        this.densityName = getDensityName(context);
    }

    @Override
    public List<String> getIds() {
        return bundledAnimationsIds;
    }

    @Override
    public boolean contains(String id) {
        return bundledAnimationsIds.contains(id);
    }

    @Override
    protected FlumpLibrary loadFlumpLibrary(String libraryAssetId) throws FlumpLoadException {
        InputStream in = null;
        Reader reader = null;
        // For id "wave" this opens flump/wave/library.json.
        try {
            in = context.getAssets().open(
                    FLUMP_DIR_NAME + DIR_SEPARATOR + libraryAssetId + DIR_SEPARATOR + LIBRARY_FILE_NAME);
            reader = new InputStreamReader(in, "UTF-8");
            // A new Gson is built on each call, with the custom adapter registered so FlumpLibrary
            // is produced by FlumpLibraryDeserializer rather than by plain reflection.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(FlumpLibrary.class, new FlumpLibraryDeserializer())
                    .create();
            return GsonInstrumentation.fromJson(gson, reader, FlumpLibrary.class);
        } catch (IOException e) {
            // Only IOException from opening or reading is wrapped; Gson's own parse exceptions are
            // unchecked and pass through unchanged.
            throw new FlumpLoadException(e);
        } finally {
            // Closing the reader also closes the asset stream it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // not sure what we would do here...ignoring for now
                }
            }
        }
    }

    @Override
    protected File createTempSoundFile(String animationId) throws IOException, FlumpStoreException {
        // Opening throws IOException if the animation has no sound.mp3; otherwise the open stream
        // goes to the cache, which stores it as a temp file.
        InputStream inputStream = context.getAssets().open(FLUMP_DIR_NAME + DIR_SEPARATOR
                + animationId + DIR_SEPARATOR + SOUND_FILE_NAME);
        return animationCache.createTempSoundFile(animationId, inputStream);
    }

    @Override
    public FlumpAnimation.ImageInfo getAnimationImageInfo(String animationId) {
        String imagePath = getImagePath(animationId);
        // Only the path carries information here; the other fields are left empty or zero.
        FlumpAnimation.Asset asset =
                new FlumpAnimation.Asset(imagePath, "", 0, 0);
        List<FlumpAnimation.Asset> assets = new ArrayList<FlumpAnimation.Asset>();
        assets.add(asset);
        FlumpAnimation.Image image = new FlumpAnimation.Image("", assets);
        return FlumpAnimation.ImageInfo.createLocal(image);
    }

    @Override
    public Map<String, String> getIdsToTitleMap(List<String> ids) {
        // Bundled animations carry no separate title, so each id maps to itself.
        Map<String, String> map = new HashMap<String, String>(ids.size());
        for (String id : ids) {
            map.put(id, id);
        }
        return map;
    }

    @Override
    protected InputStream getAtlasInputStream(String animationId, String fileName)
            throws IOException {
        // The atlas name is resolved inside the animation's own asset folder, e.g.
        // flump/wave/<fileName>.
        return context.getAssets()
                .open(FLUMP_DIR_NAME + DIR_SEPARATOR + animationId + DIR_SEPARATOR + fileName);
    }

    /**
     * Example with densityName "xhdpi" and id "wave": returns flump/wave/images/xhdpi.webp if that
     * name is listed, else flump/wave/images/xhdpi.png, whose presence is not checked.
     */
    String getImagePath(String id) {
        String assetDir = FLUMP_DIR_NAME + DIR_SEPARATOR + id + DIR_SEPARATOR + IMAGES_DIR_NAME;
        String webpImageFileName = densityName + IMAGE_FILE_WEBP_EXT;
        String imagePath;
        if (isAssetImageAvailable(assetDir, webpImageFileName)) {
            imagePath = assetDir + DIR_SEPARATOR + webpImageFileName;
        } else {
            String pngImageFileName = densityName + IMAGE_FILE_PNG_EXT;
            imagePath = assetDir + DIR_SEPARATOR + pngImageFileName;
        }
        return imagePath;
    }

    private boolean isAssetImageAvailable(String assetDir, String imageFileName) {
        AssetManager assets = context.getAssets();
        try {
            // Checks by listing the folder and matching the name, not by opening the file; a
            // listing failure counts as absent, which leads to the png fallback.
            String[] images = assets.list(assetDir);
            return Arrays.asList(images).contains(imageFileName);
        } catch (IOException e) {
            return false;
        }
    }

    private List<String> listFilesInAssetFolder(Context context, String folderId) {
        List<String> result = new ArrayList<String>();
        try {
            AssetManager assetManager = context.getAssets();
            // If listing throws, the empty list created above is returned.
            result = Arrays.asList(assetManager.list(folderId));
        } catch (IOException e) {
            // not sure how to handle this error condition
        }
        return result;
    }

    private String getDensityName(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        double density = displayMetrics.density;

        String densityName;
        // Thresholds from highest down: 3.0 and above is xxhdpi, 2.0 xhdpi, 1.5 hdpi, anything
        // lower mdpi; e.g. 2.625 gives xhdpi and 0.75 gives mdpi.
        if (density >= 3.0) {
            densityName = XXHDPI;
        } else if (density >= 2.0) {
            densityName = XHDPI;
        } else if (density >= 1.5) {
            densityName = HDPI;
        } else {
            densityName = MDPI;
        }
        return densityName;
    }


    @Override
    public String getAnimationTitle(String animationId) {
        return animationId;
    }
}
