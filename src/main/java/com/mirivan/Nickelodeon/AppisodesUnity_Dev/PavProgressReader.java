/*
 * Reads a chapter checkpoint stored as JSON in a content directory and returns its chapter count
 * and current chapter. progressForContent builds the file path, loads the whole file through
 * getFileContents and parses it with org.json. Read and parse failures go to the supplied logger
 * instead of being thrown, so a caller always gets an object back.
 */
package com.mirivan.Nickelodeon.AppisodesUnity_Dev;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PavProgressReader {

    public static final String CHAPTER_CHECKPOINT_FILE = "chaptercheckpoint.json";
    public static final String CHAPTER_COUNT = "chapterCount";
    public static final String CURRENT_CHAPTER = "currentChapter";

    /**
     * Plain result holder; both fields stay 0 unless the file exists and parses.
     */
    public static class PavProgressObject {
        public int chapterCount;
        public int currentChapter;
    }

    public PavProgressObject progressForContent(File directory, PavLogger logger) {

        PavProgressObject progressObject = new PavProgressObject();

        File progressFile = new File(directory, CHAPTER_CHECKPOINT_FILE);
        // A missing checkpoint is not an error: the result keeps 0 for both fields.
        if (progressFile.exists()) {
            try {
                String progressContents = getFileContents(progressFile);
                JSONObject root = new JSONObject(progressContents);
                progressObject.chapterCount = root.getInt(CHAPTER_COUNT);
                progressObject.currentChapter = root.getInt(CURRENT_CHAPTER);
            } catch (JSONException e) {
                logger.logError("Error parsing pav progress file", e);
                // Resetting undoes a count read before the failure; e.g. {"chapterCount":5} with
                // no currentChapter makes the second getInt throw, and the result ends as 0 and 0.
                progressObject.chapterCount = 0;
            } catch (IOException e) {
                logger.logError("IO error reading file", e);
                progressObject.chapterCount = 0;
            }
        }

        return progressObject;
    }

    /**
     * Reads the file in a single read into a buffer sized by file.length() and decodes the bytes
     * as UTF-8.
     */
    private String getFileContents(File file) throws IOException {
        FileInputStream stream = null;

        stream = new FileInputStream(file);
        byte[] buf = new byte[(int) file.length()];
        stream.read(buf);
        stream.close();

        return new String(buf, "UTF-8");
    }

}
