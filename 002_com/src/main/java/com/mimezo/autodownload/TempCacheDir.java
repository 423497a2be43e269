/*
 * Gives the directory FileUtils.checkDirectory returns for 2, rejecting null; it keeps the default
 * depth 0 and gets the generic cache title.
 */
package com.mimezo.autodownload;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.FileUtils;

import java.io.File;

public final class TempCacheDir extends CacheDirectory {
    @Override
    public final File getDirectory() {
        File directory = FileUtils.checkDirectory(2);
        Intrinsics.checkNotNullExpressionValue(directory, "checkDirectory(...)");
        return directory;
    }
}
