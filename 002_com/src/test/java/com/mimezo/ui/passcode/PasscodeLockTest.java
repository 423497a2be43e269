package com.mimezo.ui.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.auth.views.CodeFieldCell;
import com.mimezo.ui.framework.navigation.NavigationKt;
import com.mimezo.ui.framework.views.button.AppButtonView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The passcode lock: a PIN set from the settings' passcode entry locks the next start; a wrong PIN is
 * refused, the right one opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockTest {

    @Test
    public void aPinSetInSettingsLocksTheNextStart() {
        UserConfig config = UserConfig.getInstance(UserConfig.selectedAccount);
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class);
        config.loadConfig();
        config.clientUserId = 4;
        config.saveConfig(false);
        LaunchActivity activity = first.setup().get();
        idle(0);
        BaseFragment main = top(activity);

        // The settings' passcode entry: the intro while no passcode is set.
        activity.presentFragment(NavigationKt.activityPasscodeRoute());
        idle(0);
        PasscodeIntroActivity intro = (PasscodeIntroActivity) top(activity);
        find(intro.getFragmentView(), AppButtonView.class).performClick();
        idle(0);
        enterPin(activity, "1357");
        enterPin(activity, "1357");
        assertTrue(top(activity) instanceof PasscodeSettingsActivity);
        assertFalse(SharedConfig.passcodeHash.isEmpty());
        first.pause().stop().destroy();

        // The next start asks for the PIN.
        SharedConfig.loadConfig();
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle(0);
        assertTrue(top(again) instanceof PasscodeActivity);
        enterPin(again, "0000");
        assertTrue(top(again) instanceof PasscodeActivity);
        assertEquals(1, SharedConfig.badPasscodeTries);
        enterPin(again, "1357");
        assertEquals(main.getClass(), top(again).getClass());
        assertFalse(SharedConfig.appLocked);
    }

    /** The app's settings and the account are process-wide: the next test starts without either. */
    @After
    public void forgetPasscodeAndAccount() {
        SharedConfig.passcodeHash = "";
        SharedConfig.appLocked = false;
        SharedConfig.badPasscodeTries = 0;
        SharedConfig.saveConfig();
        UserConfig.getInstance(UserConfig.selectedAccount).clearConfig();
    }

    /** Types the PIN into the top passcode screen (a second apart, as its input is debounced). */
    private static void enterPin(LaunchActivity activity, String pin) {
        idle(1100);
        find(top(activity).getFragmentView(), CodeFieldCell.class).setCode(pin);
        idle(2000);
    }

    private static BaseFragment top(LaunchActivity activity) {
        return activity.getFragmentStack().get(activity.getFragmentStack().size() - 1);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
