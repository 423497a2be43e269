package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view that draws a selector behind the pressed item.
 */
public class RecyclerListView extends RecyclerView {

    private Drawable selectorDrawable;
    private int selectorType;
    private View pressedChild;

    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectorType(int type) {
        selectorType = type;
    }

    public int getSelectorType() {
        return selectorType;
    }

    public Drawable getSelectorDrawable() {
        return selectorDrawable;
    }

    public void setSelectorDrawable(Drawable drawable) {
        selectorDrawable = drawable;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent e) {
        if (e.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            pressedChild = findChildViewUnder(e.getX(), e.getY());
            if (pressedChild != null && !allowSelectChildAtPosition(pressedChild)) {
                pressedChild = null;
            }
        } else if (e.getAction() == android.view.MotionEvent.ACTION_UP || e.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
            pressedChild = null;
        }
        invalidate();
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (selectorDrawable != null && pressedChild != null && pressedChild.getParent() == this) {
            selectorDrawable.setBounds(pressedChild.getLeft(), pressedChild.getTop(), pressedChild.getRight(), pressedChild.getBottom());
            selectorDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    /** Whether the selector is drawn behind this child when it is pressed. */
    public boolean allowSelectChildAtPosition(View child) {
        return true;
    }

    /** An adapter whose items say whether they can be selected. */
    public interface ISelectionAdapter {
        boolean isEnabled(ViewHolder holder);
    }

    public abstract static class SelectionAdapter extends Adapter<ViewHolder> implements ISelectionAdapter {
    }
}
