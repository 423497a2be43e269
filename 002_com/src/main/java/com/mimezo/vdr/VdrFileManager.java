/*
 * Checks whether the file at VdrConfig.vdrFilePath exists and logs the result through LocationLog
 * at error level; the three instance fields play no part in this check.
 */
package com.mimezo.vdr;

import com.huawei.location.vdr.VdrManager;
import com.mimezo.locationlog.LocationLog;
import com.mimezo.vdrcallback.VdrCallback;
import com.mimezo.vdrconfig.VdrConfig;

import java.io.File;

public final class VdrFileManager {
    public VdrManager vdrManager;
    public String filePath;
    public VdrCallback callback;

    public static boolean isFileExist() {
        File file = new File(VdrConfig.vdrFilePath);
        LocationLog.error("VdrFileManager", "the file isFileExist is " + file.exists());
        return file.exists();
    }
}
