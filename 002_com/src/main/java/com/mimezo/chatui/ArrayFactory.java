/*
 * Maps an int to an object according to kind: kinds 0 and 1 allocate a String array of length i,
 * and any other kind returns the ordinal of the Category entry at index i.
 */
package com.mimezo.chatui;

import com.mimezo.model.Category;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    public final int kind;

    public ArrayFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                return new String[i];
            case 1:
                return new String[i];
            default:
                return ((Category) Category.entries.get(i)).ordinal();
        }
    }
}
