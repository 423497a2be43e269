package com.mimezo.messenger;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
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

    /** One emoji drawn by the system font to fill its bounds; loaded from the start. */
    public static class EmojiDrawable extends Drawable {
        private final String code;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public EmojiDrawable(CharSequence code) {
            this.code = code.toString();
            paint.setTextAlign(Paint.Align.CENTER);
        }

        public boolean isLoaded() {
            return true;
        }

        public void preload() {
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setTextSize(bounds.height() * 0.8f);
            canvas.drawText(code, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static void preloadEmoji(CharSequence code) {
    }

    public static EmojiDrawable getEmojiDrawable(CharSequence code) {
        return code == null ? null : new EmojiDrawable(code);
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
