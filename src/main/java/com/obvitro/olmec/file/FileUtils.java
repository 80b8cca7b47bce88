package com.obvitro.olmec.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File Utils
 */
public class FileUtils {

    static final String NO_EXTENSION = "";
    static final String FILE_EXTENSION_SEPARATOR = ".";
    static final int EOF_VALUE = -1;
    static final int BUFFER_SIZE = 4096;

    /**
     * Stores raw data found in inputStream in the file named outputFile inside the directory inputFile,
     * creating the directory if needed.
     * the inputStream is not closed by this method
     *
     * @return File that the data was stored in
     */
    public File storeFile(File inputFile, String outputFile, InputStream inputStream) throws IOException {
        // createFile only builds a path, so the directory must exist before anything is written
        // into it.
        createExecutableDirectoryIfNeeded(inputFile);
        File file = createFile(inputFile, outputFile);
        saveAsFile(inputStream, file);
        return file;
    }

    /**
     * Serializes sourceObject into the file named outputFile inside the directory inputFile
     *
     * @return The file that the object was stored in
     */
    public File storeObject(File inputFile, Object sourceObject, String outputFile) throws IOException {
        createExecutableDirectoryIfNeeded(inputFile);
        File file = createFile(inputFile, outputFile);

        // try-with-resources closes the object stream, and the file stream under it, even when
        // writeObject throws.
        try (ObjectOutputStream outputStream = createObjectOutputStream(file)) {
            outputStream.writeObject(sourceObject);
        }
        return file;
    }

    /**
     * Deletes the directory referenced by directoryPath together with all files and directories it contains
     */
    public void clearDirectory(String directoryPath) {
        clearDirectory(createFile(directoryPath));
    }

