/*
 * Draws a translucent rounded label with the current tab's title over a ChatFragment's tab pager,
 * aligned to the right and placed below the header. It starts hidden. The constructor registers a
 * page listener on the pager and an observer on the tab adapter. updateLabel recomputes the bounds
 * and pivot that onDraw paints from. updateCompactMode animates whenever the many-tabs condition
 * flips. The view also restarts the fragment's tab indicator and toggles two action menu items.
 */
package com.mimezo.chatui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObservable;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.animation.AnimatorUpdateHandler;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.pager.TabsAdapter;
import com.mimezo.pager.TabsObserver;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.PagerScrollListener;
import com.mimezo.tasks.TabPager;
import com.mimezo.tasks.ViewAnimationListener;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.util.ByteArrayFormatter;

public final class UnreadBadgeView extends View {
    public final ChatFragment fragment;
    /**
     * Written by updateLabel and read by onDraw; before the first updateLabel it is an empty rect
     * at the origin.
     */
    public final RectF bounds = new RectF();
    /**
     * Start and end of the current animation range; updateCompactMode rewrites both so a reversal
     * starts from the value already reached.
     */
    public final float[] fractions = {0.0f, 1.0f};
    public final TabsAdapter adapter;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final ValueAnimator animator;
    /**
     * Last result of tabsVisible combined with more than 20 pages; the animator restarts only when
     * this changes.
     */
    public boolean manyItems;

    public UnreadBadgeView(ChatFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.adapter = fragment.tabPager.adapter;
        // 8 is View.GONE, so the view takes no space until made visible.
        setVisibility(8);
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-1);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(AndroidUtilities.dpf(15.0f));
        this.textPaint = textPaint;
        Paint paint = new Paint(1);
        // Opaque black, then alpha 40 of 255, which gives a faint dark backing.
        paint.setColor(-16777216);
        paint.setAlpha(40);
        this.backgroundPaint = paint;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setInterpolator(AnimationInterpolator.defaultInterpolator);
        ofFloat.addUpdateListener(new AnimatorUpdateHandler(23, this));
        boolean z = fragment.compactLayout;
        ofFloat.addListener(new ViewAnimationListener(this, z, 15));
        this.animator = ofFloat;
        fragment.tabPager.addPageListener(new PagerScrollListener(this, 1));
        TabsObserver tabsObserver = new TabsObserver(2, this);
        ((DataSetObservable) this.adapter.observable).registerObserver(tabsObserver);
    }

    public final void updateLabel(boolean z) {
        ChatFragment chatFragment = this.fragment;
        if (z) {
            // With z set, the indicator starts a new animation from its current targets, with
            // progress reset to 0 and state 1.
            TabIndicatorView indicator = chatFragment.tabIndicator;
            indicator.fromStart = indicator.toStart;
            indicator.fromEnd = indicator.toEnd;
            indicator.progress = 0.0f;
            indicator.animationState = 1;
        }
        chatFragment.tabIndicator.invalidate();
        String charSequence = ((String) this.adapter.getTitle(chatFragment.tabPager.currentPage)).toString();
        TextPaint textPaint = this.textPaint;
        float measureText = textPaint.measureText(charSequence);
        // The right edge sits 24dp in from the view's right side, and the width is the text width
        // plus 16dp. For example, 100px of text at density 2 gives a 132px-wide rect.
        float measuredWidth = getMeasuredWidth() - AndroidUtilities.dp(24.0f);
        RectF rectF = this.bounds;
        rectF.right = measuredWidth;
        rectF.left = measuredWidth - (AndroidUtilities.dpf(16.0f) + measureText);
        int abs = ((FrameLayout.LayoutParams) chatFragment.pagerContainer.getLayoutParams()).topMargin;
        int u = AndroidUtilities.dp(4.0f);
        // When the pager container's top margin is within 1dp of 20dp, the gap grows from 4dp to
        // 8dp.
        if (Math.abs(abs - AndroidUtilities.dp(20.0f)) <= AndroidUtilities.dp(1.0f)) {
            u += AndroidUtilities.dp(4.0f);
        }
        // The status bar height counts only when the action bar overlays it; the rect is then 28dp
        // tall from this top.
        float top = ByteArrayFormatter.dpSum(20.0f, ActionBar.getHeaderHeight() + (chatFragment.actionBar.overlaysStatusBar ? AndroidUtilities.statusBarHeight : 0), u);
        rectF.top = top;
        rectF.bottom = top + AndroidUtilities.dp(28.0f);
        // Centring the pivot on the label makes any scaling of the view happen around the label.
        setPivotX(rectF.centerX());
        setPivotY(rectF.centerY());
        invalidate();
    }

    public final void updateCompactMode(float f) {
        ChatFragment chatFragment = this.fragment;
        boolean z = chatFragment.tabsVisible && chatFragment.tabPager.pages.size() > 20;
        if (z != this.manyItems) {
            this.manyItems = z;
            ValueAnimator valueAnimator = this.animator;
            valueAnimator.cancel();
            // current is taken from the cancelled animator's fraction over the old range, then
            // becomes the new start, so a flip midway continues from where it was.
            float animatedFraction = valueAnimator.getAnimatedFraction();
            float[] fArr = this.fractions;
            float current = AndroidUtilities.lerp(animatedFraction, fArr);
            // Duration scales with the remaining distance and divides by f. Showing from 0.4 with
            // f = 1 lasts (1 - 0.4) * 250 = 150ms, and hiding from 0.4 lasts 100ms. An f of 0 or
            // less finishes at once.
            if (f <= 0.0f) {
                valueAnimator.setDuration(0L);
            } else if (z) {
                valueAnimator.setDuration((long) ((1.0f - current) * 250.0f / f));
            } else {
                valueAnimator.setDuration((long) (250.0f * current / f));
            }
            fArr[0] = current;
            fArr[1] = z ? 1.0f : 0.0f;
            valueAnimator.start();
        }
    }

    public final void updateButtonVisibility() {
        ChatFragment chatFragment = this.fragment;
        // Does nothing until the menu and pager exist and tabs are visible. On page 0, item 33 is
        // hidden and 36 shown; on any other page it is the reverse.
        if (chatFragment.actionMenu == null || chatFragment.tabPager == null || !chatFragment.tabsVisible) {
            return;
        }
        if (chatFragment.tabPager.getPosition() == 0) {
            chatFragment.actionMenu.hideSubItem(33);
            chatFragment.actionMenu.showSubItem(36);
        } else {
            chatFragment.actionMenu.showSubItem(33);
            chatFragment.actionMenu.hideSubItem(36);
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float radius = AndroidUtilities.dpf(8.0f);
        RectF rectF = this.bounds;
        canvas.drawRoundRect(rectF, radius, radius, this.backgroundPaint);
        // The baseline sits 18.5dp below the rect's top and is centred across it, because
        // textPaint uses CENTER alignment.
        canvas.drawText(((String) this.adapter.getTitle(this.fragment.tabPager.currentPage)).toString(), rectF.centerX(), rectF.top + AndroidUtilities.dpf(18.5f), this.textPaint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bounds depend on the measured width, so each resize recomputes them without
        // restarting the indicator.
        updateLabel(false);
    }
}
