/*
 * Converts between Date, epoch milliseconds and text timestamps. parseTimestamp reads ISO 8601
 * text and parseMillis reads decimal seconds, and both report bad input as
 * IllegalArgumentException. format writes ISO 8601 in UTC with milliseconds, and now and
 * fromMillis build Dates from a UTC calendar.
 */
package com.mimezo.support;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import com.mimezo.common.ByteArrayFormatter;

import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils;

public abstract class IsoDates {

    public static BigDecimal toScaledDecimal(final Double amount) {
        // Keeps six decimal places, cutting toward zero: 1.23456789 gives 1.234567 and -1.23456789
        // gives -1.234567. A null amount fails when it is unboxed.
        return BigDecimal.valueOf(amount).setScale(6, RoundingMode.DOWN);
    }

    public static Date now() {
        // A Date is an instant, so the UTC calendar fixes no value here; the result is the current
        // time.
        return Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).getTime();
    }

    public static Date fromMillis(final long epoch) {
        Calendar calendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
        calendar.setTimeInMillis(epoch);
        return calendar.getTime();
    }

    public static Date parseTimestamp(final String in) {
        try {
           // The ParsePosition starts at index 0, so parsing begins at the first character of the
           // input.
           return ISO8601Utils.parse(in, new ParsePosition(0));
        } catch (final ParseException e) {
            throw new IllegalArgumentException(ByteArrayFormatter.concat("timestamp is not ISO format ", in));
        }
    }

    public static Date parseMillis(final String in) {
        try {
            // The input is seconds with an optional fraction: "1.2345" becomes 1.234 after
            // truncation and 1234 after moving the point, which is 1234 ms past the epoch.
            final long timestamp = new BigDecimal(in)
                    // Truncate sub-millis digits.
                    .setScale(3, RoundingMode.DOWN)
                    // Convert to millis.
                    .movePointRight(3)
                    // Get long value.
                    .longValue();
            return fromMillis(timestamp);
        } catch (final NumberFormatException ex) {
            throw new IllegalArgumentException(ByteArrayFormatter.concat("timestamp is not millis format ", in));
        }
    }

    // Formats the date as ISO 8601 in UTC with millisecond precision.
    public static String format(final Date d) {
        final TimeZone tz = ISO8601Utils.TIMEZONE_UTC;
        final Calendar calendar = new GregorianCalendar(tz, Locale.US);
        calendar.setTime(d);
        // UTC has raw offset 0, so the buffer is sized for the 24-character form that ends in Z.
        final int capacity = tz.getRawOffset() == 0 ? "yyyy-MM-ddThh:mm:ss.SSSZ".length() : "yyyy-MM-ddThh:mm:ss.SSS+hh:mm".length() ;
        final StringBuilder sb = new StringBuilder(capacity);
        ISO8601Utils.padInt(sb, calendar.get(Calendar.YEAR), 4);
        sb.append('-');
        // Calendar months start at 0, hence the +1.
        ISO8601Utils.padInt(sb, calendar.get(Calendar.MONTH) + 1, 2);
        sb.append('-');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.DAY_OF_MONTH), 2);
        sb.append('T');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
        sb.append(':');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.MINUTE), 2);
        sb.append(':');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.SECOND), 2);
        sb.append('.');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.MILLISECOND), 3);

        // The offset is taken at the formatted instant; for the UTC zone used here it is 0, which
        // writes the Z suffix.
        final int offset = tz.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            final int hours = Math.abs((offset / (60 * 1000)) / 60);
            final int minutes = Math.abs((offset / (60 * 1000)) % 60);
            sb.append(offset >= 0 ? '+' : '-');
            ISO8601Utils.padInt(sb, hours, 2);
            sb.append(':');
            ISO8601Utils.padInt(sb, minutes, 2);
        } else {
            sb.append('Z');
        }
        return sb.toString();
    }

}
