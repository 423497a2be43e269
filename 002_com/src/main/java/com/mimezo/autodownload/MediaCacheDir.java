/*
 * Measures and clears the directory FileUtils.checkDirectory returns for 3 at depth 1, while
 * SecondaryMediaCacheDir uses the same directory at depth 2.
 */
package com.mimezo.autodownload;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.FileUtils;

import java.io.File;

public final class MediaCacheDir extends CacheDirectory {
    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final File getDirectory() {
        File directory = FileUtils.checkDirectory(3);
        Intrinsics.checkNotNullExpressionValue(directory, "checkDirectory(...)");
        return directory;
    }
}
