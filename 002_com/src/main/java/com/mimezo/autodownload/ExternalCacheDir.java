/*
 * Gives the directory FileUtils.checkDirectory returns for 4 itself, failing at once through
 * checkNotNull if it is null.
 */
package com.mimezo.autodownload;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.FileUtils;

import java.io.File;

public final class ExternalCacheDir extends CacheDirectory {
    @Override
    public final File getDirectory() {
        File directory = FileUtils.checkDirectory(4);
        Intrinsics.checkNotNullExpressionValue(directory, "checkDirectory(...)");
        return directory;
    }
}
