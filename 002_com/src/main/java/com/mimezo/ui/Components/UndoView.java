package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A bar at the bottom of a screen telling that an action was done, with an Undo button, for five
 * seconds. Undo runs the cancel runnable; when the time runs out the action runnable runs instead.
 */
public class UndoView extends FrameLayout {

    private static final long DURATION = 5000;

    private final TextView messageView;
    private final TextView undoButton;
    private Runnable currentActionRunnable;
    private Runnable currentCancelRunnable;
    private final Runnable timeout = () -> hide(true);

    public UndoView(Context context) {
        super(context);
        setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(8), Theme.getColor("app_surfaceInverse")));
        setVisibility(GONE);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        messageView.setTextColor(Theme.getColor("app_onSurfaceInverse"));
        messageView.setSingleLine(true);
        addView(messageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, LocaleController.isRTL ? 96 : 16, 0, LocaleController.isRTL ? 16 : 96, 0));

        undoButton = new TextView(context);
        undoButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        undoButton.setTypeface(Typeface.DEFAULT_BOLD);
        undoButton.setTextColor(Theme.getColor("app_primaryInverse"));
        undoButton.setText(LocaleController.getString("Undo", R.string.Undo));
        undoButton.setGravity(Gravity.CENTER);
        undoButton.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        undoButton.setOnClickListener(v -> hide(false));
        addView(undoButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48), MeasureSpec.EXACTLY));
    }

    /**
     * Shows the bar for the action just done (of the dialog dialogId; action is the kind of it).
     * A bar still showing is finished first, its action running.
     */
    public void showWithAction(long dialogId, int action, Runnable actionRunnable, Runnable cancelRunnable) {
        hide(true);
        currentActionRunnable = actionRunnable;
        currentCancelRunnable = cancelRunnable;
        messageView.setText(LocaleController.getString("UndoActionDone", R.string.UndoActionDone));
        setVisibility(VISIBLE);
        postDelayed(timeout, DURATION);
    }

    /** Hides the bar: apply runs the pending action, else its undo runs. */
    public void hide(boolean apply) {
        removeCallbacks(timeout);
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        Runnable runnable = apply ? currentActionRunnable : currentCancelRunnable;
        currentActionRunnable = null;
        currentCancelRunnable = null;
        if (runnable != null) {
            runnable.run();
        }
    }
}
