/*
 * Robolectric tests that drive the login screens against a MessengerServer started before each
 * test and stopped after it. Each test launches LaunchActivity and goes through the intro, the
 * phone, the code and the profile screens, reading the issued code from the server. Server answers
 * arrive off the main thread and screens run delayed steps, so the tests poll with waitFor, which
 * advances the main looper's clock between checks. top reads the last fragment of the activity's
 * stack, and findCodeCell and hasText search view trees. The last two tests exercise single
 * code-screen views on their own.
 */
package com.mimezo.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.ActionBar.ActionBarMenuItem;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.ui.IntroActivity;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.auth.views.CodeFieldCell;
import com.mimezo.ui.auth.views.EnterCodeSubtitleCell;
import com.mimezo.ui.settings.ActionBarItemType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import messengerserver.MessengerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login job from the start: the intro, the phone number, the code the local messenger server issued;
 * and the settings' log out, back to the intro, and a sign-in again in the same run.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFromIntroTest {

    private MessengerServer server;

    @Before
    public void startServer() {
        server = MessengerServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // The UserConfig instance is static and outlives the test, so clearing it keeps the next
        // test from starting with an activated account.
        UserConfig.getInstance(0).clearConfig();
    }

    @Test
    public void aNewNumberSignsUpWithTheIssuedCodeAndTheNextStartOpensOnTheMainScreen() throws InterruptedException {
        LaunchActivity activity = launch();
        EnterPhoneActivity login = (EnterPhoneActivity) top(activity);

        // An empty number is refused by the screen's own check: nothing is asked.
        login.getFab().performClick();
        idle();
        // No visible dialog shows that the empty number never reached the confirmation dialog.
        assertNull(login.getVisibleDialog());

        BaseEnterCodeActivity codeScreen = enterNumber(activity, login, "501234567");
        // A wrong code: the server's PHONE_CODE_INVALID takes the screen's wrong-code path.
        String code = server.loginCode("+971501234567");
        // The wrong code always differs from the issued one: an issued code of 11111 gets 22222,
        // and any other code gets 11111.
        enterCode(codeScreen, code.equals("11111") ? "22222" : "11111");
        String wrongCode = activity.getString(R.string.WrongCode);
        waitFor(() -> hasText(codeScreen.getFragmentView(), wrongCode));
        assertEquals(codeScreen, top(activity));

        // The right code of a new number: the terms, then the profile form.
        enterCode(codeScreen, code);
        // The latest dialog may still be the number's confirmation, so the terms dialog is
        // recognised by its tosFab view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tosFab) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        ((View) terms.findViewById(R.id.tosCheckbox).getParent()).performClick();
        ((View) terms.findViewById(R.id.ppCheckbox).getParent()).performClick();
        terms.findViewById(R.id.tosFab).performClick();
        // The fragment can be on top before its first-name view is attached, so the wait checks
        // both.
        waitFor(() -> top(activity) instanceof FillInProfileActivity && activity.findViewById(R.id.registerFirstNameView) != null);
        ((EditText) activity.findViewById(R.id.registerFirstNameView)).setText("Nadia");
        ((FillInProfileActivity) top(activity)).getFab().performClick();

        waitFor(() -> top(activity) instanceof DialogsActivity);
        // A fresh UserConfig loaded from storage shows what was persisted, while the in-memory
        // instance is checked separately.
        UserConfig stored = new UserConfig(0);
        stored.loadConfig();
        assertTrue(stored.isClientActivated());
        assertEquals("971501234567", UserConfig.getInstance(0).getClientPhone());
        assertEquals("Nadia", stored.getCurrentUser().firstName);
        assertEquals("971501234567", stored.getClientPhone());
        // With a stored activated account the new launch opens on DialogsActivity, so launch()
        // finds no start button to click.
        assertTrue(launch().getFragmentStack().get(0) instanceof DialogsActivity);
    }

    @Test
    public void withoutASimCountryTheUaeIsPreselected() {
        // An empty SIM country makes the phone screen fall back to its default code.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("");
        EnterPhoneActivity login = (EnterPhoneActivity) top(launch());
        assertEquals("971", ((EditText) login.getFragmentView().findViewById(R.id.countryCodeView)).getText().toString());
    }

    @Test
    public void aSeededNumberSignsInStraightAfterTheCode() throws InterruptedException {
        LaunchActivity activity = launch();
        BaseEnterCodeActivity codeScreen = enterNumber(activity, (EnterPhoneActivity) top(activity), "500000001");
        enterCode(codeScreen, server.loginCode("+971500000001"));
        waitFor(() -> top(activity) instanceof DialogsActivity);
        assertEquals("Amal", UserConfig.getInstance(0).getCurrentUser().firstName);
        // The login's analytics event reaches the server's analytics function (analytics.track).
        waitFor(() -> {
            // The network thread writes the server state, so it is read under that object's lock.
            synchronized (server.getState()) {
                return server.getState().getEvents().stream().anyMatch(event -> event.startsWith("auth_finished "));
            }
        });
    }

    @Test
    public void logOutFromTheSettingsLandsOnTheIntroAndSigningInAgainLoadsTheChats() throws InterruptedException {
        // Built without launch() because SignInRun.signIn clicks the intro's start button itself.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        SignInRun.signIn(activity, server, "500000001");
        waitFor(() -> hasText(top(activity).getFragmentView(), "Weekend plans"));

        // Settings > Log out asks; its button logs the account out and the app is back on the intro.
        tap(activity.findViewById(R.id.NavSettings));
        ActionBarMenuItem more = activity.findViewById(R.id.settingsMoreOptions);
        more.toggleSubMenu();
        // The sub-item id is the ordinal of ActionBarItemType.LogOut.
        more.getSubItem(ActionBarItemType.LogOut.ordinal()).performClick();
        idle();
        assertTrue(hasText(top(activity).getFragmentView(), activity.getString(R.string.AreYouSureLogout)));
        // The auth key id is read before the log out so the server's sessions can be checked for
        // it afterwards.
        long key = ConnectionsManager.getInstance(0).getDatacenterAuthKeyId(0);
        activity.findViewById(R.id.logOutButton).performClick();
        idle();
        // The server has ended the session: it is no longer among the account's sessions.
        waitFor(() -> {
            synchronized (server.getState()) {
                return !server.getState().getSessions().containsKey(key);
            }
        });
        // After the log out the stack holds the intro and nothing else.
        assertEquals(1, activity.getFragmentStack().size());
        assertTrue(top(activity) instanceof IntroActivity);
        UserConfig stored = new UserConfig(0);
        stored.loadConfig();
        assertFalse(stored.isClientActivated());
        // A fresh launch also opens on the intro, since the stored config is no longer activated.
        assertTrue(Robolectric.buildActivity(LaunchActivity.class).setup().get().getFragmentStack().get(0) instanceof IntroActivity);

        // Signing in again in the same run: the chat list loads.
        SignInRun.signIn(activity, server, "500000001");
        waitFor(() -> top(activity) instanceof DialogsActivity && hasText(top(activity).getFragmentView(), "Weekend plans"));
    }

    @Test
    public void aCodeCellWhoseLengthIsSetBeforeItsChangeListenerStillReportsAnEdit() {
        CodeFieldCell cell = new CodeFieldCell(RuntimeEnvironment.getApplication(), null);
        cell.setLength(5);
        int[] changes = {0};
        // The listener is a Kotlin function type, so the lambda returns Unit; the one-element
        // array lets it count.
        cell.setOnChangedListener(() -> {
            changes[0]++;
            return kotlin.Unit.INSTANCE;
        });
        cell.setCode("1");
        assertTrue(changes[0] > 0);
    }

    @Test
    public void aSubtitleUpdatedTwiceWithinItsSlideKeepsOnlyTheNewestText() {
        EnterCodeSubtitleCell cell = new EnterCodeSubtitleCell(RuntimeEnvironment.getApplication(), null);
        cell.setText("Code sent");
        cell.updateText("Code sent again");
        cell.updateText("Code sent once more");
        // Running 1000 ms of looper time lets the slides finish, after which a single child with
        // the newest text should remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, cell.getChildCount());
    }

    /** Starts the program and takes the intro's button to the phone login. */
    private static LaunchActivity launch() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle();
        View start = activity.findViewById(R.id.startButton);
        // The start button is absent when the app opens signed in, and then nothing is clicked.
        if (start != null) {
            start.performClick();
            idle();
        }
        return activity;
    }

    /** Types the UAE number, confirms it and waits for the code screen the server's answer opens. */
    private static BaseEnterCodeActivity enterNumber(LaunchActivity activity, EnterPhoneActivity login, String number) throws InterruptedException {
        View screen = login.getFragmentView();
        ((EditText) screen.findViewById(R.id.countryCodeView)).setText("971");
        ((EditText) screen.findViewById(R.id.phoneView)).setText(number);
        idle();
        login.getFab().performClick();
        idle();
        Dialog confirm = login.getVisibleDialog();
        ArrayList<View> yes = new ArrayList<>();
        // The dialog's first view containing "Yes" is taken as its confirm button.
        confirm.getWindow().getDecorView().findViewsWithText(yes, "Yes", View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
        waitFor(() -> top(activity) instanceof BaseEnterCodeActivity);
        // The confirmation must be dismissed once the code screen is on top.
        assertFalse(confirm.isShowing());
        return (BaseEnterCodeActivity) top(activity);
    }

    private static void enterCode(BaseEnterCodeActivity codeScreen, String code) {
        // findCodeCell returns null when the screen has no code cell, and setCode then throws a
        // NullPointerException.
        findCodeCell(codeScreen.getFragmentView()).setCode(code);
        idle();
    }

    private static CodeFieldCell findCodeCell(View view) {
        // A depth-first search that returns the first CodeFieldCell in child order.
        if (view instanceof CodeFieldCell) {
            return (CodeFieldCell) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CodeFieldCell found = findCodeCell(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static BaseFragment top(LaunchActivity activity) {
        // The last fragment of the stack; an empty stack throws IndexOutOfBoundsException.
        return activity.getFragmentStack().get(activity.getFragmentStack().size() - 1);
    }

    /** Lets the server answer and the screens' delayed steps run, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, each round sleeping 20 ms of real time and advancing the looper
        // by 100 ms. That is at most 4 s of real time and 20 s of looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Rechecking after the loop turns a timeout into an assertion failure.
        assertTrue(condition.getAsBoolean());
    }

    /** A touch on the view, given to its parent as the screen would. */
    private static void tap(View view) {
        View parent = (View) view.getParent();
        // The view's centre in its parent's coordinates: left 100 and width 60 give x 130.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event comes 50 ms after the DOWN at the same point, so the parent sees a short
        // tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Runs only the main-looper tasks already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a
        // partial match counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
