/*
 * Keeps downloaded Flump animations on disk, one folder per id inside the FileCache directory.
 * Each folder holds a serialized FlumpLibrary named data, a serialized preview image, the sound,
 * atlas files, and empty marker files whose names carry metadata as remote_<index> and
 * title_<text>. The store methods write these pieces, and the read side counts a folder as a
 * cached animation once it holds the data file. getRemoteIndex and getAnimationTitle each accept
 * exactly one marker of their kind. Temp sound copies, including those made for the asset bundle,
 * are plain files in the cache root. One lock serializes animation loading, image reads and
 * pruning.
 */
package com.obvitro.olmec.media.flump.managing;

import android.content.Context;
import android.util.ArrayMap;

import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlumpAnimationCache extends FlumpAnimationSource {

    public static final String FLUMP_FILE_CACHE_NAME = "FlumpFileCache";
    public static final String FLUMP_CACHE_DIR_NAME = "flumps";
    static final String DATA_FILE_NAME = "data";
    static final String SOUND_FILE_NAME = "sound";
    static final String TEMP_SOUND_FILE_NAME_PREFIX = "temp_sound_";
    static final String IMAGE_FILE_NAME = "image";
    /**
     * Returned when no single title marker exists; a stored title whose text equals this is
     * treated the same and left out of title maps.
     */
    static final String NO_TITLE = "No title";

    private static final String REMOTE_INDEX_PREFIX = "remote_";
    private static final String TITLE_PREFIX = "title_";

    /**
     * Sentinel for a missing or unparsable index, also passed as oldIndex to mean there is no old
     * marker to delete.
     */
    static final int NO_REMOTE_INDEX = -1;
    private static final String TAG = FlumpAnimationCache.class.getSimpleName();
    private final FileCache fileCache;
    private final FileUtils fileUtils;
    private final FilenameFilter dataFileFilter = new DataFileFilter();
    private final FilenameFilter remoteIndexFileFilter = new RemoteIndexFileFilter();
    private final FilenameFilter titlesFileFilter = new TitleIndexFileFilter();

    public FlumpAnimationCache(Context context, FileUtils fileUtils, FileCache fileCache) {
        this.fileCache = fileCache;
        this.fileUtils = fileUtils;
    }

    public int getRemoteIndex(String animationId) {
        File animationDirectory = getDirectoryOfAnimation(animationId);
        String[] fileNames = animationDirectory.list(remoteIndexFileFilter);
        // Null comes from a missing folder; zero markers and several markers both give
        // NO_REMOTE_INDEX.
        if (fileNames == null || fileNames.length != 1) {
            return NO_REMOTE_INDEX;
        }
        String fileName = fileNames[0];
        // Strips the prefix: "remote_12" becomes "12" and parses to 12, while "remote_x" fails to
        // parse and yields NO_REMOTE_INDEX.
        String substituted = fileName.replaceFirst("^" + REMOTE_INDEX_PREFIX, "");
        int remoteIndex;
        try {
            remoteIndex = Integer.parseInt(substituted);
        } catch (NumberFormatException e) {
            remoteIndex = NO_REMOTE_INDEX;
        }
        return remoteIndex;
    }

    @Override
    public String getAnimationTitle(String animationId) {
        File animationDirectory = getDirectoryOfAnimation(animationId);
        String[] fileNames = animationDirectory.list(titlesFileFilter);
        // Same exactly-one rule as the remote index markers.
        if (fileNames == null || fileNames.length != 1) {
            return NO_TITLE;
        }
        String fileName = fileNames[0];
        // "title_Sunrise" returns "Sunrise".
        return fileName.replaceFirst("^" + TITLE_PREFIX, "");
    }

    public Map<String,Integer> getIdsToRemoteIndicesMap(List<String> ids) {
        // Ids without a usable index are left out, so the map can be smaller than ids.
        Map<String, Integer> map = new ArrayMap<String, Integer>();
        for (String id : ids) {
            int remoteIndex = getRemoteIndex(id);
            if (remoteIndex != NO_REMOTE_INDEX) {
                map.put(id, remoteIndex);
            }
        }
        return map;
    }

    @Override
    public Map<String, String> getIdsToTitleMap(List<String> ids) {
        Map<String, String> map = new ArrayMap<String, String>();
        for (String id : ids) {
            String title = getAnimationTitle(id);
            // Ids whose title reads NO_TITLE are omitted, including one actually stored with that
            // text.
            if (!(title.equals(NO_TITLE))) {
                map.put(id, title);
            }
        }
        return map;
    }


    @Override
    public boolean contains(String id) {
        File animationDirectory = getDirectoryOfAnimation(id);
        // An animation counts as present only when its folder exists and holds the data file;
        // atlases or sound alone do not count.
        return animationDirectory.exists()
                && animationDirectory.list(dataFileFilter).length == 1;
    }

    @Override
    public List<String> getIds() {
        List<String> ids;
        File[] flumpDirectories = fileCache.getCacheDirectory().listFiles();

        // listFiles gives null when the cache directory is missing or cannot be read, which yields
        // an empty id list.
        if (flumpDirectories == null) {
            ids = Collections.emptyList();
        } else {
            ids = new ArrayList<String>(flumpDirectories.length);

            for (File flumpDir : flumpDirectories) {
                // list returns null for plain files such as temp sound copies, so those are
                // skipped along with folders that have no data file.
                String[] animationDataFiles = flumpDir.list(dataFileFilter);

                if (animationDataFiles != null && animationDataFiles.length == 1) {
                    ids.add(flumpDir.getName());
                }
            }
        }

        return ids;
    }

    @Override
    protected FlumpLibrary loadFlumpLibrary(String libraryAssetId) throws FlumpLoadException {
        // Reads back the object that storeLibrary wrote; a missing file, a stream error or an
        // unknown class becomes FlumpLoadException.
        File animationDataFile = new File(getDirectoryOfAnimation(libraryAssetId), DATA_FILE_NAME);
        ObjectInputStream inputStream = null;
        FlumpLibrary library = null;
        try {
            inputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(animationDataFile)));
            library = (FlumpLibrary) inputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new FlumpLoadException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // not sure what we would do here...ignoring for now
                }
            }
        }
        return library;
    }

    /**
     * Shared by getAnimation, getCachedAnimationImage and prune, so pruning cannot interleave with
     * a load or an image read; the store methods do not take it.
     */
    private final Object lock = new Object();

    @Override
    public FlumpAnimation getAnimation(String animationId) throws FlumpLoadException {
        synchronized (lock) {
            // The whole inherited load runs while holding the lock.
            return super.getAnimation(animationId);
        }
    }

    @Override
    public FlumpAnimation.ImageInfo getAnimationImageInfo(String animationId) {
        // The image is null when none is cached or it cannot be read, and createRemote receives it
        // as is.
        return FlumpAnimation.ImageInfo.createRemote(getCachedAnimationImage(animationId));
    }

    private FlumpAnimation.Image getCachedAnimationImage(String animationId) {
        File animationImageFile =
                new File(getDirectoryOfAnimation(animationId), IMAGE_FILE_NAME);
        synchronized (lock) {
            // A missing file, a read failure and an object of the wrong class all give null.
            if (animationImageFile.exists()) {
                ObjectInputStream is = null;
                try {
                    is = new ObjectInputStream(new FileInputStream(animationImageFile));
                    FlumpAnimation.Image image = (FlumpAnimation.Image)is.readObject();
                    if (image == null) {
                        return null;
                    }
                    return image;
                } catch (IOException | ClassNotFoundException e) {
                    return null;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // not sure what we would do here...ignoring for now
                        }
                    }
                }
            } else {
                return null;
            }
        }

    }

    @Override
    protected InputStream getAtlasInputStream(String animationId, String atlasAssetId)
            throws IOException {
        // Atlas files sit in the animation folder under their asset id names, as written by
        // storeAtlas.
        File atlasFile = new File(getDirectoryOfAnimation(animationId), atlasAssetId);
        return new FileInputStream(atlasFile);
    }

    @Override
    public File createTempSoundFile(String animationId) throws IOException, FlumpStoreException {
        // Copies the stored sound into the cache root; for "wave" the copy is named
        // temp_sound_wave.
        File analogSoundFile = getSoundFile(animationId);
        InputStream inputStream = new FileInputStream(analogSoundFile);
        return createTempSoundFile(animationId, inputStream);
    }

    public File createTempSoundFile(String animationId, InputStream inputStream) throws FlumpStoreException {
        File file = null;

        try {
            String fileName = TEMP_SOUND_FILE_NAME_PREFIX + animationId;
            // Written to the cache root, not the animation folder, so getIds skips it and delete
            // declines it as a non-directory.
            file = fileUtils.storeFile(fileCache.getCacheDirectory(), fileName, inputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return file;
    }

    public File getSoundFile(String animationId) {
        return new File(getDirectoryOfAnimation(animationId), SOUND_FILE_NAME);
    }

    public File getAtlasFile(String animationId, String atlasAssetId) {
        return new File(getDirectoryOfAnimation(animationId), atlasAssetId);
    }

    public boolean isEmpty() {
        return fileCache.isEmpty();
    }

    public void clear() {
        fileCache.clear();
    }

    /**
     * Every cache entry not named in animationIdsToKeep goes to delete, and only the ones actually
     * cleared are returned. Example: entries wave, rain and temp_sound_wave with keep [wave]
     * clears rain and returns [rain]; the temp file is not a directory, so it stays and is not
     * reported.
     */
    public List<String> prune(List<String> animationIdsToKeep) {
        synchronized (lock) {
            List<String> fileNamesToRemove = new ArrayList<String>();
            File cacheDirectory = fileCache.getCacheDirectory();
            String[] directoryEntries = cacheDirectory.list();

            if (directoryEntries == null) {
                return fileNamesToRemove;
            }

            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // reject removeAll.
            List<String> animationDirectoriesInCache =
                    new ArrayList<String>(Arrays.asList(directoryEntries));
            animationDirectoriesInCache.removeAll(animationIdsToKeep);

            for (String fileNameToRemove : animationDirectoriesInCache) {
                if (delete(fileNameToRemove)) {
                    fileNamesToRemove.add(fileNameToRemove);
                }
            }
            return fileNamesToRemove;
        }
    }

    public boolean delete(String animationId) {
        File file = new File(fileCache.getCacheDirectory(), animationId);
        // Plain files and missing entries return false and are left untouched.
        if (file.isDirectory()) {
            fileUtils.clearDirectory(file);
            return true;
        } else {
            return false;
        }
    }

    public File storeAtlas(String animationId, String atlasAssetId, InputStream inputStream)
            throws FlumpStoreException {
        File atlasStore = null;
        try {
            File animationStore = getDirectoryOfAnimation(animationId);
            atlasStore = fileUtils.storeFile(animationStore, atlasAssetId, inputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return atlasStore;
    }

    public File storeSound(String animationId, InputStream inputStream) throws FlumpStoreException {
        File soundStore = null;
        try {
            File animationStore = getDirectoryOfAnimation(animationId);
            soundStore = fileUtils.storeFile(animationStore, SOUND_FILE_NAME, inputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return soundStore;
    }

    public File storeLibrary(String animationId, FlumpLibrary library) throws FlumpStoreException {
        File libraryStore = null;
        try {
            File animationStore = getDirectoryOfAnimation(animationId);
            libraryStore = fileUtils.storeObject(animationStore, library, DATA_FILE_NAME);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return libraryStore;
    }

    public File storeImage(String animationId, FlumpAnimation.Image image) throws FlumpStoreException {
        // Changes the caller's image, trimming it to its highest-resolution asset before it is
        // written.
        image.keepOnlyMaxResolutionAsset();
        File imageStore = null;
        try {
            File animationStore = getDirectoryOfAnimation(animationId);
            imageStore = fileUtils.storeObject(animationStore, image, IMAGE_FILE_NAME);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return imageStore;
    }

    public File storeRemoteIndex(String id, int remoteIndex, int oldIndex)
            throws FlumpStoreException {
        File remoteIndexStore = null;
        File animationStore = getDirectoryOfAnimation(id);

        // The old marker goes first because getRemoteIndex accepts exactly one remote_ file; e.g.
        // old 3 and new 5 deletes remote_3, then creates remote_5. The delete result is ignored.
        if (oldIndex != NO_REMOTE_INDEX) {
            String oldFileName = createRemoteIndexFilename(oldIndex);
            new File(animationStore, oldFileName).delete();
        }

        try {
            // The marker carries its value only in its name, so an empty stream is stored as its
            // content.
            InputStream emptyInputStream = fileUtils.createEmptyInputStream();
            String fileName = createRemoteIndexFilename(remoteIndex);
            remoteIndexStore = fileUtils.storeFile(animationStore, fileName, emptyInputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return remoteIndexStore;
    }

    public File storeRemoteIndex(String id, int remoteIndex) throws FlumpStoreException {
        // Removes no earlier marker.
        return storeRemoteIndex(id, remoteIndex, NO_REMOTE_INDEX);
    }

    public File storeTitle(String id, String title, String oldTitle) throws FlumpStoreException {
        File titleStore = null;
        // Resolves to the same folder as getDirectoryOfAnimation.
        File animationStore = getDirectoryOfTitles(id);

        // Same replace-then-write order as the remote index; an old title of NO_TITLE means there
        // is nothing to delete.
        if (!(oldTitle.equals(NO_TITLE))) {
            String oldFileName = createTitleFilename(oldTitle);
            new File(animationStore, oldFileName).delete();
        }

        try {
            InputStream emptyInputStream = fileUtils.createEmptyInputStream();
            // The title becomes part of a file name, e.g. "Sunrise" gives title_Sunrise, so it
            // must be valid as a name on the file system.
            String fileName = createTitleFilename(title);
            titleStore = fileUtils.storeFile(animationStore, fileName, emptyInputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
        return titleStore;
    }

    public File storeTitle(String id, String title) throws FlumpStoreException {
        return storeTitle(id, title, NO_TITLE);
    }

    File getDirectoryOfTitles(String id) {
        return new File(fileCache.getCacheDirectory(), id);
    }

    File getDirectoryOfAnimation(String animationId) {
        return new File(fileCache.getCacheDirectory(), animationId);
    }

    private static String createRemoteIndexFilename(int remoteIndex) {
        return REMOTE_INDEX_PREFIX + remoteIndex;
    }

    private static String createTitleFilename(String title) {
        return TITLE_PREFIX + title;
    }

    private static class TitleIndexFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            // Prefix match, so any file starting with title_ counts toward the exactly-one rule.
            return filename.startsWith(TITLE_PREFIX);
        }
    }

    private static class DataFileFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String filename) {
            // Exact match on the name data.
            return DATA_FILE_NAME.equals(filename);
        }
    }

    private static class RemoteIndexFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            // Prefix match, so any file starting with remote_ counts, even one with an unparsable
            // suffix.
            return filename.startsWith(REMOTE_INDEX_PREFIX);
        }
    }
}
