/*
 * A FrameLayout whose measuring, layout, drawing, touch and accessibility behaviour all branch on
 * the mode fixed at construction. Each override switches on mode and falls back to plain
 * FrameLayout behaviour for any value it doesn't list. The modes cover fixed-height rows, a
 * wrapping flow of children, a tag-driven button bar that shrinks one button when the row
 * overflows, divider lines, and a top drawable over a filled background. One mode draws a grid
 * overlay over the children, reading its settings from SharedConfig and keeping its two paints in
 * static DividerPaints fields, so every instance shares them.
 */
package com.mimezo.ui2;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.Components.LayoutHelper;
import android.app.Activity;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DividerPaints;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Configurable {@link FrameLayout}.
 *
 * The {@code mode} field selects one of the layout's specialized
 * {@code onMeasure}/{@code onLayout}/{@code onDraw} variants.
 */
public final class ModeFrameLayout extends FrameLayout {
    /**
     * Set once by a constructor and never changed. Values 9 and 15, used by the fixed
     * constructors, match no case and so behave like a plain FrameLayout.
     */
    public final int mode;

    @Override // android.view.View
    public boolean hasOverlappingRendering() {
        switch (this.mode) {
            // Mode 4 declares no overlapping content, so the framework can apply alpha without an
            // offscreen layer.
            case 4:
                return false;
            default:
                return super.hasOverlappingRendering();
        }
    }

