/*
 * Implements a single FrameLayout that plays several unrelated roles, chosen by an integer mode
 * fixed at construction: a canvas of positioned image and text elements (0), a sheet dialog
 * container (1), an icon-over-label tab (2), an icon-over-chip tab (3), a bottom sheet container
 * whose translation moves sibling views (4), a drawn chat-list layout preview option (5), and rows
 * with a bottom divider (6 and 7). Each constructor stores its collaborators in content, secondary
 * and primary, and every overridden View callback switches on mode to cast them back.
 * Mode-specific public methods therefore expect the objects that their mode's constructor stored.
 * The selected flag is reused per mode: as a guard that suppresses requestLayout while measuring
 * in modes 0 and 1, as the expanded choice in mode 5, as the divider switch in modes 6 and 7, and
 * as the highlighted state in the tab modes.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.app.Context2;
import com.mimezo.chatui.BottomPanel;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.clicks.ChatTextView;
import com.mimezo.clicks.HeaderMetrics;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.ChipView;
import com.mimezo.editor.TextEditField;
import com.mimezo.effects.ImageTransform;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.layout.LayoutHelper;
import com.mimezo.maps.MapProjection;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.messenger.R;
import com.mimezo.schema.TypedObject3;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.LayoutUtils;
import com.mimezo.tasks2.Analytics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tasks2.ElementData;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.GridSettings;
import com.mimezo.theming.ResourceHost;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui2.InvalidateForwardingView;

import java.util.ArrayList;

/**
 * Frame layout whose behaviour is chosen by {@code mode}; the untyped fields hold
 * different objects depending on that mode.
 */
