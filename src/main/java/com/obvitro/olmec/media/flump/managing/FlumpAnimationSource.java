package com.obvitro.olmec.media.flump.managing;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;
import com.obvitro.olmec.media.flump.ui.Texture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FlumpAnimationSource implementations provide a mapping between the Animation Ids and
 * the Flump resources.
 * <p/>
 * This is high-level, so assumes nothing about the source of the resources.
 */
public abstract class FlumpAnimationSource {

    private static final String TAG = FlumpAnimationSource.class.getSimpleName();

    /**
     * Checks to see if a flump animation exists for a given id.
     *
     * @param animationId the animation to check for
     * @return true if exists, otherwise false
     */
    public abstract boolean contains(String animationId);

    /**
     * Gets the list of animation ids from this source.
     *
     * @return the list of animation ids from this source
     */
    public abstract List<String> getIds();

    /**
     * Given a list of flump animation ids, this method will retrieve a map of the ids to their human readable titles.
     *
     * @param flumpAnimationIds the flump ids who's titles we want to map
     * @return a map of flump ids mapped to their titles
     */
    public abstract Map<String, String> getIdsToTitleMap(List<String> flumpAnimationIds);

    /**
     * Retrieves an access to the library and assets for a particular animation
     *
     * @param animationId the animation id
     * @return the animation access, or null if none for that id
     * @throws FlumpLoadException if any data fails to load from this source
     */
    public FlumpAnimation getAnimation(String animationId) throws FlumpLoadException {
        // Unknown ids return null before anything is loaded, so subclasses only load data for ids
        // their contains() accepts.
        if (!contains(animationId)) {
            return null;
        }
        // The library comes first because it supplies the atlas file names that are loaded next.
        FlumpLibrary library = loadFlumpLibrary(animationId);
        FlumpAnimation.Builder builder = new FlumpAnimation.Builder(animationId).setLibrary(library);

        // A null atlas list is allowed here and gives the animation empty bitmap and texture maps.
        loadAtlasData(animationId, library.getAtlases(), builder);

        // Sound is optional. Any failure to create the temp file is dropped and the animation is
        // built without sound.
        try {
            builder.setTempSoundFile(createTempSoundFile(animationId));
        } catch (Exception tempFileClearedByOsException) {
            // proceed without the sound file if it can't be created
        }
        return builder.build();
    }

    /**
     * A helper method for loading and decoding bitmap images for an atlas.
     *
     * @throws FlumpLoadException if an atlas fails to load or decode
     */
    private void loadAtlasData(String animationId, List<String> atlasNames,
                               FlumpAnimation.Builder builder) throws FlumpLoadException {
        // Both maps use the atlas file name as the key, so a bitmap and its texture share the same
        // key.
        Map<String, Texture> textures = new HashMap<String, Texture>();
        Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

        if (atlasNames != null) {
            for (String atlasName : atlasNames) {
                InputStream atlasStream = null;
                try {
                    atlasStream = getAtlasInputStream(animationId, atlasName);
                    // Only IOException from opening the stream is turned into FlumpLoadException
                    // here. A read failure inside streamToBytes surfaces as a RuntimeException
                    // instead.
                    byte[] data = streamToBytes(atlasStream);
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
                    // An image that cannot be decoded is skipped rather than failing, so the maps
                    // can hold fewer entries than atlasNames.
                    if (bitmap != null) {
                        Texture texture = new Texture(bitmap.getWidth(), bitmap.getHeight(), 1.0f);
                        bitmaps.put(atlasName, bitmap);
                        textures.put(atlasName, texture);
                    }
                } catch (IOException e) {
                    throw new FlumpLoadException(e);
                } catch (OutOfMemoryError e) {
                    throw new FlumpLoadException(e);
                } finally {
                    // This method opened the stream, so it closes it. A failure while closing is
                    // ignored because the data has already been read.
                    if (atlasStream != null) {
                        try {
                            atlasStream.close();
                        } catch (IOException e) {
                            // intentional ignore
                        }
                    }
                }
            }
        }
        // These run only if every atlas loaded without an exception. If one throws, the builder
        // gets no maps at all.
        builder.setAtlasBitmaps(bitmaps);
        builder.setAtlasTextures(textures);
    }

    /**
     * Grabs a handle to the FlumpLibrary data for a Flump animation.
     *
     * @param animationId the id
     * @return the loaded library
     * @throws FlumpLoadException if any data fails to load from this source
     */
    protected abstract FlumpLibrary loadFlumpLibrary(String animationId)
            throws FlumpLoadException;

    /**
     * Creates a temporary sound file that we can later use for playing back sound in the animation.
     *
     * @param animationId the animation id
     * @return a temporary sound file
     */
    protected abstract File createTempSoundFile(String animationId)
            throws IOException, FlumpStoreException;

    /**
     * Retrieves an InputStream to one of the resources for a Flump animation, identified
     * by its animation id and file resource name.  Such names are found from
     * {@link FlumpLibrary#getAtlases()}.
     *
     * @param animationId  the id
     * @param resourceName the name of the resource file
     * @return a stream to the resource
     * @throws IOException if any I/O error occurs during the operation
     */
    protected abstract InputStream getAtlasInputStream(String animationId, String resourceName)
            throws IOException;

    /**
     * Retrieves a human-readable name for the associated flump animation.
     *
     * @param id the animation id
     * @return the human-readable name associated with the id
     */
    public abstract String getAnimationTitle(String id);

    /**
     * Retrieves the config specifying the image for a flump animation.
     *
     * @param id the animation id
     * @return the image info for the animation
     */
    public abstract FlumpAnimation.ImageInfo getAnimationImageInfo(String id);

    /**
     * Utility to convert an incoming stream to an array of bytes.
     *
     * @param in a stream
     * @return the bytes read from the stream
     */
    public static byte[] streamToBytes(InputStream in) {
        // Reads until end of stream in 1024-byte chunks. The stream is left open, and the caller
        // must close it.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        try {
            // read() returns -1 at end of stream. A zero-length read writes nothing and the loop
            // goes on.
            while ((read = in.read(buffer)) >= 0) {
                bos.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Wraps the IOException in an unchecked exception, so this method declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }

        return bos.toByteArray();
    }

}
