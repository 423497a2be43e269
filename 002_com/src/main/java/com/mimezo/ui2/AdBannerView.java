/*
 * Builds a fixed-height banner row with a vertical text column and a close button laid over its
 * end edge. The text column holds a title row (title and a small label) above a single-line body.
 * The order of title and label, and the gravity of text and button, follow LocaleController.isRTL
 * as read during construction, so later direction changes are not applied. applyTheme colours
 * every part from the final theme field; it runs at the end of the constructor and can run again
 * after a theme change. onMeasure forces the height from computeHeight, and onDraw places a
 * divider inside that height.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.ActionClickListener;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;

/**
 * Ad banner row: a title with an "Ad" label, a one-line body text and a
 * close button that starts out hidden. A 1 px divider is drawn at the bottom.
 */
public final class AdBannerView extends FrameLayout {

    public final Theme theme;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView adLabel;
    public final ImageView closeButton;
    public final LinearLayout textContainer;

    /** Cached pixel height of a single banner. */
    public int cachedHeight;

    public AdBannerView(Context context, Theme theme) {
        super(context);
        this.theme = theme;

        // FrameLayout skips onDraw by default, and the bottom divider is painted there, so drawing
        // must stay enabled.
        setWillNotDraw(false);
        setPadding(AndroidUtilities.dp(9.0f), AndroidUtilities.dp(8.0f), AndroidUtilities.dp(9.0f), AndroidUtilities.dp(8.0f));

        // ── text column ───────────────────────────────────────────────────
        textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // Reserves 24dp at the end edge (right in LTR, left in RTL) so title and body text never
        // run under the close button laid over that edge.
        textContainer.setPadding(LocaleController.isRTL ? AndroidUtilities.dp(24.0f) : 0, 0, LocaleController.isRTL ? 0 : AndroidUtilities.dp(24.0f), 0);

        // "Ad" label
        adLabel = new TextView(context);
        adLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        adLabel.setText("Ad");
        adLabel.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        adLabel.setIncludeFontPadding(false);
        adLabel.setPadding(AndroidUtilities.dp(6.0f), AndroidUtilities.dp(4.0f), AndroidUtilities.dp(6.0f), AndroidUtilities.dp(4.0f));

        // Title row
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);

        titleView = new TextView(context);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setSingleLine();

