/*
 * Signs in a phone number for which the test server demands a captcha. The login puts a WebView
 * over the screen. The shadowed WebView only records the address it was asked to load, so the test
 * fetches that page over HTTP itself. It posts back the challenge answer the page shows and takes
 * the token from the reply. It then calls the app's script interface with the token, as the page's
 * script would. A token the server issued leads to the code and the sign-in; one it never issued
 * brings the page back and sends no code.
 */
package com.mimezo.ui.auth;

import static com.mimezo.ui.auth.SignInRun.enterPhone;
import static com.mimezo.ui.auth.SignInRun.find;
import static com.mimezo.ui.auth.SignInRun.idle;
import static com.mimezo.ui.auth.SignInRun.top;
import static com.mimezo.ui.auth.SignInRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.mimezo.messenger.R;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import messengerserver.MessengerServer;

/**
 * A number the server asks a verification for: the captcha page over the login, its answer handed
 * back by the page's script (as the WebView would run it), then the code and the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    private MessengerServer server;

    @Before
    public void startServer() {
        server = MessengerServer.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        SignInRun.signOutAll();
        server.stop();
    }

    @Test
    public void theCaptchaPassedTheCodeIsSentAndTheNumberSignsIn() throws Exception {
        LaunchActivity activity = startLogin();
        WebView page = waitForCaptchaPage(activity);
        String html = get(shadowOf(page).getLastLoadedUrl());
        // The page's hidden id and the number shown in the challenge element form the answer; the
        // reply carries the verificationFinished call with the token.
        String answer = post(shadowOf(page).getLastLoadedUrl(), "id=" + find(html, "name=\"id\" value=\"(\\w+)\"")
            + "&answer=" + find(html, "id=\"challenge\">(\\d+)<"));
        runPageScript(page, find(answer, "verificationFinished\\(\"(\\w+)\"\\)"));

        waitUntil("the code screen", () -> top(activity) instanceof BaseEnterPhoneCodeActivity);
        ((BaseEnterCodeActivity) top(activity)).getAdapter().setCode(server.loginCode("971500000005"));
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment));
        assertEquals("Elif", UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().firstName);
    }

    @Test
    public void aTokenTheServiceDidntGiveBringsANewPage() throws Exception {
        LaunchActivity activity = startLogin();
        WebView page = waitForCaptchaPage(activity);
        String address = shadowOf(page).getLastLoadedUrl();
        // Blanking the page first lets the wait below see a new load of the same address rather
        // than the old one.
        page.loadUrl("about:blank");
        // A token the server never issued, so the verification fails.
        runPageScript(page, "0123456789abcdef");

        waitUntil("the page again", () -> address.equals(shadowOf(page).getLastLoadedUrl()));
        // No login code exists for the number, so none was sent, and the phone entry screen is
        // still on top.
        assertNull(server.loginCode("971500000005"));
        assertTrue(top(activity) instanceof BaseEnterPhoneActivity);
    }

    /**
     * Taps the intro's start button and enters the number; the captcha page appears from there.
     */
    private LaunchActivity startLogin() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.startButton).performClick();
        idle();
        enterPhone(activity, "500000005");
        return activity;
    }

    /** The captcha page the login put over the screen, once it is loading its address. */
    private static WebView waitForCaptchaPage(LaunchActivity activity) throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The page counts only once a WebView exists and has been asked to load an address, since
        // that address is what the test fetches.
        waitUntil("the captcha page", () -> {
            List<WebView> pages = SignInRun.find(content, WebView.class);
            return !pages.isEmpty() && shadowOf(pages.get(0)).getLastLoadedUrl() != null;
        });
        return SignInRun.find(content, WebView.class).get(0);
    }

    /** What the page's script does with the token: it calls the app's script interface. */
    private static void runPageScript(WebView page, String token) throws Exception {
        // Robolectric's shadow keeps the objects given to addJavascriptInterface by name.
        // Reflection with setAccessible reaches the method even if its class isn't public. The
        // idle then lets the work it posts run.
        Object bridge = shadowOf(page).getJavascriptInterface("captchaBridge");
        Method finished = bridge.getClass().getDeclaredMethod("verificationFinished", String.class);
        finished.setAccessible(true);
        finished.invoke(bridge, token);
        idle();
    }

    /**
     * Returns the first group of the first match, and fails the test with the searched text when
     * nothing matches.
     */
    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue("no " + regex + " in " + text, m.find());
        return m.group(1);
    }

    private static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * setDoOutput turns on the request body. The body stream is closed before the reply is read,
     * and reading the input stream is what completes the exchange.
     */
    private static String post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
