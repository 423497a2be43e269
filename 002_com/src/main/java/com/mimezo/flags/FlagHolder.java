/*
 * Holds one mutable public boolean flag, false until a caller sets it.
 */
package com.mimezo.flags;

public final class FlagHolder {

    public boolean enabled;
}
