package com.mimezo.ui.auth;

import static com.mimezo.ui.auth.SignInRun.find;
import static com.mimezo.ui.auth.SignInRun.idle;
import static com.mimezo.ui.auth.SignInRun.tap;
import static com.mimezo.ui.auth.SignInRun.top;
import static com.mimezo.ui.auth.SignInRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mimezo.business.ui.auth.BusinessSignInActivity;
import com.mimezo.business.ui.auth.StaticIntroActivity;
import com.mimezo.camera.QrCamera;
import com.mimezo.messenger.BuildVars;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.CodeSettings;
import com.mimezo.net.schema.auth.AuthorizationItem;
import com.mimezo.net.schema.auth.InputSignInRegularCredentials;
import com.mimezo.net.schema.auth.SendCode;
import com.mimezo.net.schema.auth.SentCodeItem;
import com.mimezo.net.schema.auth.SignIn;
import com.mimezo.net.TlFunction;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.CameraScanActivity;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.framework.navigation.NavigationKt;
import com.mimezo.ui.framework.views.QrView;
import com.mimezo.ui.framework.views.button.AppButtonView;
import com.mimezo.ui.sessions.SessionsActivity;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import messengerserver.MessengerServer;

/**
 * QR login between two devices of one run (accounts 0 and 1): account 0 shows the QR code of the
 * business sign-in, account 1 scans it from its devices screen; the camera reads the code off the
 * screen (QrCamera decodes what the QR view draws).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class QrLoginTest {
    private MessengerServer server;

    @Before
    public void start() {
        server = MessengerServer.start();
        BuildVars.BUSINESS = true;
    }

    @After
    public void stop() throws InterruptedException {
        BuildVars.BUSINESS = false;
        SignInRun.signOutAll();
        server.stop();
    }

    @Test
    public void theScannedCodeSignsTheFirstDeviceIn() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Bitmap code = showQrCode(activity);
        // The other device signs in while the code is shown (so it isn't among the code's
        // signed-in accounts), then links a device from its devices screen.
        signInElsewhere(1, "971500000002");
        scanFromDevices(activity, code);

        waitUntil("the first device signed in", () -> UserConfig.getInstance(0).isClientActivated());
        assertEquals(UserConfig.getInstance(1).getClientUserId(), UserConfig.getInstance(0).getClientUserId());
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment) && !(top(activity) instanceof CameraScanActivity));
        assertEquals(2, server.getState().getSessions().values().stream()
            .filter(s -> s.getUserId() == UserConfig.getInstance(1).getClientUserId()).count());
    }

    @Test
    public void aCodeShownWhereTheScanningAccountIsSignedInIsRefused() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        signInElsewhere(1, "971500000002");
        scanFromDevices(activity, showQrCode(activity));

        waitUntil("the refusal", () -> "You are already logged in with this number.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.getInstance(0).isClientActivated());
        assertTrue(top(activity) instanceof CameraScanActivity);
    }

    /** Account 0's business sign-in, its QR code: what the screen shows once drawn. */
    private static Bitmap showQrCode(LaunchActivity activity) throws InterruptedException {
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        waitUntil("the sign-in's buttons", () -> top(activity) instanceof BusinessSignInActivity
            && find(top(activity).getFragmentView(), AppButtonView.class).size() == 2);
        tap(find(top(activity).getFragmentView(), AppButtonView.class).get(1));
        waitUntil("the QR sign-in", () -> top(activity) instanceof QrSignInActivity);
        QrView view = find(top(activity).getFragmentView(), QrView.class).get(0);
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The loader shows until the server's login token gives the code, which then starts to fade in.
        waitUntil("the code", () -> {
            view.draw(new Canvas(screen));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return view.getLoadingView().getVisibility() == View.GONE;
        });
        // The code fades in frame by frame over its loader, which shrinks away meanwhile.
        for (int frame = 0; frame < 60; frame++) {
            view.draw(new Canvas(screen));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        screen.eraseColor(0xffffffff);
        view.draw(new Canvas(screen));
        return screen;
    }

    /** Account [account] signs in (on another device, as far as the code is concerned): code requested, code entered. */
    private void signInElsewhere(int account, String phone) throws Exception {
        TlMessage sent = request(account, new SendCode(phone, 0, "", new CodeSettings()));
        TlMessage signedIn = request(account, new SignIn(new InputSignInRegularCredentials(phone, ((SentCodeItem) sent).getPhoneCodeHash(), server.loginCode(phone))));
        AuthHelpersKt.onAuthorized(account, ((AuthorizationItem) signedIn).getUser(), false);
    }

    /** Account 1's devices screen (settings' route), its "Link a device", the camera in front of [code]. */
    private static void scanFromDevices(LaunchActivity activity, Bitmap code) throws InterruptedException {
        activity.switchToAccount(1, false, NavigationKt::activitySessions);
        waitUntil("the devices screen", () -> top(activity) instanceof SessionsActivity
            && !find(top(activity).getFragmentView(), AppButtonView.class).isEmpty());
        tap(find(top(activity).getFragmentView(), AppButtonView.class).get(0));
        waitUntil("the scanner", () -> top(activity) instanceof CameraScanActivity);
        assertTrue(QrCamera.show(code).startsWith("twl://login?token="));
        idle();
    }

    private static TlMessage request(int account, TlFunction function) throws InterruptedException {
        BlockingQueue<Object[]> answer = new LinkedBlockingQueue<>();
        ConnectionsManager.getInstance(account).sendRequest(function, (TlMessage response, com.mimezo.net.RpcError error) -> {
            answer.add(new Object[]{response, error});
            return Unit.INSTANCE;
        });
        Object[] reply = answer.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", reply != null && reply[0] != null);
        return (TlMessage) reply[0];
    }
}
