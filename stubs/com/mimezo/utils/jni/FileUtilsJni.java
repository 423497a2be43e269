// Stands in for the messenger's native file helpers (the folder scan of its native library), which can't be had:
// the size is summed in Java over the folder's files. The depth and flag the native scan took are not used: the
// stand-in sums the whole tree.
package com.mimezo.utils.jni;

import java.io.File;

public class FileUtilsJni {

    public static long nativeGetDirSize(String path, int depth, boolean flag) {
        return sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        File[] children = file.listFiles();
        if (children == null) {
            return 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