    /**
     * Deletes a directory together with all files and folders it contains. A plain file is simply deleted
     */
    public void clearDirectory(File directory) {
        // listFiles returns null for a plain file or an unreadable path. That path is then only
        // passed to delete.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a directory
                    // that still has entries. Delete results are ignored, so a failed delete
                    // leaves files behind without any error.
                    clearDirectory(f);
                } else {
                    f.delete();
                }
            }
        }
        directory.delete();
    }

    /**
     * Returns whether a directory has no entries accepted by the filter, using the list method.
     * If the file is a plain file returns true
     */
    public boolean isEmpty(File directory, FilenameFilter fileFilter) {
        // A plain file counts as empty.
        if (directory.isFile()) {
            return true;
        } else {
            String[] files = directory.list(fileFilter);
            if (files == null || files.length == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the extension of the file. Returns empty string for no extension, or invalid file
     */
    public String getExtension(File file) {
        // A missing path or a directory gives no extension.
        if (!file.exists() || !file.isFile()) {
            return NO_EXTENSION;
        }
        return getExtension(file.getName());
    }

    /**
     * Parses a string for the file extension
     */
    public String getExtension(String fileName) {
        // "b.png" gives "png". For "readme", lastIndexOf is -1 and substring(0) returns the whole
        // name, so the result is "". "archive." also gives "".
        String extension = fileName.substring(fileName.lastIndexOf(FILE_EXTENSION_SEPARATOR) + 1);
        if (extension.equals(fileName)) {
            return NO_EXTENSION;
        }
        return extension;
    }

    /**
     * Save data from an inputStream as a file at the specified file path
     */
    public void saveAsFile(InputStream source, String targetFilePath) throws IOException {
        saveAsFile(source, createFile(targetFilePath));
    }

    /**
     * Stores the data from source into the targetFile
     */
    public void saveAsFile(InputStream source, File targetFile) throws IOException {
        // Missing parent directories are created first. createNewFile leaves an existing file in
        // place, and FileOutputStream then truncates it.
        targetFile.getParentFile().mkdirs();
        targetFile.createNewFile();
        try (FileOutputStream fileOutputStream = createFileOutputStream(targetFile)) {
            try (BufferedOutputStream bufferedOutputStream = createBufferedOutputStream(fileOutputStream)) {
                // Data is copied in chunks of 4096 bytes. read may fill less than the buffer, so
                // only `read` bytes are written each time. The source stream is not closed here.
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = source.read(buffer)) != EOF_VALUE) {
                    bufferedOutputStream.write(buffer, 0, read);
                }
            }
        }
    }

    /**
     * renames the file and returns true if renaming is successful
     */
    public boolean renameFile(String oldPath, String newPath) {
        // Failure shows up only as false; no exception is thrown.
        return createFile(oldPath).renameTo(createFile(newPath));
    }

    /**
     * takes an input zip stream and saves all relevant files into the specified target directory
     * drops the directory part of each entry name
     * uses a filter to get relevant files
     * assumes all files in a single directory
     * closes stream after done
     *
     * @return names of the extracted files
     */
    public Set<String> unzipFilesFromZipStream(String extractionDirectory, InputStream source, ZipEntryFilter filter) throws IOException {
        Set<String> extractedFileNames = new HashSet<>();
        // Closing the ZipInputStream in the finally block also closes source.
        ZipInputStream zipInputStream = createZipInputStream(source);
        try {
            // getNextEntry returns null after the last entry.
            for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
                // A null filter extracts every entry.
                if (filter == null || filter.accept(zipEntry)) {
                    // Only the last path segment is kept, so "img/a/b.png" becomes "b.png".
                    // Entries with the same name in different folders overwrite each other and
                    // appear once in the result.
                    File file = new File(zipEntry.getName());
                    String fileName = file.getName();
                    // The path is built by plain concatenation, so extractionDirectory must end
                    // with a separator, as in "/cache/" + "b.png". saveAsFile stops at the end of
                    // the current entry because the stream returns -1 there.
                    saveAsFile(zipInputStream, extractionDirectory + fileName);
                    zipInputStream.closeEntry();
                    extractedFileNames.add(fileName);
                }
            }
        } finally {
            // errors while closing are ignored
            try {
                zipInputStream.close();
            } catch (IOException e) {

            }
        }
        return extractedFileNames;
    }

    /**
     * Decides which zip entries get extracted
     */
    public interface ZipEntryFilter {
        /**
         * @param zipEntry entry to evaluate
         * @return true if the entry should be extracted
         */
        boolean accept(ZipEntry zipEntry);
    }

    /**
     * Create and return a file using File(file path)
     */
    public File createFile(String filePath) {
        return new File(filePath);
    }

    /**
     * Create and return a file using file(directory, child)
     */
    public File createFile(File directory, String child) {
        return new File(directory, child);
    }

    /**
     * Creates a directory including any necessary but nonexistent parent directories
     * if the directory does not exist, and makes it executable for everyone.
     *
     * @return true if the directory did not exist before
     */
    public boolean createExecutableDirectoryIfNeeded(File directory) {
        // mkdirs also creates parents. setExecutable(true, false) grants execute to every user,
        // not only the owner. Neither result is checked, so true only means the directory was
        // absent beforehand.
        if (!directory.exists()) {
            directory.mkdirs();
            directory.setExecutable(true, false);
            return true;
        }
        return false;
    }

    /**
     * Creates a BufferedOutputStream from the given fileOutputStream
     */
    public BufferedOutputStream createBufferedOutputStream(FileOutputStream fileOutputStream) {
        return new BufferedOutputStream(fileOutputStream);
    }

    /**
     * Creates an ObjectOutputStream writing to the given file
     */
    public ObjectOutputStream createObjectOutputStream(File file) throws IOException {
        return new ObjectOutputStream(createFileOutputStream(file));
    }

    /**
     * Creates and returns a FileOutputStream
     */
    public FileOutputStream createFileOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    /**
     * Creates and returns a ZipInputStream from an inputStream
     */
    public ZipInputStream createZipInputStream(InputStream inputStream) {
        return new ZipInputStream(inputStream);
    }

    /**
     * Creates an empty Input stream that always returns -1 in the read method
     */
    public InputStream createEmptyInputStream() {
        // Only the single-byte read is overridden. InputStream's array read builds on it and also
        // returns -1, so saveAsFile writes an empty file from this stream.
        return new InputStream() {
            @Override
            public int read() throws IOException {
                return EOF_VALUE;
            }
        };
    }

}
