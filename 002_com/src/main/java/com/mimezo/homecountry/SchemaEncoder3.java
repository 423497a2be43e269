/*
 * Singleton encoder that throws on every call: NullPointerException for null input,
 * ClassCastException for anything else.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.ThemeColors;

public final class SchemaEncoder3 implements com.mimezo.a9.d {

    public static final SchemaEncoder3 INSTANCE = new SchemaEncoder3();

    static {
        // At class load, wraps a ChainLink tag 1 map in one withValue call with 2.
        ThemeColors.immutableCopy(
                ThemeColors.singletonMap(ClassHolder.class, ThemeColors.withValue(
                ThemeColors.singletonMap(ClassHolder.class, new ChainLink(1)),
                2)));
    }

    @Override
    public final void a(Object obj, Object dataMap) {

        if (obj == null) {
            // The cast runs before throw null and may fail first.
            com.mimezo.a9.e context = (com.mimezo.a9.e) dataMap;
            throw null;
        } else {
            throw new ClassCastException();

        }
    }
}