        if (LocaleController.isRTL) {
            // A horizontal LinearLayout lays its children out left to right, so the two branches
            // swap the add order; in both, the label follows the title in reading order.
            titleRow.addView(adLabel, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
            titleRow.addView(titleView, LayoutHelper.createLinearMargins(0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        } else {
            titleRow.addView(titleView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
            titleRow.addView(adLabel, LayoutHelper.createLinearMargins(0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        }
        // Pins the title row to the top start corner of the column, matching the body's gravity
        // below.
        textContainer.addView(titleRow, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)));

        // Body text
        bodyView = new TextView(context);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        bodyView.setMaxLines(1);
        bodyView.setEllipsize(TextUtils.TruncateAt.END);
        // Fixes the body line height at 20dp, so the one-line body keeps a constant height
        // whatever the font metrics.
        TextViewUtils.setLineHeight(bodyView, AndroidUtilities.dp(20));
        bodyView.setGravity(Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
        // Text alignment follows the gravity set above rather than the text's own direction, so
        // mixed-direction text still aligns to the layout's start edge.
        bodyView.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        bodyView.setLetterSpacing(0.025f);
        textContainer.addView(bodyView, LayoutHelper.createLinear(0, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)));

        // Panel
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(textContainer, LayoutHelper.createFrame(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL, 7, 0, 7, 0));
        addView(panel, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // ── close button (overlaid at the end edge) ───────────────────────
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.drawable.ic_close_white);
        closeButton.setPadding(AndroidUtilities.dp(6.0f), AndroidUtilities.dp(6.0f), AndroidUtilities.dp(6.0f), AndroidUtilities.dp(6.0f));

        // The button sits at the end edge, vertically centred, with a negative end margin that
        // pushes it into the row's 9dp padding.
        LayoutParams closeLp = LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL,
                LocaleController.isRTL ? -8 : 0, 0, LocaleController.isRTL ? 0 : -8, 0);
        addView(closeButton, closeLp);
        // GONE, so the button takes no space and gets no touches until a caller shows it.
        closeButton.setVisibility(GONE);

        // Without this the part of the close button pushed into the padding would be clipped.
        setClipToPadding(false);
        // Must run last, because it sets colours on every child view created above.
        applyTheme();
    }

    // ── helpers ────────────────────────────────────────────────────────────

    /** Returns the pixel height of the banner, or 0 while it is not visible. */
    public final int computeHeight() {
        // INVISIBLE and GONE both count as no height, so a hidden banner collapses to 0.
        if (getVisibility() == VISIBLE) {
            // Filled lazily: 57dp plus one pixel for the divider, e.g. 114 + 1 = 115 px at density
            // 2. A 0 written back by onMeasure while hidden forces this recomputation on the next
            // visible pass.
            if (cachedHeight <= 0) {
                cachedHeight = AndroidUtilities.dp(57.0f) + 1;
            }
            return cachedHeight;
        }
        return 0;
    }

    public final void applyTheme() {
        Theme theme = this.theme;
        int onBg = ThemeColors.getColor(theme, "app_onBackground");
        titleView.setTextColor(onBg);
        // Body text and close icon share the on-background colour at half opacity; the icon is
        // tinted with SRC_IN, so only its shape takes the colour.
        bodyView.setTextColor(AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onBackground"), 0.5f));
        closeButton.setColorFilter(AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onBackground"), 0.5f), PorterDuff.Mode.SRC_IN);
        // Selector for the close button: 8dp corner radius, 0 as its first colour, and the blended
        // pressed colour for the other two states.
        int closePressedColor = ColorSchemeUtils.blendOnPrimaryContainer(ThemeColors.getColor(theme, "app_background"), theme);
        closeButton.setBackground(ThemeColors.createSelectorDrawable(AndroidUtilities.dp(8.0f),
                0, closePressedColor, closePressedColor));

        int bgColor = ThemeColors.getColor(theme, "app_background");
        int bgPressedColor = ColorSchemeUtils.blendOnPrimaryContainer(ThemeColors.getColor(theme, "app_background"), theme);
        // The row's own selector has square corners, the plain background colour first and the
        // blended colour for the other two states.
        setBackground(ThemeColors.createSelectorDrawable(0,
                bgColor,
                bgPressedColor,
                bgPressedColor));

        adLabel.setTextColor(ThemeColors.getColor(theme, "app_secondary"));
        // The label gets a 16dp rounded background with the same surface colour in every state, so
        // it does not change when pressed.
        int labelDp = AndroidUtilities.dp(16.0f);
        int labelColor = ThemeColors.getColor(theme, "app_surface1");
        int labelPressedColor = ThemeColors.getColor(theme, "app_surface1");
        adLabel.setBackground(ThemeColors.createSelectorDrawable(labelDp,
                labelColor, labelPressedColor, labelPressedColor));
    }

    // ── drawing ────────────────────────────────────────────────────────────

    @Override
    public final void onDraw(Canvas canvas) {
        // The divider below is drawn at y = height − 1, inside the extra pixel computeHeight adds;
        // at height 115 it lands on row 114, over the background and children.
        super.onDraw(canvas);
        // 1 px divider at bottom
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1,
                ThemeColors.dividerPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec size of 0, as with UNSPECIFIED, falls back to the display width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width <= 0) width = AndroidUtilities.displaySize.x;
        // Removes the 9dp side paddings, e.g. 1080 − 36 = 1044 px at density 2, so the text column
        // gets exactly the inner width.
        width -= getPaddingLeft() + getPaddingRight();

        // The text column may be as tall as the display, but this does not affect the row's own
        // height, which is forced below.
        int textHeight = MeasureSpec.makeMeasureSpec(AndroidUtilities.displaySize.y, MeasureSpec.AT_MOST);
        textContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), textHeight);

        // Stores the result back into cachedHeight, so a hidden banner leaves 0 there, and an
        // exact height of 0 while not VISIBLE.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(cachedHeight = computeHeight(), MeasureSpec.EXACTLY));
    }

    // ── touch handling ─────────────────────────────────────────────────────

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While alpha is below 0.5, such as mid-fade, touches are not consumed and fall through to
        // views underneath.
        return getAlpha() >= 0.5f && super.onTouchEvent(event);
    }

    @Override
    public final void setOnClickListener(android.view.View.OnClickListener listener) {
        // Every listener passes through ActionClickListener with this view and 6; a null argument
        // still installs a wrapper.
        super.setOnClickListener(new ActionClickListener(this, 6, listener));
    }
}
