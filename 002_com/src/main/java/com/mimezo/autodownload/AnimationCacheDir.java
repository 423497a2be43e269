/*
 * Names the "acache" folder inside the directory FileUtils.checkDirectory returns for 4.
 */
package com.mimezo.autodownload;

import com.mimezo.tasks2.FileUtils;

import java.io.File;

public final class AnimationCacheDir extends CacheDirectory {
    @Override
    public final File getDirectory() {
        File directory = FileUtils.checkDirectory(4);
        return new File(directory, "acache");
    }
}
