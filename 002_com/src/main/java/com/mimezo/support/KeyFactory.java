/*
 * Creates a NamedKey for a name, and Kotlin's parameter check rejects a null name.
 */
package com.mimezo.support;

import com.mimezo.keys.NamedKey;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyFactory {
    public static final NamedKey create(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new NamedKey(name);
    }
}
