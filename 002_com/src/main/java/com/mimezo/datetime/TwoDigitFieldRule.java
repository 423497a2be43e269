/*
 * Prints a month or a two-digit year from a Calendar. Styles 0 and 1 always emit exactly two
 * digits, and style 2 drops the leading zero. The three shared instances are the ones
 * PatternDatePrinter uses for MM, yy and M.
 */
package com.mimezo.datetime;

import java.util.Calendar;

public final class TwoDigitFieldRule implements FormatRule {
    // 0: two-digit month, 1: two-digit year, 2: month without zero padding
    public final int style;

    public static final TwoDigitFieldRule ONE_BASED_MONTH = new TwoDigitFieldRule(0);
    public static final TwoDigitFieldRule TWO_DIGIT_YEAR  = new TwoDigitFieldRule(1);
    public static final TwoDigitFieldRule UNPADDED_MONTH  = new TwoDigitFieldRule(2);

    public TwoDigitFieldRule(int style) {
        this.style = style;
    }

    @Override
    public final int getMaxLength() {
        // Every style reports 2, since a month number and YEAR modulo 100 both stay below 100.
        switch (style) {
            case 0: return 2;
            case 1: return 2;
            default: return 2;
        }
    }

    @Override
    public final void appendTo(StringBuffer buffer, Calendar calendar) {
        switch (style) {
            // Calendar.MONTH counts from 0, so adding 1 turns the first month into 1, printed as
            // 01.
            case 0: appendNumber(buffer, calendar.get(Calendar.MONTH) + 1); return;
            // Keeps the last two digits of the year; a remainder of 7 prints as 07.
            case 1: appendNumber(buffer, calendar.get(Calendar.YEAR) % 100); return;
            default: appendNumber(buffer, calendar.get(Calendar.MONTH) + 1); return;
        }
    }

    @Override
    public final void appendNumber(StringBuffer buffer, int value)  {
        switch (style) {
            case 0: {
                buffer.append((char) (value / 10 + '0'));
                buffer.append((char) (value % 10 + '0'));
                return;
            }
            case 1: {
                buffer.append((char) (value / 10 + '0'));
                buffer.append((char) (value % 10 + '0'));
                return;
            }
            default: {
                // Single-digit months print without padding, so 3 prints as 3, while 11 stays 11.
                if (value < 10) {
                    buffer.append((char) (value + '0'));
                } else {
                    buffer.append((char) (value / 10 + '0'));
                    buffer.append((char) (value % 10 + '0'));
                }
                return;
            }
        }
    }
}
