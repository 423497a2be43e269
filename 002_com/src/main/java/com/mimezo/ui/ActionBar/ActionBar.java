package com.mimezo.ui.ActionBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * The bar on top of a screen: an optional back button and a title; a click on the back button
 * reaches the screen's {@link ActionBarMenuOnItemClick} with id -1 (or first closes an open search field
 * of its menu), a click on a menu button with the button's id.
 */
public class ActionBar extends FrameLayout {

    /** Receives the clicks on the bar's buttons. */
    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }

        public boolean canOpenMenu() {
            return true;
        }
    }

    private final TextView titleTextView;
    private ImageView backButtonImageView;
    private ActionBarMenuOnItemClick actionBarMenuOnItemClick;
    private boolean occupyStatusBar = true;
    private boolean overlayOccupyStatusBar = true;
    private boolean addToContainer = true;
    private boolean castShadows = true;
    private int itemsColor;
    private int itemsActionModeColor;
    private int itemsBackgroundColor;
    private int itemsActionModeBackgroundColor;
    private int overlayColor;
    private long overlayAnimationDuration;
    private final Paint overlayPaint = new Paint();
    private boolean overlayVisible;
    private int overlayAlpha = 255;
    private boolean allowOverlayTitle = true;
    private float overlayProgress;
    private ValueAnimator overlayAnimator;
    private CharSequence title;
    private ActionBarMenu menu;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START));
    }

    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(getCurrentActionBarHeightDp());
    }

    public static int getCurrentActionBarHeightDp() {
        if (AndroidUtilities.isTablet()) {
            return 64;
        }
        return AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y ? 48 : 56;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = occupyStatusBar ? AndroidUtilities.statusBarHeight : 0;
        int height = getCurrentActionBarHeight();
        int inset = backButtonImageView != null ? AndroidUtilities.dp(72) : AndroidUtilities.dp(16);
        LayoutParams titleParams = (LayoutParams) titleTextView.getLayoutParams();
        titleParams.topMargin = top;
        titleParams.height = height;
        titleParams.setMarginStart(inset);
        if (backButtonImageView != null) {
            LayoutParams backParams = (LayoutParams) backButtonImageView.getLayoutParams();
            backParams.topMargin = top;
            backParams.height = height;
        }
        if (menu != null) {
            LayoutParams menuParams = (LayoutParams) menu.getLayoutParams();
            menuParams.topMargin = top;
            menuParams.height = height;
            menu.layoutSearchFields(top, height, inset);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(top + height, MeasureSpec.EXACTLY));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        titleTextView.setText(title);
    }

    /** Shows a state text (e.g. while connecting) in place of the title; a null text shows the title again. */
    public void setTitleOverlayText(String title, int titleId, Runnable action) {
        titleTextView.setText(title != null ? title : this.title);
    }

    /** The buttons at the bar's end, made on the first call. */
    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(getContext(), this);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.TOP));
        }
        return menu;
    }

    public ActionBarMenu getMenu() {
        return menu;
    }

    public void setBackButtonVisibility(int visibility) {
        if (backButtonImageView == null) {
            setBackButtonDrawable(null);
        }
        backButtonImageView.setVisibility(visibility);
    }

    /** The text colour of the menu's search fields, or of their hints ({@code placeholder}). */
    public void setSearchTextColor(int color, boolean placeholder) {
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof ActionBarMenuItem && ((ActionBarMenuItem) child).getSearchField() != null) {
                if (placeholder) {
                    ((ActionBarMenuItem) child).getSearchField().setHintTextColor(color);
                } else {
                    ((ActionBarMenuItem) child).getSearchField().setTextColor(color);
                }
            }
        }
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleColor(int color) {
        titleTextView.setTextColor(color);
    }

    public void setBackButtonDrawable(Drawable drawable) {
        if (backButtonImageView == null) {
            backButtonImageView = new ImageView(getContext());
            backButtonImageView.setScaleType(ImageView.ScaleType.CENTER);
            backButtonImageView.setContentDescription("Back");
            backButtonImageView.setOnClickListener(v -> {
                if (menu != null && menu.closeSearchField()) {
                    return;
                }
                if (actionBarMenuOnItemClick != null) {
                    actionBarMenuOnItemClick.onItemClick(-1);
                }
            });
            addView(backButtonImageView, new LayoutParams(AndroidUtilities.dp(54), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.TOP));
        }
        backButtonImageView.setImageDrawable(drawable);
        backButtonImageView.setVisibility(drawable == null ? GONE : VISIBLE);
        if (itemsBackgroundColor != 0) {
            backButtonImageView.setBackground(Theme.createSelectorDrawable(itemsBackgroundColor));
        }
    }

    public ImageView getBackButton() {
        return backButtonImageView;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    public ActionBarMenuOnItemClick getActionBarMenuOnItemClick() {
        return actionBarMenuOnItemClick;
    }

    public void setItemsColor(int color, boolean isActionMode) {
        if (isActionMode) {
            itemsActionModeColor = color;
        } else {
            itemsColor = color;
            if (backButtonImageView != null) {
                backButtonImageView.setColorFilter(color);
            }
        }
    }

    public void setItemsBackgroundColor(int color, boolean isActionMode) {
        if (isActionMode) {
            itemsActionModeBackgroundColor = color;
        } else {
            itemsBackgroundColor = color;
            if (backButtonImageView != null) {
                backButtonImageView.setBackground(Theme.createSelectorDrawable(color));
            }
        }
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }

    public void setOverlayAnimationDuration(long duration) {
        overlayAnimationDuration = duration;
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    /** Fades the overlay colour in over the bar (or out), over the overlay animation duration when animated. */
    public void setOverlayShown(boolean show, boolean animated) {
        if (overlayVisible == show) {
            return;
        }
        overlayVisible = show;
        if (overlayAnimator != null) {
            overlayAnimator.cancel();
            overlayAnimator = null;
        }
        float target = show ? 1f : 0f;
        if (!animated || overlayAnimationDuration <= 0) {
            overlayProgress = target;
            invalidate();
            return;
        }
        overlayAnimator = ValueAnimator.ofFloat(overlayProgress, target);
        overlayAnimator.setDuration(overlayAnimationDuration);
        overlayAnimator.addUpdateListener(a -> {
            overlayProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        overlayAnimator.start();
    }

    /** The overlay's own alpha (0-255), on top of its colour's and its fade's. */
    public void setOverlayAlpha(int alpha) {
        overlayAlpha = alpha;
        invalidate();
    }

    /** With true (the default) the title stays over the shown overlay; with false it fades out as the overlay shows. */
    public void setAllowOverlayTitle(boolean value) {
        allowOverlayTitle = value;
        invalidate();
    }

    public boolean getAllowOverlayTitle() {
        return allowOverlayTitle;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (overlayProgress > 0 && overlayColor != 0) {
            overlayPaint.setColor(overlayColor);
            overlayPaint.setAlpha((int) (Color.alpha(overlayColor) * overlayProgress * overlayAlpha / 255f));
            int top = occupyStatusBar && !overlayOccupyStatusBar ? AndroidUtilities.statusBarHeight : 0;
            canvas.drawRect(0, top, getWidth(), getHeight(), overlayPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != titleTextView || allowOverlayTitle || overlayProgress <= 0) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int alpha = (int) (255 * (1f - overlayProgress));
        if (alpha <= 0) {
            return false;
        }
        canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), alpha);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    public void setCastShadows(boolean value) {
        castShadows = value;
        setElevation(value ? AndroidUtilities.dp(2) : 0);
    }

    public boolean getCastShadows() {
        return castShadows;
    }

    public void setOccupyStatusBar(boolean value) {
        occupyStatusBar = value;
        requestLayout();
    }

    public boolean getOccupyStatusBar() {
        return occupyStatusBar;
    }

    public void setOverlayOccupyStatusBar(boolean value) {
        overlayOccupyStatusBar = value;
    }

    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean shouldAddToContainer() {
        return addToContainer;
    }

    public boolean getAddToContainer() {
        return addToContainer;
    }
}
