/*
 * Prints one Calendar field as decimal digits, with variant choosing between padding to two digits
 * and no padding. PatternDatePrinter.selectNumberRule picks variant 1 for a one-letter token and 0
 * for a two-letter one.
 */
package com.mimezo.datetime;

import java.util.Calendar;

public final class CalendarFieldRule implements FormatRule {
    // 0: at least two digits, otherwise no padding
    public final int variant;

    public final int calendarField;

    public CalendarFieldRule(int field, int variant) {
        this.variant = variant;
        this.calendarField = field;
    }

    @Override
    public final int getMaxLength() {
        // Variant 0 reports 2 and every other variant reports 4; PatternDatePrinter sums these
        // maximums into estimatedLength.
        switch (variant) {
            case 0: return 2;
            case 1:
            default: return 4;
        }
    }

    @Override
    public final void appendTo(StringBuffer buffer, Calendar calendar) {
        switch (variant) {
            case 0: appendNumber(buffer, calendar.get(calendarField)); return;
            case 1:
            default: appendNumber(buffer, calendar.get(calendarField)); return;
        }
    }

    @Override
    public final void appendNumber(StringBuffer buffer, int value) {
        switch (variant) {
            case 0: {
                // Values below 100 get a leading zero, so 7 prints as 07 and 42 as 42; larger
                // values print in full, for example 123.
                if (value < 100) {
                    buffer.append((char) (value / 10 + '0'));
                    buffer.append((char) (value % 10 + '0'));
                } else {
                    buffer.append(Integer.toString(value));
                }
                return;
            }
            case 1:
            default: {
                // No padding: 7 prints as 7 and 42 as 42, and values of 100 or more go through
                // Integer.toString.
                if (value < 10) {
                    buffer.append((char) (value + '0'));
                } else if (value < 100) {
                    buffer.append((char) (value / 10 + '0'));
                    buffer.append((char) (value % 10 + '0'));
                } else {
                    buffer.append(Integer.toString(value));
                }
                return;
            }
        }
    }
}