    @Override // android.view.View
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 2:
                super.onInitializeAccessibilityNodeInfo(info);
                // Mode 2 is announced as a button. Mode 23 is announced as a checkable radio
                // button, though no checked state is set here.
                info.setClassName("android.widget.Button");
                return;
            case 23:
                super.onInitializeAccessibilityNodeInfo(info);
                info.setClassName("android.widget.RadioButton");
                info.setCheckable(true);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(info);
                return;
        }
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (this.mode) {
            case 1:
                // On every intercept pass, mode 1 asks its ancestors not to intercept, so the
                // current gesture stays with this layout and its children.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onInterceptTouchEvent(event);
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        switch (this.mode) {
            // Returning false leaves touches that reach mode 3 unconsumed, so they fall back to
            // the parent.
            case 3:
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 5:
                // Width becomes an AT_MOST cap of the smaller of 300dp and the offered width minus
                // 32dp. For example, at density 3 with 1080px offered: min(900, 984) = 900px.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(Math.min(AndroidUtilities.dp(300.0f), View.MeasureSpec.getSize(widthMeasureSpec) - AndroidUtilities.dp(32.0f)), Integer.MIN_VALUE), heightMeasureSpec);
                return;
            case 6:
                // The height is exactly 48dp plus one pixel, and onDraw draws this mode's divider
                // at 40dp.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48.0f) + 1, 1073741824));
                return;
            case 7:
                // Flow layout: super measures the children first, then the rows are simulated with
                // the same wrapping rule that onLayout uses, to find the total height.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824), heightMeasureSpec);
                int count = getChildCount();
                int maxWidth = 0;
                int currentWidth = 0;
                int currentHeight = 0;
                for (int a = 0; a < count; a++) {
                    if (getChildAt(a).getVisibility() != 8) {
                        // A visible child that would pass the width starts a new row, and the row
                        // advance is 10dp plus this child's own height. Each child adds its width
                        // plus 16dp of spacing. Example with dp(x)=x, width 300 and three 120x40
                        // children: x goes 0 to 136 to 272, the third overflows (392 > 300), the
                        // height offset becomes 50 and the final height is 50 + 40 = 90.
                        if (getChildAt(a).getMeasuredWidth() + currentWidth > View.MeasureSpec.getSize(widthMeasureSpec)) {
                            currentWidth = 0;
                            currentHeight += AndroidUtilities.dp(10.0f) + getChildAt(a).getMeasuredHeight();
                        }
                        currentWidth += AndroidUtilities.dp(16.0f) + getChildAt(a).getMeasuredWidth();
                        // Despite its name, maxWidth holds the bottom edge of the last visible
                        // child, which becomes the measured height. With no visible children it
                        // stays 0.
                        maxWidth = currentHeight + getChildAt(a).getMeasuredHeight();
                    }
                }
                setMeasuredDimension(getMeasuredWidth(), maxWidth);
                return;
            case 8:
                // The offered height plus 36dp is forced as an exact height; the local named width
                // holds that height.
                int width = View.MeasureSpec.getSize(heightMeasureSpec);
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width + AndroidUtilities.dp(36.0f), 1073741824));
                return;
            case 13:
                // The exact height is the offered height reduced by 56dp.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec) - AndroidUtilities.dp(56.0f), 1073741824));
                return;
            case 19:
                // Mode 19 uses the exact offered width and a fixed 60dp height; mode 23 below does
                // the same with 40dp.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(60.0f), 1073741824));
                return;
            case 21:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Button bar: only TextView children that carry a tag count toward the row width,
                // which is compared with the inner width between the paddings.
                int parentWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
                int childCount = getChildCount();
                int childrenWidth = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    if ((child instanceof TextView) && child.getTag() != null) {
                        childrenWidth += child.getMeasuredWidth();
                    }
                }
                if (childrenWidth > parentWidth) {
                    View cancelButton = findViewWithTag(-2);
                    View okButton = findViewWithTag(-3);
                    // Shrinking needs both the tag -2 and tag -3 children. If either is missing,
                    // the overflowing row is left as measured.
                    if (cancelButton == null || okButton == null) {
                        return;
                    }
                    // The wider of the two takes the whole overflow, and a tie shrinks the -2
                    // child. Example: inner width 600 and tagged widths 250 + 200 + 220 = 670 give
                    // an overflow of 70; with -2 at 200 and -3 at 220, the -3 child is remeasured
                    // to 150.
                    if (cancelButton.getMeasuredWidth() < okButton.getMeasuredWidth()) {
                        okButton.measure(View.MeasureSpec.makeMeasureSpec(okButton.getMeasuredWidth() - (childrenWidth - parentWidth), 1073741824), View.MeasureSpec.makeMeasureSpec(okButton.getMeasuredHeight(), 1073741824));
                        return;
                    } else {
                        cancelButton.measure(View.MeasureSpec.makeMeasureSpec(cancelButton.getMeasuredWidth() - (childrenWidth - parentWidth), 1073741824), View.MeasureSpec.makeMeasureSpec(cancelButton.getMeasuredHeight(), 1073741824));
                        return;
                    }
                }
                return;
            case 23:
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(40.0f), 1073741824));
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (this.mode) {
            // Replays onMeasure's wrapping rule against this layout's measured width, placing
            // children from the top-left corner without padding, so the measured height and the
            // placement agree.
            case 7:
                int offsetX = 0;
                int offsetY = 0;
                int count = getChildCount();
                for (int a = 0; a < count; a++) {
                    if (getChildAt(a).getVisibility() != 8) {
                        if (getChildAt(a).getMeasuredWidth() + offsetX > getMeasuredWidth()) {
                            offsetX = 0;
                            offsetY += AndroidUtilities.dp(10.0f) + getChildAt(a).getMeasuredHeight();
                        }
                        getChildAt(a).layout(offsetX, offsetY, offsetX + getChildAt(a).getMeasuredWidth(), offsetY + getChildAt(a).getMeasuredHeight());
                        offsetX += AndroidUtilities.dp(16.0f) + getChildAt(a).getMeasuredWidth();
                    }
                }
                return;
            case 16:
                // Every child must carry an Integer tag, because the tag is cast and unboxed. Tag
                // -1 goes to the right padding edge and every other tag to the left, all at the
                // top padding.
                int count2 = getChildCount();
                int width = right - left;
                for (int a2 = 0; a2 < count2; a2++) {
                    View child = getChildAt(a2);
                    if (((Integer) child.getTag()).intValue() == -1) {
                        child.layout((width - getPaddingRight()) - child.getMeasuredWidth(), getPaddingTop(), width - getPaddingRight(), getPaddingTop() + child.getMeasuredHeight());
                    } else if (((Integer) child.getTag()).intValue() == -2) {
                        child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                    } else {
                        child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                    }
                }
                return;
            case 21:
                View cancelButton = null;
                int childCount = getChildCount();
                // Tag -1 sits at the end edge (right, or left in RTL), tag -2 sits beside it with
                // 8dp between, and tag -3 takes the opposite edge. Children with any other tag are
                // not positioned here.
                int width2 = right - left;
                for (int a3 = 0; a3 < childCount; a3++) {
                    View child2 = getChildAt(a3);
                    Integer tag = (Integer) child2.getTag();
                    if (tag == null) {
                        // Untagged children are centered over the tag -1 child
                        int l = 0;
                        int t = 0;
                        // The -1 child is known only once the loop has reached it in child order.
                        // An untagged or -2 child placed before it gets no offset, so an untagged
                        // one lands at 0,0.
                        if (cancelButton != null) {
                            l = cancelButton.getLeft() + (cancelButton.getMeasuredWidth() - child2.getMeasuredWidth()) / 2;
                            t = cancelButton.getTop() + (cancelButton.getMeasuredHeight() - child2.getMeasuredHeight()) / 2;
                        }
                        child2.layout(l, t, l + child2.getMeasuredWidth(), t + child2.getMeasuredHeight());
                    } else if (tag.intValue() == -1) {
                        if (LocaleController.isRTL) {
                            child2.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child2.getMeasuredWidth(), getPaddingTop() + child2.getMeasuredHeight());
                        } else {
                            child2.layout((width2 - getPaddingRight()) - child2.getMeasuredWidth(), getPaddingTop(), width2 - getPaddingRight(), getPaddingTop() + child2.getMeasuredHeight());
                        }
                        cancelButton = child2;
                    } else if (tag.intValue() == -2) {
                        if (LocaleController.isRTL) {
                            int x = getPaddingLeft();
                            if (cancelButton != null) {
                                x += cancelButton.getMeasuredWidth() + AndroidUtilities.dp(8.0f);
                            }
                            child2.layout(x, getPaddingTop(), x + child2.getMeasuredWidth(), getPaddingTop() + child2.getMeasuredHeight());
                        } else {
                            int x2 = (width2 - getPaddingRight()) - child2.getMeasuredWidth();
                            if (cancelButton != null) {
                                x2 -= cancelButton.getMeasuredWidth() + AndroidUtilities.dp(8.0f);
                            }
                            child2.layout(x2, getPaddingTop(), x2 + child2.getMeasuredWidth(), getPaddingTop() + child2.getMeasuredHeight());
                        }
                    } else if (tag.intValue() == -3) {
                        if (LocaleController.isRTL) {
                            child2.layout((width2 - getPaddingRight()) - child2.getMeasuredWidth(), getPaddingTop(), width2 - getPaddingRight(), getPaddingTop() + child2.getMeasuredHeight());
                        } else {
                            child2.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child2.getMeasuredWidth(), getPaddingTop() + child2.getMeasuredHeight());
                        }
                    }
                }
                return;
            default:
                super.onLayout(changed, left, top, right, bottom);
                return;
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // The framework calls onDraw on a ViewGroup only when it isn't flagged will-not-draw,
        // which a FrameLayout is by default until something such as a background is set.
        switch (this.mode) {
            case 6:
                // Modes 6, 10 and 11 draw only a divider with the shared theme paint. Mode 6 draws
                // it at 40dp, mode 10 across the vertical middle, and mode 11 as a top band
                // AndroidUtilities.dividerHeight() tall.
                canvas.drawLine(0.0f, AndroidUtilities.dp(40.0f), getMeasuredWidth(), AndroidUtilities.dp(40.0f), ThemeColors.dividerPaint);
                return;
            case 10:
                canvas.drawLine(0.0f, getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, ThemeColors.dividerPaint);
                return;
            case 11:
                canvas.drawRect(0.0f, 0.0f, getMeasuredWidth(), AndroidUtilities.dividerHeight(), ThemeColors.dividerPaint);
                return;
            case 17:
                // Modes 17 and 18 draw the same thing: the compose drawable across the top at its
                // intrinsic height, then backgroundPaint filling from there to the bottom.
                int height = ThemeColors.ComposeBackgroundDrawable.getIntrinsicHeight();
                ThemeColors.ComposeBackgroundDrawable.setBounds(0, 0, getMeasuredWidth(), height);
                ThemeColors.ComposeBackgroundDrawable.draw(canvas);
                canvas.drawRect(0.0f, height, getMeasuredWidth(), getMeasuredHeight(), ThemeColors.backgroundPaint);
                return;
            case 18:
                int h = ThemeColors.ComposeBackgroundDrawable.getIntrinsicHeight();
                ThemeColors.ComposeBackgroundDrawable.setBounds(0, 0, getMeasuredWidth(), h);
                ThemeColors.ComposeBackgroundDrawable.draw(canvas);
                canvas.drawRect(0.0f, h, getMeasuredWidth(), getMeasuredHeight(), ThemeColors.backgroundPaint);
                return;
            case 20:
                super.onDraw(canvas);
                // Mode 20 keeps the default drawing and adds a one-pixel line along the top.
                canvas.drawRect(0.0f, 0.0f, getMeasuredWidth(), 1.0f, ThemeColors.dividerPaint);
                return;
            default:
                super.onDraw(canvas);
                return;
        }
    }

    @Override // android.view.View, android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        switch (this.mode) {
            case 14:
                // The children are drawn first so that the grid lies over them.
                super.dispatchDraw(canvas);
                // Grid overlay: major and minor lines every N steps
                if (SharedConfig.majorStep != 0 || SharedConfig.minorStep != 0) {
                    float lineWidth = AndroidUtilities.lineWidth;
                    int width = canvas.getWidth();
                    int height = canvas.getHeight();
                    // Nothing is drawn unless the canvas has a size and the grid unit lineWidth is
                    // positive, which also guards the divisions below.
                    if (width > 0 && height > 0 && lineWidth > 0.0f) {
                        // The paints are created once and kept in static fields shared by all
                        // instances. Stroke width is fixed at creation, but colors are reset on
                        // every draw so a theme switch takes effect.
                        if (DividerPaints.majorPaint == null) {
                            DividerPaints.majorPaint = new Paint();
                            DividerPaints.majorPaint.setStyle(Paint.Style.STROKE);
                            DividerPaints.majorPaint.setStrokeWidth(lineWidth);
                        }
                        if (ThemeColors.isDark()) {
                            DividerPaints.majorPaint.setColor(AndroidUtilities.withAlpha(-65536, 0.4f));
                        } else {
                            DividerPaints.majorPaint.setColor(AndroidUtilities.withAlpha(-256, 0.4f));
                        }
                        if (DividerPaints.minorPaint == null) {
                            DividerPaints.minorPaint = new Paint();
                            DividerPaints.minorPaint.setStyle(Paint.Style.STROKE);
                            DividerPaints.minorPaint.setStrokeWidth(lineWidth / 2.0f);
                        }
                        if (ThemeColors.isDark()) {
                            DividerPaints.minorPaint.setColor(AndroidUtilities.withAlpha(-16777216, 0.2f));
                        } else {
                            DividerPaints.minorPaint.setColor(AndroidUtilities.withAlpha(-1, 0.2f));
                        }
                        boolean flipVertically = SharedConfig.flipVertical;
                        boolean flipHorizontally = SharedConfig.flipHorizontal;
                        int offset = 0;
                        // Unless skipFirstLine is set, horizontal lines start below a header
                        // measured in whole grid units: offset = ceil(headerHeight / lineWidth).
                        if (!SharedConfig.skipFirstLine) {
                            offset = (int) Math.ceil(AndroidUtilities.headerHeight / AndroidUtilities.lineWidth);
                        }
                        // verticalLines counts the grid units down the canvas, and the
                        // horizontal-line loop stops offset units early so its lines begin after
                        // the header.
                        int verticalLines = (int) Math.ceil(height / AndroidUtilities.lineWidth);
                        int verticalLines2 = verticalLines - offset;
                        for (int a = 1; a < width / lineWidth; a++) {
                            Paint paint = null;
                            if (SharedConfig.majorStep > 0 && a % SharedConfig.majorStep == 0) {
                                paint = DividerPaints.majorPaint;
                            } else if (SharedConfig.minorStep > 0 && a % SharedConfig.minorStep == 0) {
                                paint = DividerPaints.minorPaint;
                            }
                            if (paint != null) {
                                // A horizontal flip mirrors x from the right edge. Vertical lines
                                // run from the header offset down to the bottom.
                                float x = flipHorizontally ? width - AndroidUtilities.snapToPixel(a) : AndroidUtilities.snapToPixel(a);
                                canvas.drawLine(x, AndroidUtilities.snapToPixel(offset), x, height, paint);
                            }
                        }
                        for (int a2 = 1; a2 < verticalLines2; a2++) {
                            Paint paint2 = null;
                            if (SharedConfig.majorStep > 0 && a2 % SharedConfig.majorStep == 0) {
                                paint2 = DividerPaints.majorPaint;
                            } else if (SharedConfig.minorStep > 0 && a2 % SharedConfig.minorStep == 0) {
                                paint2 = DividerPaints.minorPaint;
                            }
                            if (paint2 != null) {
                                // A vertical flip counts down from verticalLines at the bottom
                                // instead of counting up from offset.
                                float y = flipVertically ? AndroidUtilities.snapToPixel(verticalLines - a2) : AndroidUtilities.snapToPixel(offset + a2);
                                canvas.drawLine(0.0f, y, width, y, paint2);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                super.dispatchDraw(canvas);
                return;
        }
    }

    public ModeFrameLayout(Context context) {
        super(context);
        // Mode 9 has no case in any switch, so this is a plain FrameLayout: full parent width (-1
        // is MATCH_PARENT), 20dp tall, with a solid background color.
        this.mode = 9;
        int height = DensityUtils.dpToPxInt(20);
        setLayoutParams(new FrameLayout.LayoutParams(-1, height));
        setBackgroundColor(-3355444);
    }

    public ModeFrameLayout(android.content.Context context, int i) {
        super(context);
        // Any mode value is accepted; values without a case simply take the default branches.
        this.mode = i;
    }

    public ModeFrameLayout(Activity context, int iconRes, String label, Theme theme) {
        super(context);
        // Mode 15 also falls through to the defaults, and this constructor builds the content
        // itself. It sets 12dp vertical padding, puts a 24dp icon at the start edge with an 8dp
        // margin, and adds a label that fills the width after a 48dp start margin so it clears the
        // icon.
        this.mode = 15;
        setPadding(0, AndroidUtilities.dp(12.0f), 0, AndroidUtilities.dp(12.0f));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(iconRes);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // The icon and the label are both tinted with the theme's app_onSurfaceVariant color, and
        // every start-side margin and gravity swaps sides for RTL.
        imageView.setColorFilter(new PorterDuffColorFilter(ThemeColors.themeColor(theme, "app_onSurfaceVariant"), PorterDuff.Mode.MULTIPLY));
        addView(imageView, LayoutHelper.createFrame(24, 24.0f, (LocaleController.isRTL ? 5 : 3) | 16, LocaleController.isRTL ? 0.0f : 8.0f, 0.0f, LocaleController.isRTL ? 8.0f : 0.0f, 0.0f));
        TextView textView = new TextView(context);
        textView.setTextColor(ThemeColors.themeColor(theme, "app_onSurfaceVariant"));
        textView.setTextSize(1, 14.0f);
        // Gravity 5 and 3 are right and left, chosen to follow the reading direction.
        textView.setGravity(LocaleController.isRTL ? 5 : 3);
        textView.setText(label);
        addView(textView, LayoutHelper.createFrame(-1, -2.0f, 23, LocaleController.isRTL ? 0.0f : 48.0f, 0.0f, LocaleController.isRTL ? 48.0f : 0.0f, 0.0f));
    }
}
