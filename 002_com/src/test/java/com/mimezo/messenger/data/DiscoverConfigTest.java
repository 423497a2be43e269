/*
 * Checks, under Robolectric and against a local messenger server started for each test, that the
 * discover controller loads its config and fetches mini-app tokens. Each test starts in signIn,
 * which clears the controller and the server's Discover token map, waits for account 0 to connect,
 * and binds that connection's auth key to a phone's account on the server. The first test waits
 * for the appsConfigLoaded notification and reads the config's home page over HTTP. It then asks
 * for one domain's token twice, showing that the second answer is cached. The second test drops
 * the session, so the server refuses the token request.
 */
package com.mimezo.messenger.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mimezo.messenger.data.discover.DiscoverController;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tgnet.ConnectionsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import messengerserver.Discover;
import messengerserver.MessengerServer;

/** The discover config and a mini-app's token, as the discover tab asks the server for them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverConfigTest {

    /**
     * Started in signIn and stopped in stop. Its state object is the lock held around every read
     * or change of sessions in this class.
     */
    private MessengerServer server;

    @Before
    public void signIn() throws InterruptedException {
        server = MessengerServer.start();
        // The process keeps the discover config and tokens that earlier tests' open discover pages loaded.
        AppsController.getInstance(0).cleanup();
        // Clearing the server's token map makes the count checked at the end of the first test
        // reflect only tokens issued during this test.
        synchronized (Discover.INSTANCE.getTokens()) {
            Discover.INSTANCE.getTokens().clear();
        }
        ConnectionsManager.getInstance(0);
        // waitFor polls 100 times at 50 ms, so the connection has about five seconds to come up
        // before the test fails.
        waitFor(() -> ConnectionsManager.getInstance(0).getConnectionState() == ConnectionsManager.ConnectionStateConnected);
        // This is the auth key id the client stored for account 0, or 0 if none is stored. Signing
        // that key in on the server makes this client's requests act as the account with that
        // phone number.
        long key = AppContext.applicationContext.getSharedPreferences("connection0", Context.MODE_PRIVATE).getLong("authKeyId", 0);
        synchronized (server.getState()) {
            server.getState().signIn(key, server.getState().byPhone("971500000001"));
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theConfigListsTheServersAppsAndAMiniAppGetsItsTokenOnce() throws Exception {
        DiscoverController discover = AppsController.getInstance(0).discover();
        // This is a one-element array so the observer lambda can set it. waitFor idles the main
        // looper between checks, which lets posted main-thread work such as this notification run.
        boolean[] loaded = {false};
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> loaded[0] = true, NotificationCenter.appsConfigLoaded);
        discover.loadDiscoverConfig();
        waitFor(() -> loaded[0]);

        // The config URL points at the server's discover page. Fetching it shows that the home
        // page lists both apps.
        assertTrue(discover.config.url.endsWith("/discover"));
        try (InputStream in = new URL(discover.config.url).openStream()) {
            String home = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(home.contains("Notes") && home.contains("Support"));
        }
        // Deeplink mappings map a domain name to the URL of that app's page on the server.
        assertTrue(discover.config.deeplinkMappings.get("notes").endsWith("/apps/notes"));

        ArrayList<DiscoverController.Token> tokens = new ArrayList<>();
        discover.loadTokenForDomain("notes", token -> tokens.add((DiscoverController.Token) token));
        waitFor(() -> tokens.size() == 1);
        // A token value has four colon-separated parts; only the count of parts is checked.
        assertEquals(4, tokens.get(0).value.split(":").length);
        // The second request for the same domain is checked with no wait. It must therefore answer
        // synchronously from the controller's cache: the callback gets the same object, and the
        // server still holds one token.
        discover.loadTokenForDomain("notes", token -> tokens.add((DiscoverController.Token) token));
        assertEquals(2, tokens.size());
        assertSame(tokens.get(0), tokens.get(1));
        assertEquals(1, Discover.INSTANCE.getTokens().size());
    }

    @Test
    public void aTokenRequestTheServerRefusesAnswersTheCallerWithNull() throws Exception {
        // With this client's session removed, the server no longer knows the caller and refuses
        // the token request.
        long key = AppContext.applicationContext.getSharedPreferences("connection0", Context.MODE_PRIVATE).getLong("authKeyId", 0);
        synchronized (server.getState()) {
            server.getState().getSessions().remove(key);
        }
        ArrayList<DiscoverController.Token> tokens = new ArrayList<>();
        AppsController.getInstance(0).discover().loadTokenForDomain("support", token -> tokens.add((DiscoverController.Token) token));
        waitFor(() -> tokens.size() == 1);
        // A refusal still reaches the callback, as a null token, so the wait above ends.
        assertNull(tokens.get(0));
    }

    /**
     * Each of up to 100 rounds sleeps 50 ms and then runs queued main-looper tasks, so callbacks
     * posted to the main thread are delivered under Robolectric. The final assert fails the test
     * if the condition is still false after about five seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
