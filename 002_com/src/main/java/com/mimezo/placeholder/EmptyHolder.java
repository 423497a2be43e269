package com.mimezo.placeholder;

/**
 * A final class with no members, so its instances carry no state.
 */
public final class EmptyHolder {
}
