/*
 * Settings row with a one-line label, an optional divider and, when circleColor is nonzero, a
 * colour circle on the end side. Height is fixed at 48 dp, plus one pixel for the divider. The
 * cell's alpha lives in its own field and fades only the circle. setEnabledAnimated also fades the
 * label through the label's real view alpha. The name array and both palettes share one index
 * order.
 */
package com.mimezo.ui2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.schema.TextViewStyler;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;

import java.util.ArrayList;

public final class ColorPickerCell extends FrameLayout {

    public final TextView textView;

    public boolean drawDivider;

    /**
     * Shared by all cells and created by the first constructor; onDraw resets its colour and alpha
     * before each circle, so one cell's settings never carry over to the next.
     */
    public static Paint circlePaint;
    /**
     * Zero means no circle is drawn.
     */
    public int circleColor;

    public ColorPickerCell(Context context) {
        super(context);

        if (circlePaint == null) {
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        textView = new TextView(context);
        TextViewStyler.setTextColorAndSize("app_onBackground", false, textView, 1, 16.0f);
        ByteArrayFormatter.setLineLimits(textView, 1, 1, true);
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The label fills the cell with 16 dp side insets and is anchored to the start side for
        // the current layout direction.
        addView(textView, LayoutHelper.createFrame(-1, -1.0f, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, 16, 0, 16, 0));

        // Setting a background also makes the framework call onDraw on this FrameLayout, and the
        // divider and circle depend on that.
        setBackgroundColor(ThemeColors.getColor("app_background", false));
    }

    /**
     * Names follow the index order of colorsSoft and colorsVivid; all three hold nine entries, so
     * index i names both palette colours.
     */
    public static String[] getColorNames() {
        return new String[]{
                LocaleController.getString("ColorRed", R.string.ColorRed),
                LocaleController.getString("ColorOrange", R.string.ColorOrange),
                LocaleController.getString("ColorBlue", R.string.ColorBlue),
                LocaleController.getString("ColorGreen", R.string.ColorGreen),
                LocaleController.getString("ColorCyan", R.string.ColorCyan),
                LocaleController.getString("ColorYellow", R.string.ColorYellow),
                LocaleController.getString("ColorViolet", R.string.ColorViolet),
                LocaleController.getString("ColorPink", R.string.ColorPink),
                LocaleController.getString("ColorWhite", R.string.ColorWhite)
        };
    }

    public final static int[] colorsSoft = new int[]{
            0xFFF04444,
            0xFFFF8E01,
            0xFF46BEFF,
            0xFF79D660,
            0xFF40EDF6,
            0xFFFFC200,
            0xFFD274F9,
            0xFFFF4F96,
            0xFFBBBBBB,
    };

    public final static int[] colorsVivid = new int[]{
            0xFFFF0000,
            0xFFFF8E01,
            0xFF0000FF,
            0xFF00FF00,
            0xFF00FFFF,
            0xFFFFFF00,
            0xFFD274F9,
            0xFFFF00FF,
            0xFFFFFFFF,
    };

    @Override
    public void setAlpha(float value) {
        // Does not call super: the view's own alpha stays as it is, and the value only sets the
        // circle paint's alpha in onDraw.
        alpha = value;
        invalidate();
    }

    public void setEnabledAnimated(ArrayList<Animator> animators, boolean enabled) {
        setEnabled(enabled);
        if (animators != null) {
            // Property animators on View.ALPHA go through this class's setAlpha and getAlpha, so
            // the second animator drives the alpha field, not the real view alpha.
            animators.add(ObjectAnimator.ofFloat(textView, View.ALPHA, enabled ? 1.0f : 0.5f));
            animators.add(ObjectAnimator.ofFloat(this, View.ALPHA, enabled ? 1.0f : 0.5f));
        } else {
            textView.setAlpha(enabled ? 1.0f : 0.5f);
            setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    public float alpha = 1;

    @Override
    public final void onDraw(Canvas canvas) {
        if (drawDivider) {
            // The divider sits on the bottom pixel row, inset 16 dp on the start side.
            canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(16), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(16) : 0), getMeasuredHeight() - 1, ThemeColors.secondaryDividerPaint);
        }

        if (circleColor != 0) {
            circlePaint.setColor(circleColor);
            // Scales 0..1 to 0..255; for example, 0.5 gives 127 because the cast truncates 127.5.
            circlePaint.setAlpha((int) (alpha * 0xFF));
            // The circle has a 12 dp radius, its centre 28 dp in from the end edge and vertically
            // centred.
            canvas.drawCircle(LocaleController.isRTL ? AndroidUtilities.dp(28) : getMeasuredWidth() - AndroidUtilities.dp(28), getMeasuredHeight() / 2f, AndroidUtilities.dp(12), circlePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        // Height is forced to 48 dp whatever the parent asks, plus 1 px when the divider is drawn.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48) + (drawDivider ? 1 : 0), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
