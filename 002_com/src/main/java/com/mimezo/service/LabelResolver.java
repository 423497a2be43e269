/*
 * Picks a lookup key by comparing config.c() against four constants of com.mimezo.fb.b in a fixed
 * order, then returns config.b for that key. If c() equals none of the four, it returns null and
 * config.b is never called.
 */
package com.mimezo.service;

public final class LabelResolver {

    public final int mode;

    public LabelResolver(int mode) {
        this.mode = mode;
    }

    public final String resolve(com.mimezo.fb.d config) {
        // Mode 0 and every other mode run the same comparisons in the same order, so the mode does
        // not change the result.
        switch (this.mode) {
            case 0: {
                String key;
                // If c() returns null, calling equals on it throws NullPointerException before any
                // key is chosen.
                if (config.c().equals(com.mimezo.fb.b.c)) {
                    key = "";
                } else if (config.c().equals(com.mimezo.fb.b.e)) {
                    key = "";
                } else if (config.c().equals(com.mimezo.fb.b.d)) {
                    key = "";
                } else if (config.c().equals(com.mimezo.fb.b.f)) {
                    key = "";
                } else {
                    return null;
                }
                return config.b(key);
            }
            default: {
                String key;
                if (config.c().equals(com.mimezo.fb.b.c)) {
                    key = "";
                } else if (config.c().equals(com.mimezo.fb.b.e)) {
                    key = "";
                } else if (config.c().equals(com.mimezo.fb.b.d)) {
                    key = "";
                } else if (config.c().equals(com.mimezo.fb.b.f)) {
                    key = "";
                } else {
                    return null;
                }
                return config.b(key);
            }
        }
    }
}
