package com.mimezo.dispatch3;

import com.mimezo.datetime.DateFormatter;

import java.io.File;
import java.io.OutputStreamWriter;
import java.util.Locale;

/**
 * An open log file: where it is, the writer into it and the time format of its lines.
 */
public final class ActionRunner {
    public final File file;
    public final Object output;
    public final Object formatter;

    public ActionRunner(File file, OutputStreamWriter output) {
        this.file = file;
        this.output = output;
        this.formatter = DateFormatter.cache.getInstance("MM-dd HH:mm:ss", Locale.US);
    }
}
