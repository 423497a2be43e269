/*
 * Base for one measurable cache location: subclasses supply the File and optionally a depth, and
 * computeSize sums a folder natively to that depth or takes a plain file's length. The result is
 * kept in cachedSize for the clearing sheet.
 */
package com.mimezo.autodownload;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.utils.jni.FileUtilsJni;

import java.io.File;

public abstract class CacheDirectory {
    /**
     * -1 until the first computeSize; sums over locations clamp it to 0.
     */
    public long cachedSize = -1;

    public abstract File getDirectory();

    /**
     * Depth 0 unless overridden; both the native size call and the native clear call receive it.
     */
    public int getDepth() {
        return 0;
    }

    public final long computeSize() {
        File directory = getDirectory();
        if (directory == null) {
            return 0L;
        }
        long directorySize = 0;
        if (directory.isDirectory()) {
            String absolutePath = directory.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            directorySize = FileUtilsJni.nativeGetDirSize(absolutePath, getDepth(), false);
        } else if (directory.isFile()) {
            directorySize = directory.length();
        }
        this.cachedSize = directorySize;
        return directorySize;
    }
}
