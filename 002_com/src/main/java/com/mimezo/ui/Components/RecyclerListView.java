package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.EdgeEffect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view that draws a selector behind the pressed item.
 */
public class RecyclerListView extends RecyclerView {

    protected Drawable selectorDrawable;
    private int selectorType;
    private int selectorRadius;
    /** The pressed item's adapter position (NO_POSITION for none) and its bounds, where the selector is drawn. */
    protected int selectorPosition = NO_POSITION;
    protected final Rect selectorRect = new Rect();
    private int glowColor;

    private int sectionsType;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerExtended onItemClickListenerExtended;
    private OnItemLongClickListener onItemLongClickListener;

    /** Taps on an item view (the item's adapter position). */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Taps on an item view, with the tap's place within the list (x, y). */
    public interface OnItemClickListenerExtended {
        void onItemClick(View view, int position, float x, float y);
    }

    /** Long presses on an item view; true when handled. */
    public interface OnItemLongClickListener {
        boolean onItemClick(View view, int position);
    }

    public RecyclerListView(Context context) {
        this(context, null);
    }

    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = clickableChildUnder(e);
                if (child == null || (onItemClickListener == null && onItemClickListenerExtended == null)) {
                    return false;
                }
                child.playSoundEffect(SoundEffectConstants.CLICK);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(child, getChildAdapterPosition(child));
                } else {
                    onItemClickListenerExtended.onItemClick(child, getChildAdapterPosition(child), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = clickableChildUnder(e);
                if (child != null && onItemLongClickListener != null
                        && onItemLongClickListener.onItemClick(child, getChildAdapterPosition(child))) {
                    child.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    /** The item view under the touch, unless the adapter says its item can't be selected. */
    private View clickableChildUnder(MotionEvent e) {
        View child = findChildViewUnder(e.getX(), e.getY());
        if (child == null || getChildAdapterPosition(child) == NO_POSITION) {
            return null;
        }
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof ISelectionAdapter && !((ISelectionAdapter) adapter).isEnabled(getChildViewHolder(child))) {
            return null;
        }
        return child;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        onItemClickListenerExtended = null;
    }

    public void setOnItemClickListener(OnItemClickListenerExtended listener) {
        onItemClickListenerExtended = listener;
        onItemClickListener = null;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** How the adapter's sections are shown; the lists here show them as ordinary rows. */
    public void setSectionsType(int type) {
        sectionsType = type;
    }

    private View emptyView;
    private boolean animateEmptyView;
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    /** The view shown instead of the list while the list has no rows. */
    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    /** Whether the empty view fades in and out (the style is how; a fade either way here). */
    public void setAnimateEmptyView(boolean animate, int style) {
        animateEmptyView = animate;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        int visibility = empty ? VISIBLE : GONE;
        if (emptyView.getVisibility() != visibility) {
            if (animateEmptyView) {
                emptyView.setAlpha(empty ? 0f : 1f);
                emptyView.animate().alpha(empty ? 1f : 0f).setDuration(150).start();
            }
            emptyView.setVisibility(visibility);
        }
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    public int getSectionsType() {
        return sectionsType;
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

    /** A ripple selector in the given colour (with corners of the selector radius, where one is set). */
    public void setSelectorDrawableColor(int color) {
        setSelectorDrawable(selectorRadius > 0 ? com.mimezo.clicks.Theme.createSimpleSelectorRoundRectDrawable(selectorRadius, 0, color) : com.mimezo.clicks.Theme.createSelectorDrawable(color));
    }

    /** The corners, in px, of the selector setSelectorDrawableColor makes after this. */
    public void setSelectorRadius(int radius) {
        selectorRadius = radius;
    }

    /**
     * A press that turns into something else (a swipe) makes no click: clicks are taken on the tap's
     * release alone, so only the pressed item's selector is left to clear ({@code uncheck}).
     */
    public void cancelClickRunnables(boolean uncheck) {
        if (uncheck) {
            selectorPosition = NO_POSITION;
            invalidate();
        }
    }

    /** The colour of the overscroll glow at the list's edges. */
    public void setGlowColor(int color) {
        glowColor = color;
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                EdgeEffect effect = new EdgeEffect(view.getContext());
                effect.setColor(glowColor);
                return effect;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent e) {
        if (e.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            View pressedChild = findChildViewUnder(e.getX(), e.getY());
            selectorPosition = pressedChild != null && allowSelectChildAtPosition(pressedChild) ? getChildAdapterPosition(pressedChild) : NO_POSITION;
            if (selectorPosition != NO_POSITION) {
                selectorRect.set(pressedChild.getLeft(), pressedChild.getTop(), pressedChild.getRight(), pressedChild.getBottom());
            }
        } else if (e.getAction() == android.view.MotionEvent.ACTION_UP || e.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
            selectorPosition = NO_POSITION;
        }
        invalidate();
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            selectorPosition = NO_POSITION;
            invalidate();
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (selectorDrawable != null && selectorPosition != NO_POSITION) {
            selectorDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
            selectorDrawable.setBounds(selectorRect);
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

    public abstract static class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ISelectionAdapter {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /** An adapter the fast scroller asks for the letter at a position and the position at a scroll progress. */
    public abstract static class FastScrollAdapter extends SelectionAdapter {
        public abstract String getLetter(int position);

        public abstract void getPositionForScrollProgress(RecyclerListView listView, float progress, int[] position);
    }

    /**
     * An adapter of sections, each with its own rows and a header view; adapter positions run
     * through the sections in order.
     */
    public abstract static class SectionsAdapter extends FastScrollAdapter {

        public abstract int getSectionCount();

        public abstract int getCountForSection(int section);

        public abstract Object getItem(int section, int position);

        public abstract boolean isEnabled(ViewHolder holder, int section, int row);

        public abstract int getItemViewType(int section, int position);

        public abstract void onBindViewHolder(int section, int position, ViewHolder holder);

        public abstract View getSectionHeaderView(int section, View view);

        @Override
        public int getItemCount() {
            int count = 0;
            for (int section = 0, n = getSectionCount(); section < n; section++) {
                count += Math.max(0, getCountForSection(section));
            }
            return count;
        }

        /** The section that holds an adapter position, or -1 past the last row. */
        public int getSectionForPosition(int position) {
            int start = 0;
            for (int section = 0, n = getSectionCount(); section < n; section++) {
                int count = Math.max(0, getCountForSection(section));
                if (position >= start && position < start + count) {
                    return section;
                }
                start += count;
            }
            return -1;
        }

        /** The row inside its section of an adapter position, or -1 past the last row. */
        public int getPositionInSectionForPosition(int position) {
            int start = 0;
            for (int section = 0, n = getSectionCount(); section < n; section++) {
                int count = Math.max(0, getCountForSection(section));
                if (position >= start && position < start + count) {
                    return position - start;
                }
                start += count;
            }
            return -1;
        }

        @Override
        public boolean isEnabled(ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return isEnabled(holder, getSectionForPosition(position), getPositionInSectionForPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            return getItemViewType(getSectionForPosition(position), getPositionInSectionForPosition(position));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(getSectionForPosition(position), getPositionInSectionForPosition(position), holder);
        }
    }
}
