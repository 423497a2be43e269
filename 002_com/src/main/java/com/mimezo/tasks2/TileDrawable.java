/*
 * Drawable that paints one bitmap from the shared EmojiTable tile grid, chosen by the row and
 * column of its entry. Until that bitmap exists, it asks EmojiTable to load it and fills its
 * bounds with a placeholder paint. Once loaded, it draws the bitmap either stretched over its
 * bounds or in a square of EmojiTable.centeredSize around their center, optionally mirrored
 * horizontally.
 */
package com.mimezo.tasks2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TileDrawable extends Drawable {

    /**
     * Static and shared by every instance, so setAlpha on one TileDrawable changes the alpha that
     * all of them draw with.
     */
    public static final Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Static scratch rectangle reused by each centered draw.
     */
    public static final Rect tempRect = new Rect();

    public ImageCacheEntry tile;
    public boolean centered;
    public boolean mirrored;

    public final boolean isLoaded() {
        // Requires tile to be set; loaded means the grid slot is non-null.
        return EmojiTable.tiles[tile.row][tile.column] != null;
    }

    @Override
    public void draw(Canvas canvas) {
        boolean mirror = mirrored;
        ImageCacheEntry entry = tile;
        if (!isLoaded()) {
            EmojiTable.loadTile(entry.row, entry.column);
            canvas.drawRect(getBounds(), EmojiTable.placeholderPaint);
            return;
        }

        Rect rect;
        if (centered) {
            Rect bounds = getBounds();
            final int cx = bounds.centerX();
            final int cy = bounds.centerY();
            // Within this branch centered is true, so every size expression yields centeredSize.
            // Example: center (50, 50) with size 40 gives 30..70 on both axes, and size 41 gives
            // 30..70 too, since 41 / 2 is 20.
            final int sz = centered ? EmojiTable.centeredSize : EmojiTable.tileSize;
            rect = tempRect;
            rect.left = cx - sz / 2;
            rect.right = cx + (centered ? EmojiTable.centeredSize : EmojiTable.tileSize) / 2;
            rect.top = cy - (centered ? EmojiTable.centeredSize : EmojiTable.tileSize) / 2;
            rect.bottom = cy + (centered ? EmojiTable.centeredSize : EmojiTable.tileSize) / 2;
        } else {
            rect = getBounds();
        }

        // Skips drawing when the target rectangle lies fully outside the clip.
        if (canvas.quickReject(rect.left, rect.top, rect.right, rect.bottom, Canvas.EdgeType.AA)) {
            return;
        }

        if (mirror) {
            canvas.save();
            // Scaling x by -1 around the rectangle's center flips the bitmap horizontally in
            // place. The matching save and restore keep the flip from reaching later draws.
            canvas.scale(-1f, 1f, rect.centerX(), rect.centerY());
        }
        Bitmap[][] tiles = EmojiTable.tiles;
        Bitmap bitmap = tiles[entry.row][entry.column];
        canvas.drawBitmap(bitmap, null, rect, tilePaint);
        if (mirror) {
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        tilePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
