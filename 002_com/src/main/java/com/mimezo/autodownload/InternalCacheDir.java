/*
 * Gives the directory FileUtils.checkDirectory returns for 1 unchecked; a null makes computeSize
 * report 0.
 */
package com.mimezo.autodownload;

import com.mimezo.tasks2.FileUtils;

import java.io.File;

public final class InternalCacheDir extends CacheDirectory {
    @Override // com.mimezo.autodownload.CacheDirectory
    public final File getDirectory() {
        return FileUtils.checkDirectory(1);
    }
}
