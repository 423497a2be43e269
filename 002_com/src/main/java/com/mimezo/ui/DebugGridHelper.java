/*
 * Lets the debug menu lay a grid over the current activity's window. showGridDebugSettings lists
 * the steps in a dialog, and a pick calls apply, which swaps the drawable in the decor view's
 * overlay. One grid at a time is tracked in static state, with a shared layout listener that
 * resizes it whenever the decor view's size changes.
 */
package com.mimezo.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.Components.LayoutHelper;

/**
 * The debug menu's layout grid: lines every 4, 8 or 16 dp drawn over the whole window, to check
 * the screens' alignment. The choice holds until the app restarts.
 */
public final class DebugGridHelper {

    /**
     * A step of 0 is the Off entry; the others are in dp and are turned into pixels in apply.
     */
    private static final int[] STEPS_DP = {0, 4, 8, 16};
    private static GridDrawable shownGrid;
    /**
     * One shared instance, so apply can remove the same listener it added; it reads shownGrid at
     * call time, so it resizes whichever grid is current.
     */
    private static final View.OnLayoutChangeListener BOUNDS_UPDATER = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (shownGrid != null) {
            shownGrid.setBounds(0, 0, right - left, bottom - top);
        }
    };

    private DebugGridHelper() {
    }

    /** Asks for the grid's step (or none) and applies it to the context's window. */
    public static void showGridDebugSettings(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString("DebugMenuGrid", R.string.DebugMenuGrid));
        builder.setView(list);
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        // The dialog is shown before the rows are built so each row's click listener can capture
        // it and dismiss it after applying.
        AlertDialog dialog = builder.show();
        for (int step : STEPS_DP) {
            TextView item = new TextView(context);
            item.setText(step == 0 ? "Off" : step + " dp");
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            item.setTextColor(Theme.getColor("app_onBackground"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(AndroidUtilities.dp(24), 0, AndroidUtilities.dp(24), 0);
            item.setOnClickListener(v -> {
                apply(context, step);
                dialog.dismiss();
            });
            list.addView(item, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        }
    }

    private static void apply(Context context, int stepDp) {
        if (!(context instanceof Activity)) {
            return;
        }
        // The grid goes into the decor view's overlay, so it draws above every view of the window
        // without joining the layout.
        View decor = ((Activity) context).getWindow().getDecorView();
        // Any grid already shown is taken off first, so a new pick replaces it and Off only
        // removes it.
        if (shownGrid != null) {
            decor.getOverlay().remove(shownGrid);
            decor.removeOnLayoutChangeListener(BOUNDS_UPDATER);
            shownGrid = null;
        }
        if (stepDp > 0) {
            shownGrid = new GridDrawable(AndroidUtilities.dp(stepDp));
            // Bounds are set now for the current size; later size changes come through
            // BOUNDS_UPDATER.
            shownGrid.setBounds(0, 0, decor.getWidth(), decor.getHeight());
            decor.getOverlay().add(shownGrid);
            decor.addOnLayoutChangeListener(BOUNDS_UPDATER);
        }
    }

    private static final class GridDrawable extends Drawable {
        private final int step;
        private final Paint paint = new Paint();

        GridDrawable(int step) {
            this.step = step;
            paint.setColor(0x40ff0000);
            paint.setStrokeWidth(1);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // Lines start at 0 and repeat every step pixels; bounds 1080 px wide with a 16 px step
            // give vertical lines at 0 through 1072, 68 in all.
            for (int x = 0; x < width; x += step) {
                canvas.drawLine(x, 0, x, height, paint);
            }
            for (int y = 0; y < height; y += step) {
                canvas.drawLine(0, y, width, y, paint);
            }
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
}
