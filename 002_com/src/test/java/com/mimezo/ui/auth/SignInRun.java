package com.mimezo.ui.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.CaptchaController;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.LaunchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import messengerserver.MessengerServer;

import org.robolectric.shadows.ShadowDialog;

/** The steps the sign-in tests share: waiting for the server's answers, the phone login, dialogs. */
final class SignInRun {

    private SignInRun() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (the server answers on the network thread); its
     * clock goes on with the time waited, so delayed steps (animations, debounces) run too.
     */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        StringBuilder dialog = new StringBuilder();
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) {
            for (TextView t : find(latest.getWindow().getDecorView(), TextView.class)) {
                dialog.append(" | ").append(t.getText());
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; dialog:" + dialog);
    }

    /**
     * Signs every account of the run out and ends its captcha (both stay in memory from one test to the next); the
     * log-outs are answered before the test's server stops, so that none goes to the next test's.
     */
    static void signOutAll() throws InterruptedException {
        for (int account = 0; account < UserConfig.MAX_ACCOUNT_COUNT; account++) {
            CaptchaController.getInstance(account).reset();
            if (UserConfig.getInstance(account).isClientActivated()) {
                MessagesController.getInstance(account).performLogout(1);
                ConnectionsManager connection = ConnectionsManager.getInstance(account);
                waitUntil("the log-out's answer", () -> !connection.hasPendingRequests());
            }
        }
        UserConfig.selectedAccount = 0;
        idle();
    }

    /** A tap a second after the last (the screens' buttons drop taps that come quicker). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    static BaseFragment top(LaunchActivity activity) {
        List<BaseFragment> stack = activity.getFragmentStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Types +971 and [number] into the phone screen on top and confirms it. */
    static void enterPhone(LaunchActivity activity, String number) {
        BaseEnterPhoneActivity phone = (BaseEnterPhoneActivity) top(activity);
        View screen = phone.getFragmentView();
        ((EditText) screen.findViewById(R.id.countryCodeView)).setText("971");
        ((EditText) screen.findViewById(R.id.phoneView)).setText(number);
        idle();
        phone.getFab().performClick();
        idle();
        clickText(phone.getVisibleDialog(), "Yes");
    }

    /** The phone screen's number, then the code the server sent to it. */
    static void enterPhoneAndCode(LaunchActivity activity, MessengerServer server, String number) throws InterruptedException {
        enterPhone(activity, number);
        waitUntil("the code screen", () -> top(activity) instanceof BaseEnterPhoneCodeActivity);
        String code = server.loginCode("971" + number);
        ((BaseEnterCodeActivity) top(activity)).getAdapter().setCode(code);
        idle();
    }

    /** From the intro: the phone login of +971 [number] with the code the server sent, till the main screen. */
    static void signIn(LaunchActivity activity, MessengerServer server, String number) throws InterruptedException {
        activity.findViewById(R.id.startButton).performClick();
        idle();
        enterPhoneAndCode(activity, server, number);
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment));
    }

    /** The views of [type] in [view]'s tree, in drawing order. */
    static <T extends View> List<T> find(View view, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Whether a shown text view in [view]'s tree reads [text]. */
    static boolean showsText(View view, String text) {
        for (TextView t : find(view, TextView.class)) {
            if (t.isShown() && t.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    static boolean hasText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in the dialog", !found.isEmpty());
        found.get(0).performClick();
        idle();
    }
}
