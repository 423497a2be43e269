/*
 * Every factory turns sizes with getSize, which keeps negative values and converts others from dp
 * with AndroidUtilities.dp; margins go through dp directly. The overloads differ only in which of
 * gravity, weight and margins they set. createFrameRelatively reads LocaleController.isRTL at call
 * time to map START/END gravity and to swap start and end margins, so params built before a
 * language change keep the old direction.
 */
package com.mimezo.ui.Components;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Layout parameters for the views the screens build in code. Sizes and margins are in dp; a
 * negative size is MATCH_PARENT or WRAP_CONTENT and stays as it is.
 */
public class LayoutHelper {

    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    /**
     * Any negative size passes unchanged, e.g. WRAP_CONTENT (-2) stays -2, while 48 becomes
     * dp(48).
     */
    private static int getSize(float size) {
        return (int) (size < 0 ? size : AndroidUtilities.dp(size));
    }

    /**
     * Gives other classes the same conversion the factories use for sizes.
     */
    public static int pixelSize(float size) {
        return getSize(size);
    }

    /** Gravity.LEFT, or Gravity.RIGHT for a right-to-left language. */
    public static int getStartGravity() {
        // Read at each call, so the result follows the current language.
        return LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;
    }

    /**
     * Gravity is used as given; margins are dp, converted one by one.
     */
    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
        layoutParams.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return layoutParams;
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    /**
     * No gravity is set, so FrameLayout's default placement applies.
     */
    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height));
    }

    /**
     * Float sizes allow fractional dp, e.g. 0.5 becomes dp(0.5).
     */
    public static FrameLayout.LayoutParams createFrame(float width, float height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    /** Like createFrame, with START/END gravity and start/end margins that follow the layout direction. */
    public static FrameLayout.LayoutParams createFrameRelatively(float width, float height, int gravity, float startMargin, float topMargin, float endMargin, float bottomMargin) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getSize(width), getSize(height),
                Gravity.getAbsoluteGravity(gravity, LocaleController.isRTL ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR));
        // Start and end swap in right-to-left: startMargin 16 and endMargin 8 give a left margin
        // of dp(8) and a right margin of dp(16).
        layoutParams.setMargins(AndroidUtilities.dp(LocaleController.isRTL ? endMargin : startMargin), AndroidUtilities.dp(topMargin),
                AndroidUtilities.dp(LocaleController.isRTL ? startMargin : endMargin), AndroidUtilities.dp(bottomMargin));
        return layoutParams;
    }

    public static RecyclerView.LayoutParams createRecycler(int width, float height) {
        // Params for a RecyclerView item, with no gravity or margins.
        return new RecyclerView.LayoutParams(getSize(width), getSize(height));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return new LinearLayout.LayoutParams(getSize(width), getSize(height));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight) {
        // A weight shares out the LinearLayout's leftover space; a child of size 0 with weight 1
        // takes its whole share.
        return new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        // The gravity places the child within the LinearLayout, across its orientation.
        layoutParams.gravity = gravity;
        return layoutParams;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
        layoutParams.gravity = gravity;
        return layoutParams;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        layoutParams.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return layoutParams;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        // Integer margins still pass through dp, so they are dp, not pixels.
        layoutParams.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        layoutParams.gravity = gravity;
        return layoutParams;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
        layoutParams.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return layoutParams;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // The only overload that sets weight, gravity and all four margins together.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
        layoutParams.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        layoutParams.gravity = gravity;
        return layoutParams;
    }
}
