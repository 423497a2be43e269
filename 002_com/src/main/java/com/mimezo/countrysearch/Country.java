/*
 * Holds a country's display name, code and short code and builds its list label; equality and
 * hashing use only name and code, ignoring the short code.
 */
package com.mimezo.countrysearch;

import android.text.SpannableStringBuilder;

import com.mimezo.tasks.SpacerSpan;
import com.mimezo.messenger.LocaleController;

import java.util.Objects;

public final class Country {
    public final String name;
    public final String code;
    public final String shortname;

    public Country(String name, String code, String shortname) {
        this.name = name;
        this.code = code;
        this.shortname = shortname;
    }

    /**
     * Prefixes the flag looked up by short code plus a space, with a SpacerSpan over that space
     * only; for a 4-char flag it spans index 4 to 5. With no flag the label is just the name.
     */
    public final SpannableStringBuilder formatLabel() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String target = shortname;
        String flag = LocaleController.getLanguageFlag(target);
        if (flag != null) {
            builder.append(flag).append(' ');
            int end = flag.length();
            builder.setSpan(new SpacerSpan(2), end, end + 1, 0);
        }
        builder.append(name);
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return (o instanceof Country) && Objects.equals(name, ((Country) o).name) && Objects.equals(code, ((Country) o).code);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, code);
    }
}
