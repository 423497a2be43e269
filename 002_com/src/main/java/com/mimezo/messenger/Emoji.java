package com.mimezo.messenger;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Emoji in text. No emoji images ship with the app, so emoji are left to the system font and no
 * drawable is ever waiting to load.
 */
public class Emoji {

    /** An emoji image drawn in text; loaded once its bitmap is in memory. */
    public static class DrawableInfo {
        public final CharSequence code;
        public Drawable drawable;

        public DrawableInfo(CharSequence code) {
            this.code = code;
        }
    }

    public static boolean isLoaded(DrawableInfo info) {
        return info.drawable != null;
    }

    public static Pair<CharSequence, ArrayList<DrawableInfo>> replaceEmoji2(CharSequence text, Paint.FontMetricsInt fontMetrics) {
        return replaceEmoji2(text, fontMetrics, 0, false);
    }

    public static Pair<CharSequence, ArrayList<DrawableInfo>> replaceEmoji2(CharSequence text, Paint.FontMetricsInt fontMetrics, int size, boolean createNew) {
        return new Pair<>(text, null);
    }
}
