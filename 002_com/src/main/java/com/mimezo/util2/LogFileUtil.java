/*
 * Finds the app's logs folder in external files storage and names new log files after the current
 * time. It formats the time with Locale.US, so the digits stay plain ASCII whatever the device
 * locale is.
 */
package com.mimezo.util2;

import android.content.Context;

import com.mimezo.datetime.DateFormatter;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;

public abstract class LogFileUtil {

    public static File getLogsDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalFilesDir = context.getExternalFilesDir(null);
        // External storage can be unavailable, so callers must handle a null directory.
        if (externalFilesDir == null) {
            return null;
        }
        File file = new File(externalFilesDir.getAbsolutePath() + "/logs");
        // The result of mkdirs is ignored, so a folder that already exists is not a failure.
        file.mkdirs();
        return file;
    }

    public static File createLogFile(File logsDir, String suffix) {
        Locale locale = Locale.US;
        // The name is built as day, month and year, then hour_minute_second, and concat then joins
        // it with the suffix and ".txt".
        String format = ((DateFormatter) DateFormatter.cache.getInstance("ddMMyyyy_HH_mm_ss", locale)).format(System.currentTimeMillis());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return new File(logsDir, ToStringAndHash.concat(format, suffix, ".txt"));
    }
}
