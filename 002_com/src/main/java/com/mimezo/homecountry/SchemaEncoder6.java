/*
 * Singleton encoder whose encode method throws on every call: NullPointerException for null,
 * ClassCastException for anything else.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.ThemeColors;

public final class SchemaEncoder6 implements com.mimezo.a9.d {

    public static final SchemaEncoder6 INSTANCE = new SchemaEncoder6();

    static {
        // Evaluated at class load: three withValue calls numbered 2, 3 and 4 wrap a ClassHolder
        // map holding ChainLink tag 1.
        ThemeColors.immutableCopy(
                ThemeColors.singletonMap(ClassHolder.class, ThemeColors.withValue(
                ThemeColors.singletonMap(ClassHolder.class, ThemeColors.withValue(
                ThemeColors.singletonMap(ClassHolder.class, ThemeColors.withValue(
                ThemeColors.singletonMap(ClassHolder.class, new ChainLink(1)),
                2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object dataMap) {

        if (obj == null) {
            // A mistyped dataMap fails at this cast first.
            com.mimezo.a9.e context = (com.mimezo.a9.e) dataMap;
            throw null;
        } else {
            throw new ClassCastException();

        }
    }
}
