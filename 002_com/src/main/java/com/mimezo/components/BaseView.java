package com.mimezo.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.TabsPagerMediator;
import com.mimezo.resources.ResourceHost;
import com.mimezo.ui.Components.LayoutHelper;

import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * A strip of tabs of equal width, the selected one in its own colour with an indicator line under
 * it; a tap on a tab goes to the mediator, which turns the pager to its page.
 */
public class BaseView extends LinearLayout implements ResourceHost {
    public final Theme theme;
    public boolean drawIndicator;
    public int indicatorHeight;
    public TabsPagerMediator mediator;
    /** Without a mediator, a tapped tab is selected and its position handed here. */
    public IntConsumer onTabSelected;
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private final ArrayList<Integer> tabIds = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor;
    private int textColor;
    private int pressedColor;
    private int selected;

    public BaseView(Context context, Theme theme) {
        super(context);
        this.theme = theme;
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** The selected tab's text, the indicator, the other tabs' text and a tab's pressed background. */
    public void setColors(int selectedColor, int indicatorColor, int textColor, int pressedColor) {
        this.selectedColor = selectedColor;
        this.textColor = textColor;
        this.pressedColor = pressedColor;
        indicatorPaint.setColor(indicatorColor);
        updateTabs();
    }

    /** Adds a tab that stands for the page {@code id}. */
    public void addTab(int id, String title, Drawable icon) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tab.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        int position = tabs.size();
        tab.setOnClickListener(v -> {
            if (mediator != null) {
                mediator.onTabClicked(position);
            } else {
                selectTab(position);
                if (onTabSelected != null) {
                    onTabSelected.accept(position);
                }
            }
        });
        tabs.add(tab);
        tabIds.add(id);
        addView(tab, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));
    }

    /** Takes the tabs away, to add them again. */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        tabs.clear();
        tabIds.clear();
        selected = 0;
    }

    /** The tabs are all added: the first one is selected. */
    public void finishAddingTabs() {
        selectTab(0);
    }

    public int getSelectedTabId() {
        return tabIds.isEmpty() ? -1 : tabIds.get(selected);
    }

    public void selectTab(int position) {
        selected = position;
        updateTabs();
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == selected ? selectedColor : textColor);
            tabs.get(i).setBackground(Theme.createSelectorDrawable(pressedColor));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawIndicator && selected < tabs.size()) {
            View tab = tabs.get(selected);
            canvas.drawRect(tab.getLeft(), getMeasuredHeight() - indicatorHeight, tab.getRight(), getMeasuredHeight(), indicatorPaint);
        }
    }

    @Override
    public Theme getTheme() {
        return theme;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
