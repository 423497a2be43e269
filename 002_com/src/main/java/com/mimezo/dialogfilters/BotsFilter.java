/*
 * Describes the bots folder flag with its icon, title and flag value 16, plus a shared instance;
 * any two BotsFilter objects count as equal and hash alike.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class BotsFilter extends FilterFlag {
    public static final BotsFilter instance = new BotsFilter(R.drawable.ic_bot_rounded_24, R.string.FilterBots, 16);

    public BotsFilter(int icon, int title, int flags) {
        super(icon, title, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof BotsFilter;
    }

    @Override
    public int hashCode() {
        return -1263700255;
    }

    @Override
    public String toString() {
        return "Bots";
    }
}
