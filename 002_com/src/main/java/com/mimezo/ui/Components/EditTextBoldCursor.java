package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.ActionMode;
import android.widget.EditText;

/**
 * An edit field whose text cursor has a set colour, height and width.
 */
public class EditTextBoldCursor extends EditText {

    private int cursorColor;
    private int cursorSize;
    private float cursorWidth = 2f;
    private ActionMode actionMode;
    private CharSequence hintText;
    private boolean hintVisible = true;

    public EditTextBoldCursor(Context context) {
        super(context);
        cursorColor = getCurrentTextColor();
    }

    public void setCursorColor(int color) {
        cursorColor = color;
        updateCursorDrawable();
    }

    /** The hint shown while the field is empty (and the hint is visible); animated changes nothing here. */
    public void setHintText(CharSequence text, boolean animated) {
        hintText = text;
        setHint(hintVisible ? text : null);
    }

    public void setHintColor(int color) {
        setHintTextColor(color);
    }

    /** Shows the hint or hides it (the field then shows nothing while empty). */
    public void setHintVisible(boolean visible, boolean animated) {
        hintVisible = visible;
        setHint(visible ? hintText : null);
    }

    /** The cursor's height in pixels; 0 leaves it as high as the line. */
    public void setCursorSize(int size) {
        cursorSize = size;
        updateCursorDrawable();
    }

    /** The cursor's width in dp. */
    public void setCursorWidth(float width) {
        cursorWidth = width;
        updateCursorDrawable();
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        actionMode = super.startActionMode(callback, type);
        return actionMode;
    }

    /** Ends the selection or paste action mode if one is showing. */
    public void hideActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    private void updateCursorDrawable() {
        // Before Android 10 there is no way to hand the field a cursor drawable: the theme's stays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(cursorColor);
        int width = Math.max(1, Math.round(cursorWidth * getResources().getDisplayMetrics().density));
        drawable.setSize(width, cursorSize > 0 ? cursorSize : -1);
        setTextCursorDrawable(drawable);
    }
}
