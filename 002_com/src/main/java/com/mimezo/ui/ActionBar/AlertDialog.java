/*
 * Collects a title, message, optional top animation, custom view, progress spinner and up to three
 * button texts with listeners, through the Builder or the setters. All of these become views only
 * in onCreate, which Dialog runs on the first show. The content is a vertical column in that
 * order, with the button row last. A dismissed flag, set by dismiss and cleared by show and
 * showDelayed, lets a delayed show be called off and makes repeated dismiss calls do nothing.
 */
package com.mimezo.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.RLottieImageView;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A dialog with a title, a message, an optional custom view and up to three buttons; a button
 * click dismisses it after its listener has run.
 */
public class AlertDialog extends Dialog {

    /**
     * These fields are read only in onCreate, so values set after the dialog was first shown do
     * not reach the screen.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveButtonText;
    private DialogInterface.OnClickListener positiveButtonListener;
    private CharSequence negativeButtonText;
    private DialogInterface.OnClickListener negativeButtonListener;
    private CharSequence neutralButtonText;
    private DialogInterface.OnClickListener neutralButtonListener;
    private View customView;
    private Theme.ResourcesProvider resourcesProvider;
    /**
     * Resource id of the top animation; 0 leaves it out. Its size, taken as dp, also sets the
     * view's height.
     */
    private int topAnimationId;
    private int topAnimationSize;
    private boolean topAnimationAutoRepeat;

    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Context context, Theme.ResourcesProvider resourcesProvider) {
        // Chains to the plain constructor, then keeps the provider that every Theme.getColor call
        // of the dialog passes on.
        this(context);
        this.resourcesProvider = resourcesProvider;
    }

    /** Style 3: a spinner alone, while a request runs (cancellable with back). */
    private int progressStyle;

    public AlertDialog(Context context, int progressStyle) {
        this(context);
        this.progressStyle = progressStyle;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AndroidUtilities.dp(24);
        // 24dp at the start, top and end, but only 8dp at the bottom, below the buttons' own 12dp
        // padding.
        layout.setPadding(padding, padding, padding, AndroidUtilities.dp(8));
        layout.setBackgroundColor(Theme.getColor("app_surface", resourcesProvider));
        // Each part is added only when set, so a dialog with nothing set still gets the padded
        // column and an empty button row.
        if (topAnimationId != 0) {
            RLottieImageView topImageView = new RLottieImageView(context);
            topImageView.setAutoRepeat(topAnimationAutoRepeat);
            topImageView.setAnimation(topAnimationId, topAnimationSize, topAnimationSize);
            topImageView.playAnimation();
            // Full width and dp(size) tall; the animation starts playing as soon as the content is
            // built.
            layout.addView(topImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(topAnimationSize)));
        }
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            titleView.setTextColor(Theme.getColor("app_onSurface", resourcesProvider));
            layout.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            messageView.setTextColor(Theme.getColor("app_onSurfaceVariant", resourcesProvider));
            messageView.setPadding(0, AndroidUtilities.dp(12), 0, 0);
            layout.addView(messageView);
        }
        // Only style 3 adds a spinner, placed below the message; the other constructors leave the
        // style at 0.
        if (progressStyle == 3) {
            layout.addView(new ProgressBar(context));
        }
        if (customView != null) {
            // A view can have only one parent, so it is detached from any earlier one before being
            // added here.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = AndroidUtilities.dp(12);
            layout.addView(customView, params);
        }
        // Buttons go into an end-aligned row in the order neutral, negative, positive, so the
        // positive one ends up at the far end. addButton skips any button whose text is null.
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, neutralButtonText, neutralButtonListener, DialogInterface.BUTTON_NEUTRAL);
        addButton(buttons, negativeButtonText, negativeButtonListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, positiveButtonText, positiveButtonListener, DialogInterface.BUTTON_POSITIVE);
        layout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveButtonListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeButtonText = text;
        negativeButtonListener = listener;
    }

    private void addButton(LinearLayout buttons, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        // A null text means the button was never set, so no view is made, and a listener given
        // without text is ignored.
        if (text == null) {
            return;
        }
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        button.setTextColor(Theme.getColor("app_primary", resourcesProvider));
        int padding = AndroidUtilities.dp(12);
        button.setPadding(padding, padding, padding, padding);
        // The listener runs first and gets this dialog and which, for example
        // DialogInterface.BUTTON_POSITIVE. The dialog then dismisses itself in every case, even
        // when the listener is null.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
        buttons.addView(button);
    }

    /** Set once the dialog is dismissed; a later dismiss does nothing until it is shown again. */
    public boolean dismissed;

    @Override
    public void show() {
        // Cleared before showing, so a dialog dismissed earlier can be dismissed again after this
        // show.
        dismissed = false;
        super.show();
    }

    /** Shows the dialog after {@code delay} ms, unless it is dismissed before then. */
    public void showDelayed(long delay) {
        dismissed = false;
        // The posted task checks the flag only when it runs; a dismiss in the meantime sets it,
        // and the dialog is then not shown. It calls Dialog's show directly, since the flag is
        // already false.
        AndroidUtilities.runOnUIThread(() -> {
            if (!dismissed) {
                AlertDialog.super.show();
            }
        }, delay);
    }

    @Override
    public void dismiss() {
        // A second call returns here, so a button's dismiss followed by a dismiss from the caller
        // reaches Dialog.dismiss only once. A dismiss before a delayed show fires also sets the
        // flag, which is what cancels that show.
        if (dismissed) {
            return;
        }
        dismissed = true;
        super.dismiss();
    }

    public static class Builder {
        /**
         * The builder writes straight into one dialog's private fields, and create and show both
         * return that same instance.
         */
        private final AlertDialog alertDialog;

        public Builder(Context context) {
            alertDialog = new AlertDialog(context);
        }

        /** The dialog takes its colours from the screen's resources provider. */
        public Builder(Context context, Theme.ResourcesProvider resourcesProvider) {
            alertDialog = new AlertDialog(context, resourcesProvider);
        }

        public Builder setTitle(CharSequence title) {
            alertDialog.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertDialog.message = message;
            return this;
        }

        /** A Lottie file of res/raw played above the title, size dp square. */
        public Builder setTopAnimation(int resId, int size, boolean autoRepeat) {
            alertDialog.topAnimationId = resId;
            alertDialog.topAnimationSize = size;
            alertDialog.topAnimationAutoRepeat = autoRepeat;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.positiveButtonText = text;
            alertDialog.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.negativeButtonText = text;
            alertDialog.negativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.neutralButtonText = text;
            alertDialog.neutralButtonListener = listener;
            return this;
        }

        /** A view of the caller's shown under the message. */
        public Builder setView(View view) {
            alertDialog.customView = view;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            // Unlike the other setters, this one goes to Dialog at once instead of being read in
            // onCreate.
            alertDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            alertDialog.setOnDismissListener(listener);
            return this;
        }

        public AlertDialog create() {
            // Returns the dialog without showing it; onCreate runs later, on its first show.
            return alertDialog;
        }

        public AlertDialog show() {
            alertDialog.show();
            return alertDialog;
        }
    }
}
