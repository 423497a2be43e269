/*
 * Shows a full-screen screen that blocks the app until it is updated: a looping animation, a
 * title, an explanation and one update button, laid out in a vertically centred scroll view.
 * Pressing the button runs checkUppUpdate(true). That method either starts a mandatory store
 * update right away or asks the update provider to check the store, and it saves the result in
 * SharedConfig. A warning dialog is built once in the constructor. The same dialog is shown while
 * a forced check is pending and is closed once the store reports back.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.FileLog;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.ActionBar.Material3;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.LaunchActivity;

public class BlockingUpdateView extends FrameLayout {

    /**
     * Counts taps on the animation. It is never reset, so the screen is hidden on the tenth tap,
     * whether or not earlier taps came close together.
     */
    public int pressCount = 0;
    /**
     * These are public, so outside code can restyle or change the texts after construction.
     */
    public final ScrollView scrollView;
    public final TextView textView;
    public final TextView titleTextView;
    public final TextView acceptTextView;

    /**
     * This holds the one dialog instance that checkUppUpdate shows and dismisses. Reusing it,
     * together with the isShowing checks, keeps copies from stacking up when the button is pressed
     * repeatedly.
     */
    public AlertDialog noStoreUpdateWarning;

    public BlockingUpdateView(Context context) {
        super(context);

        setBackgroundColor(Theme.getColor("app_background"));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        scrollView = new ScrollView(context);
        AndroidUtilities.setScrollViewEdgeEffectColor(scrollView, Theme.getColor("actionBarDefault"));
        scrollView.setClipToPadding(false);
        // With wrap-content height and centre-vertical gravity, short content sits in the middle
        // of the screen. Taller content scrolls inside the 36-unit margins.
        addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 36, 36, 36, 36));
        scrollView.addView(layout);

        RLottieImageView imageView = new RLottieImageView(context);
        imageView.setAnimation(R.raw.welcome, 200, 200);
        imageView.playAnimation();
        imageView.getAnimatedDrawable().setAutoRepeat(1);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        layout.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
        // Ten taps on the animation hide the blocking screen and drop the pending update
        imageView.setOnClickListener(v -> {
            pressCount++;
            if (pressCount >= 10) {
                // The view hides itself and clears the pending update. Saving the config makes the
                // dismissal outlast a restart.
                setVisibility(View.GONE);
                SharedConfig.pendingAppUpdate = null;
                SharedConfig.saveConfig();
            }
        });

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Theme.getColor("app_onBackground"));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        titleTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(LocaleController.formatString("UpdateAppTitle", R.string.UpdateAppTitle, LocaleController.appNameShort()));
        layout.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("app_outline"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView.setText(LocaleController.formatString("UpdateAppAlert", R.string.UpdateAppAlert, LocaleController.appNameShort()));
        layout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        acceptTextView = new TextView(context);
        acceptTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        acceptTextView.setTextColor(Theme.getColor("app_onSecondaryContainer"));
        acceptTextView.setGravity(Gravity.CENTER);

        acceptTextView.setBackground(Theme.createSimpleSelectorRoundRectDrawable(AndroidUtilities.dp(20), Theme.getColor("app_secondaryContainer"), Material3.getPressedColor(Theme.getColor("app_secondaryContainer"), null)));
        acceptTextView.setPadding(AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20), 0);
        acceptTextView.setText(LocaleController.getString("UpdateApp", R.string.UpdateApp));
        acceptTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        layout.addView(acceptTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 40, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));

        acceptTextView.setOnClickListener(v -> checkUppUpdate(true));

        // The constructor calls this, so the dialog exists before any button press.
        noStoreUpdateWarning = createNoStoreUpdateWarningAlert();
    }

    /**
     * This method is final, so a subclass cannot override it even though the constructor calls it
     * before the subclass fields are set.
     */
    public final AlertDialog createNoStoreUpdateWarningAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(LocaleController.getString("Warning", R.string.Warning));
        builder.setSubtitle(LocaleController.formatString("UpdateAppNoStoreUpdateWarning", R.string.UpdateAppNoStoreUpdateWarning, LocaleController.appNameShort()));
        builder.setPositiveButton(LocaleController.getString("Close", R.string.Close), (dialog, which) -> {
            dialog.dismiss();
        });
        return builder.create();
    }

    /**
     * The force flag separates a button press (true), which may start the update and show the
     * warning, from a quiet refresh. A quiet refresh only updates the cached flag and closes a
     * showing warning.
     */
    public void checkUppUpdate(boolean force) {
        FileLog.d("##InAppUpdate: BlockingUpdateView: checkAppUpdateInStore");
        try {
            // The fast path needs both the cached flag and a live confirmation from the provider.
            // A stale cached true alone never skips the store check.
            if (SharedConfig.hasStoreUpdate && AppContext.getAppUpdateProvider().isAppUpdateAvailableInStore()) {
                FileLog.d("##InAppUpdate: BlockingUpdateView: update available in app store");
                if (noStoreUpdateWarning != null && noStoreUpdateWarning.isShowing()) {
                    FileLog.d("##InAppUpdate: BlockingUpdateView: close store update warning");
                    noStoreUpdateWarning.dismiss();
                }
                if (force) {
                    // Starting the update needs the current activity from LaunchActivity, not this
                    // view's context.
                    AppContext.getAppUpdateProvider().startMandatoryAppUpdate(LaunchActivity.getCurrentActivity(), 542);
                }
            } else {
                // This path runs when there is no cached store update. The callback records the
                // result by setting hasStoreUpdate and stamping lastStoreUpdateCheckTime before
                // saving, so a later call can take the fast path.
                AppContext.getAppUpdateProvider().checkAppUpdateInStore(LaunchActivity.getCurrentActivity(), updateAvailable -> {
                    FileLog.d("##InAppUpdate: BlockingUpdateView: update available in app store");
                    if (noStoreUpdateWarning != null && noStoreUpdateWarning.isShowing()) {
                        FileLog.d("##InAppUpdate: BlockingUpdateView: close store update warning");
                        noStoreUpdateWarning.dismiss();
                    }
                    FileLog.d("##InAppUpdate: BlockingUpdateView: save SharedConfig");
                    SharedConfig.hasStoreUpdate = true;
                    SharedConfig.lastStoreUpdateCheckTime = System.currentTimeMillis();
                    SharedConfig.saveConfig();
                    if (force) {
                        AppContext.getAppUpdateProvider().startMandatoryAppUpdate(LaunchActivity.getCurrentActivity(), 542);
                    }
                });
                // The warning is shown after the check has been requested, and only for a forced
                // call. If the callback has already closed or never opened the dialog, this opens
                // it. Otherwise the isShowing check avoids a second show.
                if (force && noStoreUpdateWarning != null && !noStoreUpdateWarning.isShowing()) {
                    FileLog.d("##InAppUpdate: BlockingUpdateView: show store update warning");
                    noStoreUpdateWarning.show();
                }
            }
        } catch (Exception e) {
            FileLog.e("##InAppUpdate: BlockingUpdateView: checkAppUpdateInStore exception", e);
        }
    }
}
