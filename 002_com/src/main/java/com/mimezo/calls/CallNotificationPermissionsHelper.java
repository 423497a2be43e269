/*
 * Checks whether the app may post notifications and, when it cannot, builds a prompt asking the
 * user to allow them. Progress is tracked in one static state shared by every caller.
 * createPermissionView builds its dialog only while that state is idle, and moves the state to
 * granted when notifications are already allowed. requestPermissionIfNeeded acts only when the
 * state is an OpenSettingsAction: it rechecks, then moves to granted and posts a global permission
 * event, or moves to denied. Every state change in this class goes through setState, which logs
 * the old and new value when logging is on. buildPermissionDialog is a separate, stateless builder
 * for a simpler missed-call alert.
 */
package com.mimezo.calls;

import static com.mimezo.clicks.ThemeHelper.createRoundBackground;
import static com.mimezo.clicks.ThemeHelper.getColor;
import static com.mimezo.clicks.ThemeHelper.getThemedColor;
import static com.mimezo.support.DensityUtils.dpToPxInt;
import static com.mimezo.support.LayoutUtils.createFrameParams;
import static com.mimezo.support.LayoutUtils.createLinearLayoutParams;
import static com.mimezo.support.LayoutUtils.createLinearParams;
import static com.mimezo.support.LayoutUtils.createLinearParamsWithGravity;
import static com.mimezo.support.Strings2.getString;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.mimezo.autodownload.SettingsDialog;
import com.mimezo.calls.ui.ButtonColors;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.chip.ChipView;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.common.CommonUtils;
import com.mimezo.content.ThemedTextView;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.groupcall5.DialogClickListener2;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.R;
import com.mimezo.permissions.Permission;
import com.mimezo.permissions.PermissionResult;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.ColorSchemes;
import com.mimezo.tasks.DialogAction;
import com.mimezo.tasks.PermissionListener;
import com.mimezo.messenger.BuildVars;

public final class CallNotificationPermissionsHelper implements TaggedLogging {

    /**
     * Shared instance; the helper has no instance fields, so its instance methods all read and
     * write the static state.
     */
    public static final CallNotificationPermissionsHelper INSTANCE = new CallNotificationPermissionsHelper();

    /**
     * Static, so one progression of states is shared across all activities; it starts idle and
     * this class changes it only through setState.
     */
    public static NotificationAction state = IdleNotificationAction.INSTANCE;

    /**
     * Returns null for a null activity. Otherwise it configures an alert with an animation, themed
     * background and title. The Allow button is wired to a PermissionListener built with code 2,
     * and the not-now button to a DialogAction built with code 6. The dialog is returned without
     * being shown.
     */
    public static AlertDialog buildPermissionDialog(Activity context) {
        if (context == null) {
            return null;
        }

        AlertDialog builder = new AlertDialog(0, context, null);
        builder.topAnimationId = R.raw.permission_request_apk;
        builder.topAnimationSize = 46;
        builder.topAnimationIsNew = true;
        builder.backgroundColor = getThemedColor("app_surface1", false);
        builder.title = getString(R.string.MissedCallPermissionAlert);

        String allow = getString(R.string.Allow);
        PermissionListener allowListener = new PermissionListener(context, 2);
        builder.positiveButtonText = allow;
        builder.positiveButtonListener = allowListener;

        String notNow = getString(R.string.ContactsPermissionAlertNotNow);
        DialogAction notNowListener = new DialogAction(6);
        builder.negativeButtonText = notNow;
        builder.negativeButtonListener = notNowListener;

        return builder;
    }

