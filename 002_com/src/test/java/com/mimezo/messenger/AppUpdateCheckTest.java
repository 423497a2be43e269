package com.mimezo.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mimezo.tasks2.AppContext;
import com.mimezo.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store update check, as the update cell makes it from the running app. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckTest {

    @Test
    public void withoutAStoreUpdateNothingIsOffered() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Boolean[] offered = {null};
        IAppUpdateProvider provider = AppContext.getAppUpdateProvider();
        provider.checkAppUpdateInStore(LaunchActivity.getCurrentActivity(), downloaded -> offered[0] = downloaded);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        assertNull(offered[0]);
        assertFalse(provider.isAppUpdateAvailableInStore());
    }

    /**
     * With the debug setting the provider takes the update library's own fake store, which offers an
     * update. The provider reads the setting once, when its class loads: this test runs in a sandbox of
     * its own (another instrumentation configuration), where the class loads anew.
     */
    @Test
    @Config(instrumentedPackages = "com.google.android.play.core.appupdate")
    public void theDebugStoreOffersAnUpdate() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        SharedConfig.debugFakeInAppUpdateMode = true;
        Boolean[] offered = {null};
        IAppUpdateProvider provider = AppContext.getAppUpdateProvider();
        provider.checkAppUpdateInStore(LaunchActivity.getCurrentActivity(), downloaded -> offered[0] = downloaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, offered[0]);
        assertTrue(provider.isAppUpdateAvailableInStore());
    }
}
