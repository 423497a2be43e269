/*
 * A ScrollView whose drawing, measuring and scroll-to-child behaviour is switched per mode, each
 * mode reaching into fields of its target. Mode 4 draws edge shadows taken from a dialog, modes 0
 * and 1 reshape measurement, and modes 2 and 3 adjust or suppress requests to bring a child
 * rectangle into view. Modes without a case keep plain ScrollView behaviour.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mimezo.chatui.InputSheet;
import com.mimezo.chatui.ShareSheet;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.wrappers.Context2;

/**
 * Behaviour depends on mode, and target must match it: 0 PickerLayout, 1 LinearLayout, 2
 * InputSheet, 3 ShareSheet, 4 AlertDialog.
 */
public final class ModeScrollView extends ScrollView {
    public final int mode;
    public final Object target;

    public ModeScrollView(Object object, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = object;
    }

    /**
     * Fixes mode 1 and applies the scrollbar style through the defStyleRes argument.
     */
    public ModeScrollView(Context2 context, LinearLayout layout) {
        super(context, null, 0, R.style.scrollbarShapeStyle);
        this.mode = 1;
        this.target = layout;
    }

    @Override
    public boolean drawChild(Canvas canvas, View view, long drawingTime) {
        switch (this.mode) {
            default: {
                return super.drawChild(canvas, view, drawingTime);
            }
            case 4:
        }
        // The child is drawn first so the shadows land on top of it.
        boolean drawn = super.drawChild(canvas, view, drawingTime);
        AlertDialog alertDialogBuilder = (AlertDialog) this.target;
        if (alertDialogBuilder.shadowDrawables[0].getPaint().getAlpha() != 0) {
            // Canvas coordinates include the scroll, so the bounds are offset by getScrollY to pin
            // a 1dp strip to the visible top. With scrollY 300 and dp(1) equal to 3, the strip
            // spans y 300 to 303.
            alertDialogBuilder.shadowDrawables[0].setBounds(0, this.getScrollY(), this.getMeasuredWidth(), this.getScrollY() + AndroidUtilities.dp(1.0f));
            alertDialogBuilder.shadowDrawables[0].draw(canvas);
        }
        if (alertDialogBuilder.shadowDrawables[1].getPaint().getAlpha() != 0) {
            // The same strip is pinned to the visible bottom: with scrollY 300, height 800 and
            // dp(1) of 3, it spans y 1097 to 1100. Each shadow is skipped while its paint alpha is
            // 0.
            alertDialogBuilder.shadowDrawables[1].setBounds(0, this.getScrollY() + this.getMeasuredHeight() - AndroidUtilities.dp(1.0f), this.getMeasuredWidth(), this.getScrollY() + this.getMeasuredHeight());
            alertDialogBuilder.shadowDrawables[1].draw(canvas);
        }
        return drawn;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            default: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            case 1: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Keeps the measured height but takes the width the target layout last measured
                // to.
                this.setMeasuredDimension(((LinearLayout) this.target).getMeasuredWidth(), this.getMeasuredHeight());
                return;
            }
            case 0:
        }
        PickerLayout pickerLayout = (PickerLayout) this.target;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A phone whose available height does not exceed its width is held to 56dp, and anything
        // else to 144dp. The value is stored on the picker layout.
        if (!AndroidUtilities.isTablet() && height <= width) {
            pickerLayout.maxHeight = AndroidUtilities.dp(56.0f);
        } else {
            pickerLayout.maxHeight = AndroidUtilities.dp(144.0f);
        }
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the content may come out shorter than the
        // cap.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(pickerLayout.maxHeight, Integer.MIN_VALUE));
    }

    @Override
    public boolean requestChildRectangleOnScreen(View view, Rect rect, boolean immediate) {
        switch (this.mode) {
            default: {
                return super.requestChildRectangleOnScreen(view, rect, immediate);
            }
            case 3: {
                ShareSheet shareSheet = (ShareSheet) this.target;
                // A set flag cancels exactly one request: it is cleared and false is returned
                // without scrolling.
                if (shareSheet.skipScrollRequest) {
                    shareSheet.skipScrollRequest = false;
                    return false;
                }
                // The rectangle arrives in the child's coordinates, and this moves it into this
                // view's content coordinates before the sheet offset is applied.
                rect.offset(view.getLeft() - view.getScrollX(), view.getTop() - view.getScrollY());
                rect.top = ByteArrayFormatter.adjust(20.0f, shareSheet.offsetY, rect.top);
                rect.bottom = ByteArrayFormatter.adjust(50.0f, shareSheet.offsetY, rect.bottom);
                return super.requestChildRectangleOnScreen(view, rect, immediate);
            }
            case 2:
        }
        // Mode 2 follows the same steps as mode 3, but against an InputSheet.
        InputSheet inputSheet = (InputSheet) this.target;
        if (inputSheet.skipScrollRequest) {
            inputSheet.skipScrollRequest = false;
            return false;
        }
        rect.offset(view.getLeft() - view.getScrollX(), view.getTop() - view.getScrollY());
        rect.top = ByteArrayFormatter.adjust(20.0f, inputSheet.offsetY, rect.top);
        rect.bottom = ByteArrayFormatter.adjust(50.0f, inputSheet.offsetY, rect.bottom);
        return super.requestChildRectangleOnScreen(view, rect, immediate);
    }
}