public final class ModeFrameLayout
extends FrameLayout
implements ResourceHost {
    /**
     * Fixed behaviour selector. Every overridden callback switches on it, and any value without a
     * case falls through to plain FrameLayout behaviour.
     */
    public final int mode;
    /**
     * Read as a BitmapDrawable in mode 0, the SheetDialog in mode 1, the Theme in mode 2, the
     * ChipView in mode 3, the BottomSheetLayout in mode 4, the TextPaint in mode 5, the
     * CheckIndicator in mode 6 and the trailing ImageView in mode 7.
     */
    public Object content;
    /**
     * Read as the ElementData list in mode 0, the item Context in mode 1, the ChatTextView label
     * in mode 2, the icon ImageView in mode 3, a scratch RectF in mode 5 and the subtitle TextView
     * in mode 7.
     */
    public Object secondary;
    /**
     * Read as a scratch RectF in mode 1, the HighlightView icon in mode 2, the Theme returned by
     * getTheme in mode 3, the check indicator in mode 5 and the title TextView in mode 7.
     */
    public Object primary;
    /**
     * Meaning depends on mode: a reentrancy guard during measuring in modes 0 and 1, expanded in
     * mode 5, divider shown in modes 6 and 7, and highlighted in the tab modes.
     */
    public boolean selected;

    public ModeFrameLayout(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public void addHiddenView(SecondaryPanel view, FrameLayout.LayoutParams layoutParams) {
        // Only the first panel is kept; later calls are ignored, so the panel cannot be swapped
        // once set. It starts GONE (8) until setSecondaryShown(true) reveals it.
        if ((SecondaryPanel) this.secondary == null) {
            this.secondary = view;
            view.setVisibility(8);
            this.addView(view, layoutParams);
        }
    }

    public void addPrimaryView(FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams) {
        // Same first-call-wins rule as addHiddenView. This frame stays VISIBLE and is the one that
        // setSecondaryShown hides.
        if ((FrameLayout) this.primary == null) {
            this.primary = frameLayout;
            this.addView(frameLayout, layoutParams);
        }
    }

    public void updateSelection(boolean selected) {
        // Returning early on an unchanged state avoids rebuilding the background drawable and
        // color filters on every call.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        String backgroundKey;
        if (selected) {
            backgroundKey = "app_secondaryContainer";
        } else {
            backgroundKey = "app_surface1";
        }
        // Icon and label share one color: onSurface when highlighted and outline otherwise. The
        // color goes through resolveColor, so in mode 2 theme overrides take precedence.
        int iconColor = this.resolveColor(selected ? "app_onSurface" : "app_outline");
        int radius = AndroidUtilities.dp(16.0f);
        int backgroundColor = this.resolveColor(backgroundKey);
        // The pressed color is derived from the background key, not the resolved color, and is
        // passed for both of the drawable's extra states.
        int pressedColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, backgroundKey);
        this.setBackground(ThemeColors.createRoundRectDrawable(radius, backgroundColor, pressedColor, pressedColor));
        ((HighlightView) this.primary).getDrawable().setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        ((ChatTextView) this.secondary).applyTextColor(iconColor);
    }

    public void setIconResource(int resId, String text) {
        // A missing drawable leaves the current icon in place, but the label text is still
        // replaced below.
        Drawable drawable = this.getContext().getDrawable(resId);
        if (drawable != null) {
            // The tint is always the unselected outline color, whatever the selected state is; a
            // later updateSelection or refreshColors call retints the icon.
            drawable.setColorFilter(new PorterDuffColorFilter(this.resolveColor("app_outline"), PorterDuff.Mode.SRC_IN));
            ((HighlightView) this.primary).setImageDrawable(drawable);
        }
        ((ChatTextView) this.secondary).updateText(text, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // In mode 0 returning false here means neither this layout nor its children receive any
        // touch. The element canvas is display-only.
        switch (this.mode) {
            case 0:
                return false;
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public Theme getTheme() {
        // Only meaningful in mode 3, where primary holds the Theme passed to the constructor.
        // refreshTheme uses it to blend the pressed color.
        return (Theme) this.primary;
    }

    public void setSecondaryShown(boolean shown) {
        // Here selected means the secondary panel is showing. The two children are toggled in
        // opposite directions, so exactly one of them is VISIBLE (0) and the other GONE (8).
        if (shown != this.selected) {
            this.selected = shown;
            ((FrameLayout) this.primary).setVisibility(shown ? 8 : 0);
            ((SecondaryPanel) this.secondary).setVisibility(!shown ? 8 : 0);
        }
    }

    public void setItems(ArrayList items, boolean autoPlay, boolean applyTransform) {
        // The list becomes the shared state that onMeasure and onLayout read in mode 0. All old
        // child views are dropped before new ones are built for each element.
        this.secondary = items;
        this.removeAllViews();
        if (items != null && !items.isEmpty()) {
            int size = ((ArrayList) this.secondary).size();
            for (int index = 0; index < size; index++) {
                ElementData elementData = (ElementData) ((ArrayList) this.secondary).get(index);
                byte type = elementData.type;
                // Type 0 builds an image cell for the element's document. Type 1 builds a
                // read-only outlined text field.
                if (type == 0) {
                    ContactCellHost cell = new ContactCellHost(this.getContext());
                    ImageReceiver imageReceiver = cell.imageReceiver;
                    // Loading is forced. Animation is enabled only when autoPlay is set, and then
                    // the crossfade is turned off.
                    imageReceiver.forceLoad = true;
                    if (autoPlay) {
                        imageReceiver.animationEnabled = true;
                        imageReceiver.crossfadeEnabled = false;
                        if (applyTransform) {
                            imageReceiver.imageTransform = new ImageTransform(14);
                        }
                    }
                    TypedObject3 thumb = FileUtils.getThumb(elementData.document, 90);
                    imageReceiver.setImage(ChatPayload.forDocument(elementData.document), null,
                            ChatPayload.forThumb(elementData.document, thumb), null, null, 0, "webp",
                            elementData.parentObject, 1);
                    // Flag bit 2 mirrors the image horizontally by negating its X scale around the
                    // view's pivot.
                    if ((elementData.flags & 2) != 0) {
                        cell.setScaleX(-1.0f);
                    }
                    elementData.view = cell;
                } else if (type == 1) {
                    OutlineEditText editText = new OutlineEditText(this.getContext());
                    // Transparent background and 7dp padding on all sides. The text size is given
                    // in raw pixels (unit 0), so elementData.textSize is already in px.
                    editText.setBackgroundColor(0);
                    editText.setPadding(AndroidUtilities.dp(7.0f), AndroidUtilities.dp(7.0f), AndroidUtilities.dp(7.0f),
                            AndroidUtilities.dp(7.0f));
                    editText.setTextSize(0, elementData.textSize);
                    editText.setText(elementData.text);
                    // Bold (style 1) and centered (gravity 17), with text wrapping instead of
                    // horizontal scrolling.
                    editText.setTypeface(null, 1);
                    editText.setGravity(17);
                    editText.setHorizontallyScrolling(false);
                    // IME and input-type flags are set even though the field is disabled just
                    // below, so it shows text but never takes input.
                    editText.setImeOptions(268435456);
                    editText.setFocusableInTouchMode(true);
                    editText.setEnabled(false);
                    editText.setInputType(editText.getInputType() | 16384);
                    editText.setBreakStrategy(0);
                    byte flags = elementData.flags;
                    // Flag bit 1 gives white text on a fill of the element color. Bit 4, checked
                    // only when bit 1 is clear, gives black text inside an outline of that color.
                    // Otherwise the text itself takes the color with a soft dark drop shadow.
                    if ((flags & 1) != 0) {
                        editText.setTextColor(-1);
                        editText.setFillColor(elementData.color);
                        editText.setOutlineColor(0);
                        editText.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    } else if ((flags & 4) != 0) {
                        editText.setTextColor(-16777216);
                        editText.setFillColor(0);
                        editText.setOutlineColor(elementData.color);
                        editText.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    } else {
                        editText.setTextColor(elementData.color);
                        editText.setFillColor(0);
                        editText.setOutlineColor(0);
                        editText.setShadowLayer(5.0f, 0.0f, 1.0f, 1711276032);
                    }
                    elementData.view = editText;
                }
                this.addView(elementData.view);
                // Rotation is stored in radians, with the sign opposite to View rotation. For
                // example, rotation PI/2 gives -90 degrees.
                elementData.view.setRotation((float) (-elementData.rotation / 3.141592653589793 * 180.0));
            }
        }
    }

    public void setTexts(String title, String subtitle, boolean selected, boolean checked) {
        ((TextView) this.primary).setText(title);
        ((TextView) this.secondary).setText(subtitle);
        ((CheckIndicator) this.content).setChecked(checked, false);
        // Only the flag is stored; nothing is redrawn or relaid here. Checked is applied without
        // animation.
        this.selected = selected;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // In mode 4 returning false lets alpha be applied to each child directly instead of
        // through an offscreen layer.
        switch (this.mode) {
            case 4:
                return false;
            default:
                return super.hasOverlappingRendering();
        }
    }

    /**
     * Same color rules as updateSelection, but with no early return and a null check on the icon
     * drawable. That makes it usable from the constructor before any icon is set.
     */
    public void refreshColors() {
        ImageView iconView = (HighlightView) this.primary;
        boolean active = this.selected;
        String backgroundKey;
        if (active) {
            backgroundKey = "app_secondaryContainer";
        } else {
            backgroundKey = "app_surface1";
        }
        int iconColor = this.resolveColor(active ? "app_onSurface" : "app_outline");
        ((ChatTextView) this.secondary).applyTextColor(iconColor);
        if (iconView.getDrawable() != null) {
            iconView.getDrawable().setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        }
        int radius = AndroidUtilities.dp(16.0f);
        int backgroundColor = this.resolveColor(backgroundKey);
        int pressedColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, backgroundKey);
        this.setBackground(ThemeColors.createRoundRectDrawable(radius, backgroundColor, pressedColor, pressedColor));
    }

    @Override
    public void invalidate() {
        // In mode 7 the title TextView is invalidated along with the row, so its text redraws
        // whenever the row does.
        switch (this.mode) {
            case 7:
                super.invalidate();
                ((TextView) this.primary).invalidate();
                return;
            default:
                super.invalidate();
                return;
        }
    }

    /**
     * Mode 3 counterpart of refreshColors. The icon is tinted with MULTIPLY, which keeps its
     * shading, and the chip text takes the same foreground color.
     */
    public void refreshTheme() {
        boolean active = this.selected;
        String backgroundKey = active ? "app_secondaryContainer" : "app_surface1";
        String foregroundKey;
        if (active) {
            foregroundKey = "app_onSurface";
        } else {
            foregroundKey = "app_outline";
        }
        ((ImageView) this.secondary).setColorFilter(new PorterDuffColorFilter(
                com.mimezo.schema.ThemeColors.getColor(this, foregroundKey), PorterDuff.Mode.MULTIPLY));
        ((ChipView) this.content).setTextColor(com.mimezo.schema.ThemeColors.getColor(this, foregroundKey));
        int radius = DensityUtils.dpToPxInt(16);
        int backgroundColor = this.resolveColor(backgroundKey);
        // The pressed color is blended from the resolved background color using the theme that
        // getTheme returns from primary.
        int pressedColor = ColorSchemeUtils.blendOnPrimaryContainer(backgroundColor, this.getTheme());
        this.setBackground(ThemeColors.createRoundRectDrawable(radius, backgroundColor, pressedColor, pressedColor));
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 1: {
                // Mode 1 paints the sheet shadow, a rounded top that flattens as the sheet
                // scrolls, and a tinted bar behind the status bar.
                RectF rect = (RectF) this.primary;
                SheetDialog dialog = (SheetDialog) this.content;
                Drawable shadowDrawable = dialog.shadowDrawable;
                int sidePadding = dialog.backgroundPaddingLeft;
                Paint paint = dialog.backgroundPaint;
                int top = dialog.scrollOffsetY - dialog.contentTopInset;
                int measuredHeight = this.getMeasuredHeight();
                // The bottom edge reaches 30dp past the content plus the navigation bar, so the
                // shadow drawable covers the whole sheet height.
                int bottom = AndroidUtilities.dp(30.0f) + measuredHeight + dialog.contentTopInset
                        + AndroidUtilities.navigationBarHeight;
                float radius = AndroidUtilities.dp(12.0f);
                int topInset = dialog.contentTopInset;
                float cornerProgress;
                // cornerProgress goes from 0 to 1 as the sheet top moves from the screen top to
                // one radius below it. For example, with radius 12dp and top+topInset at 6dp,
                // progress is 1 - 6/12 = 0.5. Negative values clamp to 0.
                if (top + topInset < radius) {
                    cornerProgress = 1.0f - Math.min(1.0f, (radius - top - topInset) / radius);
                } else {
                    cornerProgress = 1.0f;
                }
                int statusBarHeight = AndroidUtilities.statusBarHeight;
                int shadowTop = top + statusBarHeight;
                shadowDrawable.setBounds(0, shadowTop, this.getMeasuredWidth(), bottom - statusBarHeight);
                shadowDrawable.draw(canvas);
                // At full progress the shadow drawable's own rounded corners are used. Below that,
                // a 24dp tall background rect is painted over with a smaller corner radius.
                if (cornerProgress != 1.0f) {
                    paint.setColor(ThemeColors.getColorFor(dialog.resourcesProvider, "app_background"));
                    float rectTop = dialog.contentTopInset + shadowTop;
                    float rectRight = this.getMeasuredWidth() - sidePadding;
                    int rectBottom = dialog.contentTopInset + shadowTop;
                    rect.set(sidePadding, rectTop, rectRight, AndroidUtilities.dp(24.0f) + rectBottom);
                    float cornerRadius = radius * cornerProgress;
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                }
                int backgroundColor = ThemeColors.getColorFor(dialog.resourcesProvider, "app_background");
                // The status bar strip uses the background color at 80% in each channel, with its
                // alpha following the action bar. A hidden action bar leaves the strip invisible.
                paint.setColor(Color.argb((int) (dialog.actionBar.getAlpha() * 255.0f),
                        (int) (Color.red(backgroundColor) * 0.8f), (int) (Color.green(backgroundColor) * 0.8f),
                        (int) (Color.blue(backgroundColor) * 0.8f)));
                canvas.drawRect(sidePadding, 0.0f, this.getMeasuredWidth() - sidePadding,
                        AndroidUtilities.statusBarHeight, paint);
                return;
            }
            case 5: {
                // Mode 5 draws a miniature chat list, a centered label and a selection frame that
                // crossfades with the check indicator.
                Paint textPaint = (TextPaint) this.content;
                int outlineColor = ThemeColors.getColor("app_outline", false);
                int red = Color.red(outlineColor);
                int green = Color.green(outlineColor);
                int blue = Color.blue(outlineColor);
                CheckIndicator checkView = (InvalidateForwardingView) this.primary;
                checkView.setColors(ThemeColors.getColor("app_onSurface", false), ThemeColors.getColor("app_primary", false));
                RectF rect = (RectF) this.secondary;
                rect.set(AndroidUtilities.dp(1.0f), AndroidUtilities.dp(1.0f),
                        this.getMeasuredWidth() - AndroidUtilities.dp(1.0f), AndroidUtilities.dp(88.0f));
                // As the check progress goes from 0 to 1, the 1dp-inset outline fades from opaque
                // to invisible. At the same time the full-size fill rises to alpha 13, a faint
                // tint of the outline color.
                ThemeColors.outlinePaint.setColor(Color.argb((int) ((1.0f - checkView.getProgress()) * 255.0f), red,
                        green, blue));
                canvas.drawRoundRect(rect, AndroidUtilities.dp(8.0f), AndroidUtilities.dp(8.0f), ThemeColors.outlinePaint);
                rect.set(0.0f, 0.0f, this.getMeasuredWidth(), AndroidUtilities.dp(88.0f));
                ThemeColors.fillPaint.setColor(Color.argb((int) (checkView.getProgress() * 13.0f), red, green, blue));
                canvas.drawRoundRect(rect, AndroidUtilities.dp(8.0f), AndroidUtilities.dp(8.0f), ThemeColors.fillPaint);
                boolean expanded = this.selected;
                String key;
                int resId;
                // selected here holds the expanded flag from the constructor. It picks both the
                // label and the number of text lines per preview row.
                if (expanded) {
                    key = "ChatListExpanded";
                    resId = R.string.ChatListExpanded;
                } else {
                    key = "ChatListDefault";
                    resId = R.string.ChatListDefault;
                }
                String label = Analytics.getString(resId, key);
                // The label is centered by its measured width, rounded up, and drawn with its
                // baseline at 109dp.
                int labelWidth = (int) Math.ceil(textPaint.measureText(label));
                textPaint.setColor(ThemeColors.getColor("app_onBackground", false));
                canvas.drawText(label, (this.getMeasuredWidth() - labelWidth) / 2, AndroidUtilities.dp(109.0f), textPaint);
                // Two preview rows, each with an avatar circle and two or three text lines.
                for (int row = 0; row < 2; row++) {
                    // Avatar circles of radius 12dp sit at x = 28dp, and their rows are centered
                    // at 28dp and 60dp.
                    int centerY = AndroidUtilities.dp(row == 0 ? 28.0f : 60.0f);
                    ThemeColors.fillPaint.setColor(Color.argb(51, red, green, blue));
                    canvas.drawCircle(AndroidUtilities.dp(28.0f), centerY, AndroidUtilities.dp(12.0f), ThemeColors.fillPaint);
                    for (int line = 0; line < (expanded ? 3 : 2); line++) {
                        ThemeColors.fillPaint.setColor(Color.argb(51, red, green, blue));
                        // Text lines end 52dp from the right edge; only the first line ends at
                        // 74dp, so it reads as a shorter title line.
                        float rightInset = 52.0f;
                        if (expanded) {
                            float left = AndroidUtilities.dp(48.0f);
                            // Expanded lines are 3dp tall (8.3 - 5.3) with the dp argument
                            // dropping by 7 per line, and they use a 1.5dp corner radius.
                            float lineOffset = line * 7;
                            float lineTop = centerY - AndroidUtilities.dp(8.3f - lineOffset);
                            int measuredWidth = this.getMeasuredWidth();
                            if (line == 0) {
                                rightInset = 74.0f;
                            }
                            rect.set(left, lineTop, measuredWidth - AndroidUtilities.dp(rightInset),
                                    centerY - AndroidUtilities.dp(5.3f - lineOffset));
                            canvas.drawRoundRect(rect, AndroidUtilities.dpf(1.5f), AndroidUtilities.dpf(1.5f),
                                    ThemeColors.fillPaint);
                        } else {
                            float left = AndroidUtilities.dp(48.0f);
                            // Default lines are 4dp tall (7 - 3) with the dp argument dropping by
                            // 10 per line, so two taller lines fill the same row height.
                            int lineOffset = line * 10;
                            float lineTop = centerY - AndroidUtilities.dp(7 - lineOffset);
                            int measuredWidth = this.getMeasuredWidth();
                            if (line == 0) {
                                rightInset = 74.0f;
                            }
                            rect.set(left, lineTop, measuredWidth - AndroidUtilities.dp(rightInset),
                                    centerY - AndroidUtilities.dp(3 - lineOffset));
                            canvas.drawRoundRect(rect, AndroidUtilities.dp(2.0f), AndroidUtilities.dp(2.0f),
                                    ThemeColors.fillPaint);
                        }
                    }
                }
                return;
            }
            case 6:
                // Mode 6 draws a divider on its last pixel row, inset 60dp from the start edge.
                // The inset moves to the right end under RTL.
                if (this.selected) {
                    canvas.drawLine(AndroidUtilities.dp(Analytics.isRtl ? 0.0f : 60.0f), this.getHeight() - 1,
                            this.getMeasuredWidth() - AndroidUtilities.dp(!Analytics.isRtl ? 0.0f : 60.0f),
                            this.getHeight() - 1, ThemeColors.dividerPaint);
                }
                return;
            case 7: {
                View iconView = (ImageView) this.content;
                // Mode 7 uses a 71dp start inset when the icon is VISIBLE (0) and 20dp otherwise,
                // mirrored for RTL. Nothing is drawn until the divider paint exists.
                if (this.selected && ThemeColors.dividerPaint != null) {
                    canvas.drawLine(Analytics.isRtl ? 0.0f
                            : AndroidUtilities.dp(iconView.getVisibility() == 0 ? 71.0f : 20.0f), this.getMeasuredHeight() - 1,
                            this.getMeasuredWidth() - (Analytics.isRtl
                            ? AndroidUtilities.dp(iconView.getVisibility() == 0 ? 71.0f : 20.0f) : 0),
                            this.getMeasuredHeight() - 1, ThemeColors.dividerPaint);
                }
                return;
            }
            default:
                super.onDraw(canvas);
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 5:
                // Mode 5 reports itself as a checkable CheckIndicator whose state mirrors the
                // check view, so accessibility services announce the layout option as a toggle.
                super.onInitializeAccessibilityNodeInfo(info);
                info.setClassName(CheckIndicator.class.getName());
                info.setChecked(((InvalidateForwardingView) this.primary).checked);
                info.setCheckable(true);
                return;
            case 6:
                super.onInitializeAccessibilityNodeInfo(info);
                // Mode 6 reports itself as a RadioButton, with the checked state taken from the
                // CheckIndicator held in content.
                info.setClassName("android.widget.RadioButton");
                info.setCheckable(true);
                info.setChecked(((CheckIndicator) this.content).checked);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(info);
                return;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (this.mode) {
            case 0:
                return false;
            case 1: {
                SheetDialog dialog = (SheetDialog) this.content;
                boolean intercepted;
                // A down press (action 0) above the scrolled sheet top dismisses the dialog and
                // consumes the gesture. This applies only when the sheet is scrolled and the
                // action bar is fully hidden.
                if (event.getAction() == 0 && dialog.scrollOffsetY != 0 && event.getY() < dialog.scrollOffsetY
                        && dialog.actionBar.getAlpha() == 0.0f) {
                    dialog.dismiss();
                    intercepted = true;
                } else {
                    intercepted = super.onInterceptTouchEvent(event);
                }
                return intercepted;
            }
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (this.mode) {
            case 0:
                // Each element is placed from fractions of this layout's size. TextEditField views
                // are centered on relativeCenterX/Y; others take relativeX/Y as their top-left.
                // For example, width 1000, center 0.5 and child width 200 give left = 400.
                if ((ArrayList) this.secondary != null) {
                    int measuredWidth = this.getMeasuredWidth();
                    int measuredHeight = this.getMeasuredHeight();
                    int size = ((ArrayList) this.secondary).size();
                    for (int index = 0; index < size; index++) {
                        ElementData elementData = (ElementData) ((ArrayList) this.secondary).get(index);
                        View view = elementData.view;
                        if (view != null) {
                            int childLeft;
                            int childTop;
                            if (view instanceof TextEditField) {
                                childLeft = (int) (measuredWidth * elementData.relativeCenterX) - view.getMeasuredWidth() / 2;
                                childTop = (int) (measuredHeight * elementData.relativeCenterY)
                                        - elementData.view.getMeasuredHeight() / 2;
                            } else {
                                childLeft = (int) (measuredWidth * elementData.relativeX);
                                childTop = (int) (measuredHeight * elementData.relativeY);
                            }
                            View child = elementData.view;
                            child.layout(childLeft, childTop, child.getMeasuredWidth() + childLeft,
                                    elementData.view.getMeasuredHeight() + childTop);
                        }
                    }
                }
                return;
            case 1: {
                SheetDialog dialog = (SheetDialog) this.content;
                // ignoreLayout is raised around the child layout so the dialog can skip reacting
                // to changes caused by this pass. updateLayout(false) then runs once with final
                // positions.
                dialog.ignoreLayout = true;
                super.onLayout(changed, left, top, right, bottom);
                dialog.ignoreLayout = false;
                dialog.updateLayout(false);
                return;
            }
            case 2: {
                super.onLayout(changed, left, top, right, bottom);
                // Mode 2 recenters the label on the width it really needs. For example, a 200px
                // layout with textWidth 80 gives left = 100 - 40 = 60.
                int centerX = this.getMeasuredWidth() / 2;
                ChatTextView textView = (ChatTextView) this.secondary;
                int width = Math.min(textView.textWidth, textView.getMeasuredWidth());
                int textLeft = centerX - width / 2;
                textView.layout(textLeft, textView.getTop(), width + textLeft, textView.getBottom());
                return;
            }
            default:
                super.onLayout(changed, left, top, right, bottom);
                return;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 0:
                // selected is held true for the whole pass, so that resizing or scaling children
                // does not trigger requestLayout back into this layout; see requestLayout.
                this.selected = true;
                this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                        View.MeasureSpec.getSize(heightMeasureSpec));
                if ((ArrayList) this.secondary != null) {
                    int measuredWidth = this.getMeasuredWidth();
                    int measuredHeight = this.getMeasuredHeight();
                    int size = ((ArrayList) this.secondary).size();
                    for (int index = 0; index < size; index++) {
                        ElementData elementData = (ElementData) ((ArrayList) this.secondary).get(index);
                        View view = elementData.view;
                        if (view != null) {
                            if (view instanceof TextEditField) {
                                // Text fields are measured at their exact baseWidth with
                                // unspecified height, then scaled to the target width. For
                                // example, relativeTextWidth 0.4 on a 1000px layout with baseWidth
                                // 500 gives 0.8, multiplied by the element's own scale.
                                view.measure(View.MeasureSpec.makeMeasureSpec(elementData.baseWidth, 1073741824),
                                        View.MeasureSpec.makeMeasureSpec(0, 0));
                                float scale = elementData.relativeTextWidth * measuredWidth / elementData.baseWidth;
                                elementData.view.setScaleX(elementData.scale * scale);
                                elementData.view.setScaleY(elementData.scale * scale);
                            } else {
                                // Other elements get exact sizes as fractions of this layout. For
                                // example, relativeWidth 0.25 of 1000px gives 250px.
                                view.measure(View.MeasureSpec.makeMeasureSpec((int) (measuredWidth * elementData.relativeWidth), 1073741824),
                                        View.MeasureSpec.makeMeasureSpec((int) (measuredHeight * elementData.relativeHeight), 1073741824));
                            }
                        }
                    }
                }
                this.selected = false;
                return;
            case 1: {
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                // The guard is raised while padding changes, dropped while the header margin is
                // set, and raised again while the items are measured and the list padding is
                // adjusted.
                this.selected = true;
                SheetDialog dialog = (SheetDialog) this.content;
                View listView = dialog.listView;
                int sidePadding = dialog.backgroundPaddingLeft;
                this.setPadding(sidePadding, AndroidUtilities.statusBarHeight, sidePadding, AndroidUtilities.navigationBarHeight);
                this.selected = false;
                int availableHeight = height - this.getPaddingTop();
                ((FrameLayout.LayoutParams) dialog.headerView.getLayoutParams()).topMargin = HeaderMetrics.getDefaultHeight();
                this.selected = true;
                // Total content height is 92dp plus the measured height of every adapter item,
                // each built with the item context and measured at unspecified height.
                int contentHeight = AndroidUtilities.dp(92.0f);
                MapProjection adapter = dialog.listAdapter;
                int itemCount = ((SheetDialog) adapter.owner).itemCount;
                for (int position = 0; position < itemCount; position++) {
                    View itemView = adapter.createItemView(position, (Context) this.secondary);
                    itemView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                    contentHeight += itemView.getMeasuredHeight();
                }
                int topPadding;
                // Short content is pushed down to sit at the bottom of the available space. Tall
                // content starts one fifth down. For example, available 1000px with content 600
                // gives padding 400; content 1200 gives 200.
                if (contentHeight < availableHeight) {
                    topPadding = availableHeight - contentHeight;
                } else {
                    topPadding = availableHeight / 5;
                }
                // Padding is set only on change, because setPadding itself requests a layout.
                if (listView.getPaddingTop() != topPadding) {
                    listView.setPadding(0, topPadding, 0, 0);
                }
                this.selected = false;
                // The final pass uses an exact height, so the container always fills the given
                // height.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                return;
            }
            case 6:
                // Mode 6 takes the full given width exactly and lets its children decide the
                // height (spec mode 0, unspecified).
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824),
                        View.MeasureSpec.makeMeasureSpec(0, 0));
                return;
            case 7:
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824),
                        View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64.0f) + (this.selected ? 1 : 0), 1073741824));
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                // Touches are refused while the sheet is closing, so the dialog's own touch
                // handling does not start a new gesture during dismissal.
                return !((SheetDialog) this.content).closing && super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public int resolveColor(String key) {
        switch (this.mode) {
            case 2: {
                // Mode 2 asks the theme for a per-key override first. A null theme or a missing
                // override falls back to the global color for the key.
                Theme theme = (Theme) this.content;
                Integer color;
                if (theme != null) {
                    color = theme.getColorOverride(key);
                } else {
                    color = null;
                }
                return color != null ? color.intValue() : ThemeColors.getColor(key, false);
            }
            default:
                return com.mimezo.schema.ThemeColors.getColor(this, key);
        }
    }

    @Override
    public void requestLayout() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 drop layout requests while selected is true, which onMeasure sets
                // around child changes. This stops those changes from scheduling another layout
                // pass.
                if (!this.selected) {
                    super.requestLayout();
                }
                return;
            case 1:
                if (!this.selected) {
                    super.requestLayout();
                }
                return;
            default:
                super.requestLayout();
                return;
        }
    }

    @Override
    public void setAlpha(float alpha) {
        switch (this.mode) {
            case 0: {
                super.setAlpha(alpha);
                // In mode 0 an attached drawable's alpha follows the view's. For example, alpha
                // 0.5 gives 127.
                Drawable drawable = (BitmapDrawable) this.content;
                if (drawable != null) {
                    drawable.setAlpha((int) (alpha * 255.0f));
                }
                return;
            }
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTranslationY(float translationY) {
        switch (this.mode) {
            case 4: {
                // Mode 4 moves the bottom panel, shadow and footer by the same translation and
                // refreshes offsets, buttons, shadows and overlay. This runs only while the layout
                // is not GONE.
                super.setTranslationY(translationY);
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) this.content;
                View contentView = bottomSheetLayout.contentView;
                if (contentView != null) {
                    contentView.invalidate();
                }
                if (this.getVisibility() != 8) {
                    bottomSheetLayout.updateOffsets(true);
                    BottomPanel bottomPanel = bottomSheetLayout.bottomPanel;
                    if (bottomPanel != null) {
                        bottomPanel.setTranslationY(translationY);
                    }
                    View shadowView = bottomSheetLayout.shadowView;
                    if (shadowView != null) {
                        shadowView.setTranslationY(translationY);
                    }
                    View footerView = bottomSheetLayout.footerView;
                    if (footerView != null) {
                        footerView.setTranslationY(translationY);
                    }
                    bottomSheetLayout.updateButtonPositions();
                    bottomSheetLayout.updateShadows();
                    View overlayView = bottomSheetLayout.overlayView;
                    if (overlayView != null) {
                        overlayView.invalidate();
                    }
                }
                return;
            }
            default:
                super.setTranslationY(translationY);
                return;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        switch (this.mode) {
            case 4: {
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) this.content;
                // Visibility is applied first. When the layout goes GONE (8), the companion views'
                // translations are reset to 0 so they do not stay offset while nothing drives
                // them.
                super.setVisibility(visibility);
                if (visibility == 8) {
                    BottomPanel bottomPanel = bottomSheetLayout.bottomPanel;
                    if (bottomPanel != null) {
                        bottomPanel.setTranslationY(0.0f);
                    }
                    View shadowView = bottomSheetLayout.shadowView;
                    if (shadowView != null) {
                        shadowView.setTranslationY(0.0f);
                    }
                    View footerView = bottomSheetLayout.footerView;
                    if (footerView != null) {
                        footerView.setTranslationY(0.0f);
                    }
                }
                return;
            }
            default:
                super.setVisibility(visibility);
                return;
        }
    }

    /**
     * Builds a mode 7 row: a bold 16sp single-line title at 10dp, a 13sp single-line subtitle at
     * 35dp and a hidden 52dp icon. All three are aligned to the start edge (gravity 5 right or 3
     * left) according to RTL.
     */
    public ModeFrameLayout(LaunchActivity launchActivity) {
        super(launchActivity);
        this.mode = 7;
        TextView textView = new TextView(launchActivity);
        this.primary = textView;
        com.mimezo.schema.ThemeColors.applyTextStyle("windowBackgroundWhiteBlackText", false, textView, 1, 16.0f);
        ByteArrayFormatter.configureLines(textView, 1, 1, true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        boolean rtl = Analytics.isRtl;
        // The title is also centered vertically (0x10) within its own bounds.
        textView.setGravity((rtl ? 5 : 3) | 0x10);
        this.addView(textView, LayoutHelper.createFrame(-2, -2.0f, (Analytics.isRtl ? 5 : 3) | 0x30, 21.0f, 10.0f, 21.0f, 0.0f));
        TextView subtitleView = new TextView(launchActivity);
        this.secondary = subtitleView;
        com.mimezo.schema.ThemeColors.applyTextStyle("windowBackgroundWhiteGrayText2", false, subtitleView, 1, 13.0f);
        subtitleView.setGravity(Analytics.isRtl ? 5 : 3);
        subtitleView.setLines(1);
        subtitleView.setMaxLines(1);
        subtitleView.setSingleLine(true);
        subtitleView.setPadding(0, 0, 0, 0);
        this.addView(subtitleView, LayoutHelper.createFrame(-2, -2.0f, (Analytics.isRtl ? 5 : 3) | 0x30, 21.0f, 35.0f, 21.0f, 0.0f));
        ImageView imageView = new ImageView(launchActivity);
        this.content = imageView;
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // The icon is tinted with MULTIPLY. It stays GONE until a caller shows it, and showing it
        // widens the divider inset that onDraw uses.
        imageView.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColor("windowBackgroundWhiteGrayIcon", false),
                PorterDuff.Mode.MULTIPLY));
        imageView.setVisibility(8);
        this.addView(imageView, LayoutHelper.createFrame(52, 52.0f, (Analytics.isRtl ? 5 : 3) | 0x30, 8.0f, 6.0f, 8.0f, 0.0f));
    }

    public ModeFrameLayout(int mode, Context context, Theme theme) {
        super(context);
        this.mode = mode;
        // Mode 3 builds an icon over a one-line chip label and styles both through refreshTheme.
        // Any other mode builds an icon over a ChatTextView label, keeps the theme in content for
        // resolveColor and styles through refreshColors.
        switch (mode) {
            case 3: {
                this.primary = theme;
                ImageView imageView = new ImageView(context);
                this.secondary = imageView;
                ChipView chipView = new ChipView(context);
                chipView.setTextSize(1, 14.0f);
                // The chip gets a 14sp text size with a 20dp line height, kept to one line.
                TextViewUtils.setLineHeight(chipView, DensityUtils.dpToPxInt(20));
                chipView.setMaxLines(1);
                chipView.setSingleLine(true);
                this.content = chipView;
                // Icon and chip are top-centered (gravity 49), with the icon 16dp from the top and
                // the chip 40dp from the top under 16dp side margins.
                this.addView(imageView,
                        LayoutUtils.createFrameExtended(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), 49, 0,
                        DensityUtils.dpToPxInt(8) * 2, 0, 0, (byte) 104));
                this.addView(chipView,
                        LayoutUtils.createFrame(-2, -2, 49, DensityUtils.dpToPxInt(8) * 2, DensityUtils.dpToPxInt(8) * 5,
                        DensityUtils.dpToPxInt(8) * 2, DensityUtils.dpToPxInt(8)));
                this.refreshTheme();
                return;
            }
            default: {
                // The tab starts unhighlighted, so refreshColors below applies the surface
                // background and outline tint.
                this.selected = false;
                this.content = theme;
                ChatTextView textView = new ChatTextView(this.getContext());
                this.secondary = textView;
                textView.setTextSizeDp(14);
                textView.setSingleLineMode(true);
                ImageView iconView = new HighlightView(this.getContext());
                this.primary = iconView;
                iconView.setScaleType(ImageView.ScaleType.CENTER);
                this.addView(iconView, LayoutHelper.createFrame(24, 24.0f, 49, 0.0f, 8.0f, 0.0f, 0.0f));
                this.addView(textView, LayoutHelper.createFrame(-2, -2.0f, 49, 0.0f, 36.0f, 0.0f, 0.0f));
                this.refreshColors();
                return;
            }
        }
    }

    /**
     * Builds a mode 5 preview option. The expanded argument becomes selected and picks the label
     * that onDraw renders and that accessibility reads.
     */
    public ModeFrameLayout(SecondaryPanel panel, Context context, boolean expanded) {
        super(context);
        this.mode = 5;
        this.secondary = new RectF();
        // A TextPaint created with flag 1 (anti-aliasing) draws the 12dp label in onDraw.
        Paint paint = new TextPaint(1);
        this.content = paint;
        // FrameLayout skips onDraw by default, and the preview is drawn entirely in onDraw, so
        // drawing is turned on.
        this.setWillNotDraw(false);
        this.selected = expanded;
        String key;
        int resId;
        if (expanded) {
            key = "ChatListExpanded";
            resId = R.string.ChatListExpanded;
        } else {
            key = "ChatListDefault";
            resId = R.string.ChatListDefault;
        }
        this.setContentDescription(Analytics.getString(resId, key));
        paint.setTextSize(AndroidUtilities.dp(12.0f));
        CheckIndicator checkView = new InvalidateForwardingView(this, context);
        this.primary = checkView;
        checkView.setSize(AndroidUtilities.dp(20.0f));
        // The 20dp check indicator sits at the top right (gravity 53), 34dp down and 16dp from the
        // edge.
        this.addView(checkView, LayoutHelper.createFrame(20, 20.0f, 53, 0.0f, 34.0f, 16.0f, 0.0f));
        // The option is checked when its expanded flag matches the stored GridSettings choice.
        boolean checked = expanded ? GridSettings.expandedMode : !GridSettings.expandedMode;
        checkView.setChecked(checked, false);
    }

    /**
     * Mode 1 keeps the dialog for drawing, touch and layout callbacks. The item context is used to
     * inflate adapter rows while measuring, and a RectF is reused for the rounded corner paint.
     */
    public ModeFrameLayout(SheetDialog dialog, Context2 context, Context2 itemContext) {
        super(context);
        this.mode = 1;
        this.content = dialog;
        this.secondary = itemContext;
        this.primary = new RectF();
    }

    /**
     * Mode 4 only records the bottom sheet layout whose companion views setTranslationY and
     * setVisibility keep in step.
     */
    public ModeFrameLayout(BottomSheetLayout bottomSheetLayout, Context context) {
        super(context);
        this.mode = 4;
        this.content = bottomSheetLayout;
    }
}
