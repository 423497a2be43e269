/*
 * A bottom sheet with a title and two choices, where both buttons and any dismissal all go through
 * answer, so the caller's callback hears one result. The static pair shares one private
 * preferences file: askLater stores a time under "askAfter", and shouldAsk compares the current
 * time with it.
 */
package com.mimezo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AppContext;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.ui.Components.LayoutHelper;

import java.util.function.Consumer;

/**
 * Asks whether the app may show notifications before the system prompt comes: the callback gets true
 * for "Allow" (the caller then asks the system), false for "Not now". A refusal of the system prompt
 * puts the question off for a week (askLater).
 */
public class NotificationPermissionDialog extends BottomSheet {

    /**
     * 7 days × 24 h × 60 min × 60 s × 1000 ms = 604,800,000 ms; the long literal 7L keeps the
     * whole product in long arithmetic.
     */
    private static final long ASK_LATER_MS = 7L * 24 * 60 * 60 * 1000;

    /**
     * Needed because dismiss() brings the dismiss listener back into answer; without it, a tap on
     * Allow would be followed by a second false result.
     */
    private boolean answered;

    public NotificationPermissionDialog(Context context, Consumer<Boolean> onResult, Theme.ResourcesProvider resourcesProvider) {
        super(context, false, resourcesProvider);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(LocaleController.getString("NotificationsPermissionTitle", R.string.NotificationsPermissionTitle));
        title.setTextColor(Theme.getColor("app_onBackground", resourcesProvider));
        title.setTextSize(20);
        layout.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 24, 24, 24, 8));
        TextView allow = new TextView(context);
        allow.setText(LocaleController.getString("Allow", R.string.Allow));
        allow.setGravity(Gravity.CENTER);
        allow.setOnClickListener(v -> answer(onResult, true));
        layout.addView(allow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, 24, 8, 24, 0));
        TextView notNow = new TextView(context);
        notNow.setText(LocaleController.getString("NotNow", R.string.NotNow));
        notNow.setGravity(Gravity.CENTER);
        notNow.setOnClickListener(v -> answer(onResult, false));
        layout.addView(notNow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, 24, 0, 24, 16));
        setCustomView(layout);
        // Closing the sheet by back or by touching outside counts as Not now.
        setOnDismissListener(d -> answer(onResult, false));
    }

    private void answer(Consumer<Boolean> onResult, boolean allow) {
        if (answered) {
            return;
        }
        answered = true;
        dismiss();
        onResult.accept(allow);
    }

    private static SharedPreferences preferences() {
        return AppContext.applicationContext.getSharedPreferences("notification_permission", Activity.MODE_PRIVATE);
    }

    /** Whether to ask now: not while a refusal's week runs. */
    public static boolean shouldAsk(Activity activity) {
        // With nothing stored, the default 0 makes this true, so the first time always asks; the
        // check uses the wall clock, so changing the device time moves the week.
        return System.currentTimeMillis() >= preferences().getLong("askAfter", 0);
    }

    public static void askLater() {
        // apply() writes asynchronously, but the in-memory preferences already see the new value,
        // so the next shouldAsk call returns false.
        preferences().edit().putLong("askAfter", System.currentTimeMillis() + ASK_LATER_MS).apply();
    }
}
