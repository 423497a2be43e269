/*
 * Shows a promo row in a list: a 56dp image, a single-line title with an optional tag beside it,
 * and a message of up to two lines, all filled by setData from a promo object. Colors come from
 * the theme through the resources provider; they are applied once in the constructor and again on
 * each updateColors call. Horizontal swipes arrive through setTranslationX, which stores the
 * offset, tracks whether the reveal threshold was crossed, and invalidates. onDraw then paints a
 * hide action (fill, label and eye icon) behind the shifted area and steps the corner radius
 * across successive frames. Measuring gives the cell an exact height: a cached value, or zero when
 * the cell is not visible.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.DocumentObject;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.MessageObject;
import com.mimezo.messenger.R;
import com.mimezo.tgnet.TLRPC$TL_help_dialogsPromo;
import com.mimezo.tgnet.TLRPC$help_DialogsPromo;
import com.mimezo.ui.ActionBar.Material3;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.BackupImageView;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RLottieDrawable;

public class DialogPromoCell extends FrameLayout {
    public final TextView tagView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout contentView;
    public final LinearLayout parentView;
    public BackupImageView imageView;
    /**
     * Cached row height in pixels; height() sets it to 85dp when it is zero or negative, and
     * onMeasure writes the result back.
     */
    public int height;
    public boolean moving;
    /**
     * Swipe offset in whole pixels, set by setTranslationX and read by onDraw, instead of the
     * view's own translation. A negative value means the cell was swiped toward the left.
     */
    public float translationX;
    public boolean isSliding;
    public RLottieDrawable translationDrawable;
    public RLottieDrawable lastDrawTranslationDrawable;
    public boolean translationAnimationStarted;
    /**
     * A value from 0 to 1 that scales the 8dp corner radius of the shifted background; onDraw
     * steps it toward 1 while the cell is swiped and back to 0 at rest.
     */
    public float cornerProgress;
    /**
     * When true, onDraw reuses the drawable and label id remembered from the last uncanceled
     * frame, and setTranslationX stops updating the reveal flag.
     */
    public boolean swipeCanceled;
    public final Theme.ResourcesProvider resourcesProvider;
    public DialogCell.BounceInterpolator interpolator = new DialogCell.BounceInterpolator();
    public float currentRevealProgress;
    public float currentRevealBounceProgress;
    /**
     * True while the swipe covers at least 45% of the width; each change of this flag triggers
     * haptic feedback.
     */
    public boolean drawRevealBackground;

    /**
     * Label id remembered from the last uncanceled frame, drawn again while swipeCanceled is set.
     */
    public int lastDrawSwipeMessageStringId;
    /**
     * This id and swipeMessageWidth together key the cached swipeMessageTextLayout, which is
     * rebuilt only when either of them differs.
     */
    public int swipeMessageTextId;
    public StaticLayout swipeMessageTextLayout;
    public Drawable eyeDrawable;
    /**
     * Time of the previous onDraw, used to advance cornerProgress by the elapsed time.
     */
    public long lastUpdateTime;
    public int swipeMessageWidth;
    public RectF rect = new RectF();

    public DialogPromoCell(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);

        this.resourcesProvider = resourcesProvider;

        // FrameLayout skips onDraw by default; clearing the flag lets the swipe background and the
        // divider be painted.
        setWillNotDraw(false);

        setPadding(AndroidUtilities.dp(9), AndroidUtilities.dp(8), AndroidUtilities.dp(9), AndroidUtilities.dp(8));

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // The 66dp inset on the leading side leaves room for the 56dp image placed at that same
        // edge; RTL swaps which side gets it.
        contentView.setPadding(LocaleController.isRTL ? 0 : AndroidUtilities.dp(66), 0, LocaleController.isRTL ? AndroidUtilities.dp(66) : 0, 0);

        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        tagView.setText("Ad");
        tagView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        tagView.setIncludeFontPadding(false);
        tagView.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(4), AndroidUtilities.dp(6), AndroidUtilities.dp(4));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(context);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setSingleLine();

        // In RTL the tag is added first so it follows the title in reading order; the 10dp left
        // margin always goes on the second child.
        if (LocaleController.isRTL) {
            linearLayout.addView(tagView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0));
            linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 10, 0, 0, 0));
        } else {
            linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0));
            linearLayout.addView(tagView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 10, 0, 0, 0));
        }

        contentView.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        messageView.setMaxLines(2);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setLineHeightDp(messageView, 20);
        messageView.setGravity(Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
        messageView.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        messageView.setLetterSpacing(0.025f);
        contentView.addView(messageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)));

        parentView = new LinearLayout(context);
        parentView.setOrientation(LinearLayout.HORIZONTAL);
        parentView.addView(contentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 7, 0, 7, 0));

        addView(parentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        imageView = new BackupImageView(context);
        addView(imageView, LayoutHelper.createFrame(56, 56, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT), 1, 3, 1, 0));

        // Lets the swipe fill and the divider reach into the 9dp and 8dp padding.
        setClipToPadding(false);

        updateColors();
    }

    /**
     * The title uses the full onBackground color and the message the same color at 50% opacity.
     * The cell background is a square selector whose pressed color is derived from the background
     * color, and the tag gets a 16dp rounded pill in app_surface1.
     */
    public void updateColors() {
        titleView.setTextColor(getThemedColor("app_onBackground"));
        messageView.setTextColor(AndroidUtilities.withOpacity(getThemedColor("app_onBackground"), 0.5f));
        setBackground(Theme.createSimpleSelectorRoundRectDrawable(0, getThemedColor("app_background"), Material3.getPressedColor(getThemedColor("app_background"), resourcesProvider)));

        tagView.setTextColor(getThemedColor("app_secondary"));
        tagView.setBackground(Theme.createSimpleSelectorRoundRectDrawable(AndroidUtilities.dp(16), getThemedColor("app_surface1"), getThemedColor("app_surface1")));
    }

    public int getThemedColor(String key) {
        return Theme.getColor(key, resourcesProvider);
    }

    /**
     * A null argument or a null asHelp_ result leaves the current content untouched. Entities are
     * applied to the title and subtitle before they are set. The image is set only when a document
     * is present; otherwise the image view is left as it was. The tag is shown only when promo.ad
     * is true.
     */
    public void setData(TLRPC$help_DialogsPromo dialogsPromo) {
        if (dialogsPromo == null) {
            return;
        }
        TLRPC$TL_help_dialogsPromo promo = dialogsPromo.asHelp_();
        if (promo == null) {
            return;
        }
        SpannableStringBuilder title = new SpannableStringBuilder(promo.title);
        MessageObject.addEntitiesToText(title, promo.title_entities, false, false, false, false);
        titleView.setText(title);

        SpannableStringBuilder subtitle = new SpannableStringBuilder(promo.subtitle);
        MessageObject.addEntitiesToText(subtitle, promo.subtitle_entities, false, false, false, false);
        messageView.setText(subtitle);

        if (promo.document != null) {
            // Loads the document at 56x56 with the tgs extension, with a circular SVG thumb built
            // from the app_surface1 key and 0.5 shown until it loads.
            imageView.setImage(ImageLocation.getForDocument(promo.document), "56_56", null, null, DocumentObject.getSvgCircleThumb("app_surface1", 0.5f), null, "tgs", promo.document.size, promo.document);
        }

        if (promo.ad) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the listener so that clicks are dropped while alpha is 0.5 or below; a null listener
     * is accepted and ignored.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(v -> {
            if (getAlpha() > 0.5f && l != null) {
                l.onClick(v);
            }
        });
    }

    /**
     * Below 0.5 alpha the cell refuses touches. At exactly 0.5, touches are still handled, but the
     * wrapped click listener drops the click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getAlpha() < 0.5f) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The frame delta is clamped to 17ms, so after a pause cornerProgress moves by at most
        // 17/150, about 0.11, in one frame instead of jumping.
        long newUpdateTime = SystemClock.elapsedRealtime();
        long dt = newUpdateTime - lastUpdateTime;
        if (dt > 17) {
            dt = 17;
        }
        lastUpdateTime = newUpdateTime;

        // Read from the field before the local translationX below shadows it.
        boolean leftView = translationX < 0;

        boolean needInvalidate = false;
        // Once the offset is zero and the corners have settled, the swipe drawable is stopped,
        // rewound and detached, so it holds no callback to this view.
        if (translationX == 0 && cornerProgress == 0) {
            if (translationDrawable != null) {
                translationDrawable.stop();
                translationDrawable.setProgress(0.0f);
                translationDrawable.setCallback(null);
                translationDrawable = null;
                translationAnimationStarted = false;
            }
        } else {
            // draw eye to hide promo
            canvas.save();
            int drawableColor;
            String hideText = LocaleController.getString("PsaHide", R.string.PsaHide);
            int backgroundColor = R.string.PsaHide;
            // On every swipe frame this is set to the shared swipe drawable; the thresholds below
            // start and stop its animation.
            translationDrawable = Theme.dialogs_swipeReadDrawable;
            if (eyeDrawable == null) {
                eyeDrawable = Theme.getThemedDrawableByKey(getContext(), R.drawable.ic_eye_close, "app_secondary", resourcesProvider);
            }
            drawableColor = Theme.getColor("app_surfaceVariant", resourcesProvider);
            // While the swipe is canceled, the remembered drawable and label id are drawn;
            // otherwise the current ones are stored for later.
            if (swipeCanceled && lastDrawTranslationDrawable != null) {
                translationDrawable = lastDrawTranslationDrawable;
                backgroundColor = lastDrawSwipeMessageStringId;
            } else {
                lastDrawTranslationDrawable = translationDrawable;
                lastDrawSwipeMessageStringId = backgroundColor;
            }
            // The animation starts once the offset passes 43dp and rewinds below 24dp, so at 30dp
            // it keeps whatever state it already had.
            if (!translationAnimationStarted && Math.abs(translationX) > AndroidUtilities.dp(43)) {
                if (translationDrawable != null) {
                    translationAnimationStarted = true;
                    translationDrawable.setProgress(0.0f);
                    translationDrawable.setCallback(this);
                    translationDrawable.start();
                }
            }
            if (translationAnimationStarted) {
                if (Math.abs(translationX) < AndroidUtilities.dp(24)) {
                    if (translationDrawable != null) {
                        translationAnimationStarted = false;
                        translationDrawable.stop();
                        translationDrawable.setProgress(0.0f);
                        translationDrawable.setCallback(null);
                    }
                }
            }
            // Local x of the shifted content's left edge; for example, a width of 1080 and an
            // offset of -200 give 880.
            float translationX = getMeasuredWidth() + this.translationX;

            Theme.dialogs_pinnedPaint.setColor(drawableColor);

            // When swiped left, the fill runs from 8dp before that edge to the right side;
            // otherwise it covers the whole cell.
            if (leftView) {
                canvas.drawRect(translationX - AndroidUtilities.dp(8), 0, getMeasuredWidth(), getMeasuredHeight(), Theme.dialogs_pinnedPaint);
            } else {
                canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), Theme.dialogs_pinnedPaint);
            }

            // With no reveal progress, shared archive and hide drawables flagged as recolored get
            // their layers reset to chats_archiveBackground, and the flags are cleared.
            if (currentRevealProgress == 0.0f) {
                if (Theme.dialogs_archiveDrawableRecolored) {
                    Theme.dialogs_archiveDrawable.setLayerColor("Arrow.**", Theme.getNonAnimatedColor("chats_archiveBackground"));
                    Theme.dialogs_archiveDrawableRecolored = false;
                }
                if (Theme.dialogs_hidePsaDrawableRecolored) {
                    Theme.dialogs_hidePsaDrawable.beginApplyLayerColors();
                    Theme.dialogs_hidePsaDrawable.setLayerColor("Line 1.**", Theme.getNonAnimatedColor("chats_archiveBackground"));
                    Theme.dialogs_hidePsaDrawable.setLayerColor("Line 2.**", Theme.getNonAnimatedColor("chats_archiveBackground"));
                    Theme.dialogs_hidePsaDrawable.setLayerColor("Line 3.**", Theme.getNonAnimatedColor("chats_archiveBackground"));
                    Theme.dialogs_hidePsaDrawable.commitApplyLayerColors();
                    Theme.dialogs_hidePsaDrawableRecolored = false;
                }
            }
            // Clips to the uncovered strip so the label never draws over the shifted content; a
            // right swipe clips from 0 to the offset.
            canvas.save();
            if (leftView) {
                canvas.clipRect(translationX, 0, getMeasuredWidth(), getMeasuredHeight());
            } else {
                canvas.clipRect(0, 0, this.translationX, getMeasuredHeight());
            }
            // The label width is the measured text capped at 70dp, so longer text wraps onto more
            // lines, and a multi-line label is raised by 4dp.
            int width = (int) Math.ceil(Theme.dialogs_countTextPaint.measureText(hideText));
            if (swipeMessageTextId != backgroundColor || swipeMessageWidth != getMeasuredWidth()) {
                swipeMessageTextId = backgroundColor;
                swipeMessageWidth = getMeasuredWidth();
                swipeMessageTextLayout = new StaticLayout(hideText, Theme.dialogs_archiveTextPaint, Math.min(AndroidUtilities.dp(70), width), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            }

            if (swipeMessageTextLayout != null) {
                canvas.save();
                float padding = (float) (swipeMessageTextLayout.getLineCount() > 1 ? -AndroidUtilities.dp(4) : 0);
                if (leftView) {
                    // Centers the label 38dp from the right edge, or 34dp from the left edge, at
                    // 47dp from the top.
                    canvas.translate((getMeasuredWidth() - AndroidUtilities.dp(38)) - swipeMessageTextLayout.getWidth() / 2.0f, AndroidUtilities.dp(47) + padding);
                } else {
                    canvas.translate(AndroidUtilities.dp(34) - swipeMessageTextLayout.getWidth() / 2.0f, AndroidUtilities.dp(47) + padding);
                }
                swipeMessageTextLayout.draw(canvas);
                canvas.restore();
            }

            canvas.restore();

            // The icon sits 18dp from the top; its left offset uses half the swipe drawable's
            // intrinsic width around 32dp from the right or 41dp from the left, and the eye is
            // drawn at 24dp square.
            int viewTop = AndroidUtilities.dp(18);
            int drawableLeft;
            if (leftView) {
                drawableLeft = getMeasuredWidth() - AndroidUtilities.dp(32) - translationDrawable.getIntrinsicWidth() / 2;
            } else {
                drawableLeft = AndroidUtilities.dp(41) - translationDrawable.getIntrinsicWidth() / 2;
            }
            canvas.save();
            canvas.translate(drawableLeft, viewTop);

            // For bounce progress strictly between 0 and 1, the icon is scaled about the
            // drawable's center by 1 plus the bounce interpolation.
            if (currentRevealBounceProgress != 0.0f && currentRevealBounceProgress != 1.0f) {
                int cx = translationDrawable.getIntrinsicWidth() / 2;
                int cy = translationDrawable.getIntrinsicHeight() / 2;
                float scale = 1.0f + interpolator.getInterpolation(currentRevealBounceProgress);
                canvas.scale(scale, scale, cx, cy);
            }
            setDrawableBounds(eyeDrawable, 0, 0, AndroidUtilities.dp(24), AndroidUtilities.dp(24));
            eyeDrawable.draw(canvas);
            canvas.restore();
        }
        if (translationX != 0) {
            canvas.save();
            canvas.translate(this.translationX, 0);
        }

        float top = 0;
        float bottom = getMeasuredHeight();
        float left = 0;
        // The radius grows with cornerProgress; at 0.5 it is 4dp.
        float r = AndroidUtilities.dp(8) * cornerProgress;
        if (translationX != 0 || cornerProgress != 0) {
            canvas.save();
            Theme.dialogs_pinnedPaint.setColor(Theme.getColor("app_background", resourcesProvider));
            // When swiped left, only the trailing 64dp of the shifted frame is painted in the
            // background color; otherwise the full width is painted.
            if (leftView) {
                rect.set(getMeasuredWidth() - AndroidUtilities.dp(64), top, getMeasuredWidth(), bottom);
                canvas.drawRoundRect(rect, r, r, Theme.dialogs_pinnedPaint);
            } else {
                rect.set(left, top, getMeasuredWidth(), bottom);
                canvas.drawRoundRect(rect, r, r, Theme.dialogs_pinnedPaint);
            }
            canvas.restore();
        }
        // cornerProgress changes by 1/150 per millisecond, so a full change takes 150ms; at 17ms
        // frames it goes 0, 0.113, 0.227 and so on, about 9 frames. needInvalidate keeps frames
        // coming until it reaches the end.
        if (translationX != 0) {
            if (cornerProgress < 1.0f) {
                cornerProgress += dt / 150.0f;
                if (cornerProgress > 1.0f) {
                    cornerProgress = 1.0f;
                }
                needInvalidate = true;
            }
        } else {
            if (cornerProgress > 0.0f) {
                cornerProgress -= dt / 150.0f;
                if (cornerProgress < 0.0f) {
                    cornerProgress = 0.0f;
                }
                needInvalidate = true;
            }
        }

        // draw divider
        final float additionalPaddingLeft;
        final float additionalPaddingRight;
        // The divider starts 84dp from the leading edge, is inset by half the corner radius at the
        // trailing edge, and is drawn 1px above the bottom.
        if (LocaleController.isRTL) {
            additionalPaddingLeft = r / 2;
            additionalPaddingRight = AndroidUtilities.dp(84);
        } else {
            additionalPaddingLeft = AndroidUtilities.dp(84);
            additionalPaddingRight = r / 2;
        }
        canvas.drawLine(additionalPaddingLeft, getHeight() - 1, getWidth() - additionalPaddingRight, getHeight() - 1, Theme.dividerPaint);

        if (needInvalidate) {
            invalidate();
        }
    }

    public void setSliding(boolean value) {
    }

    public void setMoving(boolean value) {
        moving = value;
    }

    /**
     * Returns the stored swipe offset, not the view property.
     */
    @Override
    public float getTranslationX() {
        return translationX;
    }

    /**
     * A null drawable is ignored; the bounds run from x,y with width w and height h.
     */
    public static void setDrawableBounds(Drawable drawable, int x, int y, int w, int h) {
        if (drawable != null) {
            drawable.setBounds(x, y, x + w, y + h);
        }
    }

    /**
     * The value is truncated to whole pixels and kept in the field rather than moving the view. An
     * offset of zero rewinds the drawable and clears the reveal state; any other value marks the
     * cell as sliding. While sliding and not canceled, the reveal flag follows whether the
     * absolute offset reaches 45% of the measured width (486px on a 1080px cell), with haptic
     * feedback on each change. Any exception from the haptic call is swallowed.
     */
    @Override
    public void setTranslationX(float value) {
        translationX = (int) value;
        if (translationDrawable != null && translationX == 0) {
            translationDrawable.setProgress(0.0f);
            translationAnimationStarted = false;
            currentRevealProgress = 0.0f;
            isSliding = false;
        }
        if (translationX != 0) {
            isSliding = true;
        } else {
            currentRevealBounceProgress = 0.0f;
            currentRevealProgress = 0.0f;
            drawRevealBackground = false;
        }
        if (isSliding && !swipeCanceled) {
            boolean old = drawRevealBackground;
            drawRevealBackground = Math.abs(translationX) >= getMeasuredWidth() * 0.45f;
            if (old != drawRevealBackground) {
                try {
                    performHapticFeedback(3, 2);
                } catch (Exception ignored) {
                }
            }
        }
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero width spec falls back to the display width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width <= 0) {
            width = AndroidUtilities.displaySize.x;
        }

        // The content is measured at the exact width minus padding, with its height limited to the
        // display height; the cell's own height then comes from height() as an exact spec, and the
        // value is also stored in the field.
        contentView.measure(
            MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(AndroidUtilities.displaySize.y, MeasureSpec.AT_MOST)
        );
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height = height(), MeasureSpec.EXACTLY));
    }

    /**
     * Returns 0 whenever the cell is not VISIBLE, including INVISIBLE; otherwise it returns the
     * cached height, which defaults to 85dp.
     */
    public int height() {
        if (getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (height <= 0) {
            height = AndroidUtilities.dp(85f);
        }
        return (int) height;
    }
}
