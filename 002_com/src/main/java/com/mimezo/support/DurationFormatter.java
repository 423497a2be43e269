/*
 * Formats a duration value as a colon-separated clock string, and picks how many fields to show by
 * whether days or hours are non-zero.
 */
package com.mimezo.support;

import com.mimezo.time.TimeSpan;
import com.mimezo.time.TimeUnitKind;

import java.util.Arrays;
import java.util.Locale;

public abstract class DurationFormatter
{
	public static final String formatDuration(long duration)
	{
		long days = TimeSpan.toLong(duration, TimeUnitKind.DAYS);
		// Hours, minutes and seconds wrap at 24, 60 and 60; an infinite duration forces each of
		// them to 0.
		int hours = TimeSpan.isInfinite(duration) ? 0 : (int) (TimeSpan.toLong(duration, TimeUnitKind.HOURS) % 24);
		int minutes = TimeSpan.isInfinite(duration) ? 0 : (int) (TimeSpan.toLong(duration, TimeUnitKind.MINUTES) % 60);
		int seconds = TimeSpan.isInfinite(duration) ? 0 : (int) (TimeSpan.toLong(duration, TimeUnitKind.SECONDS) % 60);
		// Sub-second part; computed but not shown in the output
		long subSecond = TimeSpan.isInfinite(duration) ? 0 : (((int) duration & 1) == 1 ? (duration >> 1) % 1000 : (duration >> 1) % 1000000000);
		// For example, 1 day, 2 h, 3 min and 4 s gives "1:02:03:04"; with zero days it gives
		// "02:03:04", and under an hour it gives "03:04".
		if (days > 0)
		{
			String format = String.format(Locale.getDefault(), "%d:%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(days), Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 4));
			return format;
		}
		if (hours > 0)
		{
			String format2 = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
			return format2;
		}
		String format3 = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
		return format3;
	}
}