    /**
     * Both conditions must hold: the runtime permission is granted and notifications are enabled
     * for the app. Because of short-circuiting, areNotificationsEnabled is not queried when the
     * permission check already fails.
     */
    public static boolean isNotificationAllowed(Activity activity) {
        return hasPostNotificationPermission(activity) && NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * Walks every permission name listed for PostNotifications and fails on the first one not
     * granted; an empty name list yields true.
     */
    public static boolean hasPostNotificationPermission(Activity activity) {
        Permission permission = Permission.PostNotifications;

        String[] permissions = permission.names;

        for (String name : permissions) {
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final BaseLogger asLogger() {
        return CommonUtils.getLogger(this);
    }

    /**
     * Returns null when the activity is null, when the state has left idle, or when notifications
     * are already allowed; that last case also sets the state to granted. Otherwise it returns a
     * non-cancelable, non-fullscreen dialog. Its owner callback receives the group-call flag, the
     * system-prompt flag and the activity.
     */
    public final SettingsDialog createPermissionView(Activity activity, Theme theme, boolean groupCall) {
        if (activity == null || !state.equals(IdleNotificationAction.INSTANCE)) {
            return null;
        }

        if (isNotificationAllowed(activity)) {
            setState(GrantedNotificationAction.INSTANCE);

            return null;
        }

        // True when the system permission prompt can still be shown instead of sending the user to settings
        boolean postNotificationsPermissionRequired = Build.VERSION.SDK_INT >= 33 && !hasPostNotificationPermission(activity) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");

        // With the flag true, the dialog shows only a continue button. With it false, it shows a
        // not-now button, a spacer and an open-settings button. On API 32, for example, the SDK
        // test alone makes the flag false.
        NotificationPermissionCallback owner = new NotificationPermissionCallback(groupCall, postNotificationsPermissionRequired, activity);
        SettingsDialog dialog = new SettingsDialog(2, activity, theme, false);
        dialog.owner = owner;
        dialog.isCancelable = false;
        dialog.fullScreen = false;

        ViewGroup.LayoutParams params;

        LinearLayout dialogLayout = new LinearLayout(activity);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout topViewsLayout = new FrameLayout(activity);

        ImageView icon = new ImageView(activity);
        icon.setImageResource(R.drawable.ic_alert_24);
        icon.setScaleX(1.5F);
        icon.setScaleY(1.5F);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // SRC_IN tints only the drawable's opaque pixels with the on-container color, which is
        // drawn over the round 42 dp container background set below.
        icon.setColorFilter(new PorterDuffColorFilter(getColor(dialog.resourcesProvider, "app_onSecondaryContainer"), PorterDuff.Mode.SRC_IN));

        Drawable background = createRoundBackground(dpToPxInt(42), getColor(dialog.resourcesProvider, "app_secondaryContainer"));
        icon.setBackground(background);

        params = createFrameParams(dpToPxInt(42), dpToPxInt(42), Gravity.CENTER);
        topViewsLayout.addView(icon, params);

        // The top area is full width (-1, MATCH_PARENT) and 110 dp tall, with the 42 dp icon
        // centered inside it.
        params = createLinearParams(-1, dpToPxInt(110), 0, 0, 0, 0, 60);
        dialogLayout.addView(topViewsLayout, params);

        ThemedTextView title = new ThemedTextView(activity, theme);
        title.setTextSize(1, 22.0F);
        title.setTextColor(ThemeColors.getColorFor(title, "app_onBackground"));
        title.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        String titleText = getString(R.string.NotificationsPermissionAlertTitle2);
        title.setText(titleText);
        // Full width (-1) and wrap-content height (-2), with 24 dp side margins.
        params = createLinearParamsWithGravity(-1, -2, Gravity.CENTER_HORIZONTAL, dpToPxInt(24), 0, dpToPxInt(24), 0, 80);
        dialogLayout.addView(title, params);

        ThemedTextView subtitle = new ThemedTextView(activity, theme);
        subtitle.setTextSize(1, 14.0F);
        subtitle.setTextColor(ThemeColors.getColorFor(subtitle, "app_outline"));
        subtitle.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
        TextViewUtils.setLineHeight(subtitle, dpToPxInt(22));
        String subtitleText = getString(R.string.NotificationsPermissionAlertSubtitle2);
        subtitle.setText(subtitleText);
        // The subtitle gets wider 40 dp side margins and an 8 dp top gap below the title.
        params = createLinearParamsWithGravity(-1, -2, Gravity.CENTER_HORIZONTAL, dpToPxInt(40), dpToPxInt(8), dpToPxInt(40), 0, 64);
        dialogLayout.addView(subtitle, params);

        LinearLayout actionsLayout = new LinearLayout(activity);
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionsLayout.setGravity(Gravity.END);

        // The spacer has zero size and weight 1, so it takes the free width and pushes the
        // continue button to the far end of the row.
        if (!postNotificationsPermissionRequired) {
            ChipView cancelButton = new ChipView(activity, theme);
            cancelButton.setText(getString(R.string.ContactsPermissionAlertNotNow));
            cancelButton.setColors(ButtonColors.withTextColor(ColorSchemes.createColorScheme(ButtonVariant.Text, cancelButton.model), ThemeColors.getColorFor(cancelButton, "app_secondary")));

            // Index 0 marks the not-now action and index 1 the continue action; both listeners
            // share the same dialog.
            cancelButton.setOnClickListener(new DialogClickListener2(dialog, 0));

            actionsLayout.addView(cancelButton);

            Space space = new Space(activity);
            LinearLayout.LayoutParams space_params = new LinearLayout.LayoutParams(0, 0, 1.0F);
            actionsLayout.addView(space, space_params);
        }

        ChipView continueButton = new ChipView(activity, theme);
        String text;
        // The label follows the flag: continue when the system prompt can be shown, otherwise a
        // request to open settings.
        if (postNotificationsPermissionRequired) {
            text = getString(R.string.NotificationsPermissionContinue);
        } else {
            text = getString(R.string.NotificationsPermissionOpenSettings);
        }
        continueButton.setText(text);
        continueButton.setVariant(ButtonVariant.Tonal);

        continueButton.setOnClickListener(new DialogClickListener2(dialog, 1));

        params = createLinearParamsWithGravity(-2, -2, Gravity.END, 0, 0, dpToPxInt(16), 0, 88);
        actionsLayout.addView(continueButton, params);

        params = createLinearLayoutParams(-1, -2, Gravity.END, dpToPxInt(16), dpToPxInt(24), dpToPxInt(16), dpToPxInt(8));
        dialogLayout.addView(actionsLayout, params);

        // The content view is assigned only after all children are added; the caller is
        // responsible for showing the returned dialog.
        dialog.contentView = dialogLayout;

        return dialog;
    }

    /**
     * Any state other than OpenSettingsAction leaves everything unchanged. On a recheck, allowed
     * notifications lead to granted plus a global event; anything else leads to denied.
     */
    public final void requestPermissionIfNeeded(Activity context) {
        if (!(state instanceof OpenSettingsAction)) {
            return;
        }

        if (isNotificationAllowed(context)) {
            setState(GrantedNotificationAction.INSTANCE);

            // The event has the shape of a runtime permission result: the PostNotifications
            // permission, true, and a one-element array holding PERMISSION_GRANTED.
            PermissionResult event = new PermissionResult(Permission.PostNotifications, true, new int[]{PackageManager.PERMISSION_GRANTED});
            EventBus.GLOBAL.post(new OnPermissionsResult(event));

            return;
        }

        setState(DeniedNotificationAction.INSTANCE);
    }

    public final void setState(NotificationAction newState) {
        // The message is built before the assignment, so it shows the previous state; the string
        // is only concatenated when logging is enabled.
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("update state from " + state + " to " + newState);
        }

        state = newState;
    }

    @Override
    public final String getTag() {
        return "CallNotificationPermissionsHelper";
    }
}
