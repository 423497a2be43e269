/*
 * Compiles a date pattern once into an array of print rules, then replays those rules against a
 * Calendar to format it. The constructor splits the pattern into tokens, each either a run of one
 * repeated letter or a block of literal text. Each token is mapped to a rule chosen by its letter
 * and run length, and format appends each rule's output in pattern order. Only pattern, timeZone
 * and locale are serialized, and the rules and length estimate are rebuilt from them on
 * deserialization. Zone display names are shared through a static cache.
 */
package com.mimezo.datetime;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class PatternDatePrinter implements Serializable {
    /**
     * Shared by every instance and thread and keyed by zone, daylight flag, style and locale, so
     * each display name is normally looked up once per combination.
     */
    public static final ConcurrentHashMap<ZoneNameKey, String> zoneNameCache =
            new ConcurrentHashMap<>(7);

    public final String pattern;
    public final TimeZone timeZone;
    public final Locale locale;
    /**
     * Transient because readResolve regenerates both from the three serialized fields.
     */
    public transient final PrintRule[] rules;
    public transient final int estimatedLength;

    // ==========================================================================
    // 构造函数
    // ==========================================================================

    public PatternDatePrinter(String pattern, TimeZone timeZone, Locale locale) {
        this.pattern = pattern;
        this.timeZone = timeZone;
        this.locale = locale;

        List<PrintRule> rulesList = new ArrayList<>();

        DateFormatSymbols symbols = new DateFormatSymbols(locale);
        String[] eras = symbols.getEras();
        String[] months = symbols.getMonths();
        String[] shortMonths = symbols.getShortMonths();
        String[] weekdays = symbols.getWeekdays();
        String[] shortWeekdays = symbols.getShortWeekdays();
        String[] amPmStrings = symbols.getAmPmStrings();

        final int length = pattern.length();
        // A single-element array used as a mutable index; it holds the position of the last
        // character of the current token.
        final int[] indexRef = {0};

        String token;
        // Each pass resumes one past the last character consumed; when a literal runs to the end,
        // the index equals length and the loop stops.
        for (int i = 0; i < length; i = indexRef[0] + 1) {
            // Read the next token: a run of one pattern letter, or literal text marked by a leading quote
            indexRef[0] = i;
            StringBuilder builder = new StringBuilder();
            int start = indexRef[0];
            int end = pattern.length();
            char ch = pattern.charAt(start);

            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                builder.append(ch);
                // Collects consecutive copies of the same letter, so yyyyMM yields yyyy and then
                // MM, and start ends on the last letter of the run.
                while (start + 1 < end && pattern.charAt(start + 1) == ch) {
                    builder.append(ch);
                    start++;
                }
            } else {
                // A leading quote marks literal tokens so the rule selection below can tell them
                // from letter runs; the marker is stripped before the rule is built.
                builder.append('\'');
                boolean inside = false;
                while (start < end) {
                    ch = pattern.charAt(start);
                    if (ch == '\'') {
                        // Two quotes in a row produce one literal quote, while a single quote only
                        // toggles quoted mode, so letters between quotes stay as text. For
                        // example, 'at' hh yields the literal at followed by a space, then the hh
                        // run.
                        if (start + 1 < end && pattern.charAt(start + 1) == '\'') {
                            start++;
                            builder.append(ch);
                        } else {
                            inside = !inside;
                        }
                    } else {
                        // An unquoted letter ends the literal; stepping start back leaves it on
                        // the last literal character, so the next pass begins at the letter.
                        if (!inside && ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z'))) {
                            start--;
                            break;
                        }
                        builder.append(ch);
                    }
                    start++;
                }
            }

            indexRef[0] = start;
            token = builder.toString();
            start = indexRef[0];
            int tokenLen = token.length();
            if (tokenLen == 0) {
                break;
            }

            PrintRule rule;
            char c = token.charAt(0);

            if (c == '\'') {
                String sub = token.substring(1);
                if (sub.length() == 1) {
                    rule = new LiteralCharRule(sub.charAt(0));
                } else {
                    rule = new LiteralRule(sub);
                }
            } else if (c == 'Z') {
                if (tokenLen == 1) {
                    rule = OffsetRule.NO_COLON;
                } else {
                    rule = OffsetRule.COLON;
                }
            } else if (c == 'z') {
                rule = tokenLen >= 4 ? new TimeZoneNameRule(timeZone, locale, 1)
                        : new TimeZoneNameRule(timeZone, locale, 0);
            } else if (c == 'y') {
                // yy prints the last two digits. Every other run goes to selectNumberRule with a
                // width of at least 4, so y, yyy and yyyy get width 4 and yyyyy gets 5.
                if (tokenLen == 2) {
                    rule = TwoDigitFieldRule.TWO_DIGIT_YEAR;
                } else {
                    rule = selectNumberRule(1, tokenLen < 4 ? 4 : tokenLen);
                }
            } else if (c == 'M') {
                // Four or more letters use the full month names, three the short names, two a
                // zero-padded month number and one an unpadded number; L is handled exactly like
                // M.
                if (tokenLen >= 4) {
                    rule = new TextRule(2, months);
                } else if (tokenLen == 3) {
                    rule = new TextRule(2, shortMonths);
                } else if (tokenLen == 2) {
                    rule = TwoDigitFieldRule.ONE_BASED_MONTH;
                } else {
                    rule = TwoDigitFieldRule.UNPADDED_MONTH;
                }
            } else if (c == 'L') {
                if (tokenLen >= 4) {
                    rule = new TextRule(2, months);
                } else if (tokenLen == 3) {
                    rule = new TextRule(2, shortMonths);
                } else if (tokenLen == 2) {
                    rule = TwoDigitFieldRule.ONE_BASED_MONTH;
                } else {
                    rule = TwoDigitFieldRule.UNPADDED_MONTH;
                }
            } else if (c == 'E') {
                rule = new TextRule(7, tokenLen < 4 ? shortWeekdays : weekdays);
            } else if (c == 'G') {
                rule = new TextRule(0, eras);
            } else if (c == 'a') {
                rule = new TextRule(9, amPmStrings);
            } else if (c == 'd') {
                // Numeric fields pass the run length to selectNumberRule as the width, so d prints
                // an unpadded day and dd a two-digit day.
                rule = selectNumberRule(5, tokenLen);
            } else if (c == 'h') {
                rule = new HourRule(selectNumberRule(10, tokenLen), 0);
            } else if (c == 'H') {
                rule = selectNumberRule(11, tokenLen);
            } else if (c == 'm') {
                rule = selectNumberRule(12, tokenLen);
            } else if (c == 's') {
                rule = selectNumberRule(13, tokenLen);
            } else if (c == 'S') {
                rule = selectNumberRule(14, tokenLen);
            } else if (c == 'k') {
                rule = new HourRule(selectNumberRule(11, tokenLen), 1);
            } else if (c == 'K') {
                rule = selectNumberRule(10, tokenLen);
            } else if (c == 'W') {
                rule = selectNumberRule(4, tokenLen);
            } else if (c == 'w') {
                rule = selectNumberRule(3, tokenLen);
            } else if (c == 'D') {
                rule = selectNumberRule(6, tokenLen);
            } else if (c == 'F') {
                rule = selectNumberRule(8, tokenLen);
            } else {
                // A letter with no mapping stops construction with an exception that names the
                // whole token.
                throw new IllegalArgumentException("Illegal pattern component: " + token);
            }

            rulesList.add(rule);
        }

        rules = rulesList.toArray(new PrintRule[rulesList.size()]);

        int len = 0;
        for (int i = rules.length; --i >= 0; ) {
            len += rules[i].getMaxLength();
        }
        estimatedLength = len;
    }

    // ==========================================================================
    // 静态工具方法
    // ==========================================================================

    public static String getTimeZoneName(TimeZone tz, boolean daylight,
                                         int style, Locale locale) {
        // Checks the cache first. On a miss it computes the name and uses putIfAbsent, so when two
        // threads race, both return whichever name was stored first.
        ZoneNameKey key = new ZoneNameKey(tz, daylight, style, locale);
        String zoneName = zoneNameCache.get(key);
        if (zoneName == null) {
            zoneName = tz.getDisplayName(daylight, style, locale);
            String prior = zoneNameCache.putIfAbsent(key, zoneName);
            if (prior != null) {
                zoneName = prior;
            }
        }
        return zoneName;
    }

    public static FormatRule selectNumberRule(int field, int padding) {
        // Width 1 gives an unpadded CalendarFieldRule, width 2 a zero-padded two-digit one, and
        // any other width a NumberRule with that width.
        switch (padding) {
            case 1: return new CalendarFieldRule(field, 1);
            case 2: return new CalendarFieldRule(field, 0);
            default: return new NumberRule(field, padding);
        }
    }

    // ==========================================================================
    // 格式化方法
    // ==========================================================================

    public final void format(StringBuffer buffer, Calendar calendar) {
        for (PrintRule rule : rules) {
            rule.appendTo(buffer, calendar);
        }
    }

    private Object readResolve() {
        // Deserialization restores only the non-transient fields, so a fresh instance is built to
        // recreate rules and estimatedLength.
        return new PatternDatePrinter(pattern, timeZone, locale);
    }

    // ==========================================================================
    // Object 方法
    // ==========================================================================

    @Override
    public final boolean equals(Object object) {
        // Equality and hash use only the three constructor inputs, since the rules are derived
        // from them.
        if (!(object instanceof PatternDatePrinter)) {
            return false;
        }
        final PatternDatePrinter other = (PatternDatePrinter) object;
        return pattern.equals(other.pattern) && timeZone.equals(other.timeZone)
                && locale.equals(other.locale);
    }

    @Override
    public final int hashCode() {
        return pattern.hashCode() + 13 * (timeZone.hashCode() + 13 * locale.hashCode());
    }

    @Override
    public final String toString() {
        return "FastDatePrinter[" + pattern + "," + locale + "," + timeZone.getID() + "]";
    }
}
