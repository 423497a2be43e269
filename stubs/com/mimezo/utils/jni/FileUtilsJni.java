// Stands in for the messenger's native file helpers (the folder scan and clear of its native library), which can't
// be had: done in Java over the folder's files. A depth picks the files that many folder levels below the folder
// (0: the folder's own files), so the cache folders nested in each other are each counted once; with the flag set,
// the files further down are taken too (a whole folder's tree, as the web view folders are cleared).
package com.mimezo.utils.jni;

import java.io.File;

public class FileUtilsJni {

    public static long nativeGetDirSize(String path, int depth, boolean flag) {
        long size = 0L;
        for (File file : filesAt(new File(path), depth, flag)) {
            size += file.length();
        }
        return size;
    }

    /** Deletes the files at the depth last changed before {@code time} (ms since the epoch). */
    public static void nativeClearDir(String path, int depth, long time, boolean flag) {
        for (File file : filesAt(new File(path), depth, flag)) {
            if (file.lastModified() < time) {
                file.delete();
            }
        }
    }

    private static java.util.List<File> filesAt(File folder, int depth, boolean deeper) {
        java.util.List<File> found = new java.util.ArrayList<>();
        File[] children = folder.listFiles();
        if (children == null) {
            return found;
        }
        for (File child : children) {
            if (depth == 0 && child.isFile()) {
                found.add(child);
            } else if ((depth > 0 || deeper) && child.isDirectory()) {
                found.addAll(filesAt(child, Math.max(depth - 1, 0), deeper));
            }
        }
        return found;
    }
}
