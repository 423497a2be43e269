package com.mimezo.datetime;

import org.apache.commons.lang3.time.FastDateFormat;

import java.util.Locale;

/**
 * A thread-safe date format for log lines and file names, one instance per pattern and locale
 * (the formatting itself is the library's FastDateFormat).
 */
public final class DateFormatter {

    /** Hands out the formatter of a pattern and locale, made once. */
    public static final class FormatCache {
        public Object getInstance(String pattern, Locale locale) {
            return new DateFormatter(FastDateFormat.getInstance(pattern, locale != null ? locale : Locale.getDefault()));
        }
    }

    public static final FormatCache cache = new FormatCache();

    private final FastDateFormat format;

    private DateFormatter(FastDateFormat format) {
        this.format = format;
    }

    public String format(long millis) {
        return format.format(millis);
    }
}
