package com.mimezo.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.mimezo.messenger.R;
import com.mimezo.ui.LaunchActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login job from the start: the intro's button, the phone screen, the code request through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFromIntroTest {

    @Test
    public void introLeadsToThePhoneLoginWhoseCodeRequestReachesTheServer() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.startButton).performClick();
        idle();

        // The login takes the intro's place.
        assertEquals(1, activity.getFragmentStack().size());
        EnterPhoneActivity login = (EnterPhoneActivity) activity.getFragmentStack().get(0);
        View screen = login.getFragmentView();

        ((EditText) screen.findViewById(R.id.countryCodeView)).setText("971");
        idle();
        TextView country = (TextView) ((ViewSwitcher) screen.findViewById(R.id.selectCountryButton)).getCurrentView();
        assertTrue(country.getText().toString().endsWith("United Arab Emirates"));

        ((EditText) screen.findViewById(R.id.phoneView)).setText("501234567");
        idle();
        login.getFab().performClick();
        idle();
        Dialog confirm = login.getVisibleDialog();
        assertTrue(hasText(confirm, "+971 50 123 4567"));
        clickText(confirm, "Yes");

        // The stand-in answers on its network thread that the server can't be reached.
        Dialog alert = confirm;
        for (int i = 0; i < 100 && (alert == confirm || !hasText(alert, "SERVER_UNREACHABLE")); i++) {
            Thread.sleep(20);
            idle();
            alert = ShadowDialog.getLatestDialog();
        }
        assertNotSame(confirm, alert);
        assertTrue(hasText(alert, "An error occurred."));
        assertTrue(hasText(alert, "SERVER_UNREACHABLE"));
        assertFalse(confirm.isShowing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }
}
