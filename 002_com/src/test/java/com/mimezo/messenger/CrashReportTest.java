package com.mimezo.messenger;

import static org.junit.Assert.assertTrue;

import com.mimezo.messenger.voip.InitCallDebugSender;
import com.mimezo.messenger.voip.p2p.service.CallService;
import com.mimezo.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import messengerserver.Discover;

/** A native crash dump that Crashpad left is reported, from the app's start, to the crash collector the setting names. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void aCrashDumpIsReportedToTheCollector() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crashpad_db/new");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "crash.dmp").toPath(), "MDMP dump".getBytes(StandardCharsets.UTF_8));
        System.setProperty(AppConstants.Crash.DSN_PROPERTY, Discover.baseUrl().replace("http://", "http://public@") + "/1");
        try {
            Robolectric.buildActivity(LaunchActivity.class).setup();
            for (int i = 0; i < 100 && !String.join("\n", Discover.INSTANCE.getCrashReports()).contains("crash.dmp"); i++) {
                Thread.sleep(100);
            }
        } finally {
            System.clearProperty(AppConstants.Crash.DSN_PROPERTY);
        }
        String report = String.join("\n", Discover.INSTANCE.getCrashReports());
        assertTrue(report, report.contains("\"crash_source\":\"crashpad\"") && report.contains("crash.dmp") && report.contains("MDMP dump"));
        assertTrue(new File(dir, "crash.dmp.tmp").exists());
    }

    /** The call service's crash, as the system reports a service it could not create, carries the call's steps up to it. */
    @Test
    public void aCallServiceCrashCarriesTheCallsSteps() throws Exception {
        System.setProperty(AppConstants.Crash.DSN_PROPERTY, Discover.baseUrl().replace("http://", "http://public@") + "/1");
        try {
            Robolectric.buildActivity(LaunchActivity.class).setup();
            // The sender is one per process: steps an earlier test logged went to that test's files; a report closes them.
            InitCallDebugSender.INSTANCE.addCallStateToExceptionIfNeeded(new RuntimeException("Unable to create service"), new SentryEvent());
            Robolectric.buildService(CallService.class).create();
            File steps = new File(RuntimeEnvironment.getApplication().getFilesDir(), "call_init_events.dat");
            for (int i = 0; i < 100 && !(steps.exists() && new String(Files.readAllBytes(steps.toPath())).contains("CallService_onCreate")); i++) {
                Thread.sleep(100);
            }
            Thread crash = new Thread(() -> {
                throw new RuntimeException("Unable to create service " + CallService.class.getName() + ": java.lang.IllegalStateException");
            });
            crash.start();
            crash.join();
            for (int i = 0; i < 100 && !String.join("\n", Discover.INSTANCE.getCrashReports()).contains("call_debug"); i++) {
                Thread.sleep(100);
            }
        } finally {
            System.clearProperty(AppConstants.Crash.DSN_PROPERTY);
            // Closed, so that a later start sets the reporter up again with the setting it then has.
            Sentry.close();
        }
        String report = String.join("\n", Discover.INSTANCE.getCrashReports());
        assertTrue(report, report.contains("\"call_debug\"") && report.contains("CallService_onCreate") && report.contains("Unable to create service"));
    }
}
