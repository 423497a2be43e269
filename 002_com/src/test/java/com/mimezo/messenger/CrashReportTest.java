package com.mimezo.messenger;

import static org.junit.Assert.assertTrue;

import com.mimezo.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            for (int i = 0; i < 100 && Discover.INSTANCE.getCrashReports().isEmpty(); i++) {
                Thread.sleep(100);
            }
        } finally {
            System.clearProperty(AppConstants.Crash.DSN_PROPERTY);
        }
        String report = String.join("\n", Discover.INSTANCE.getCrashReports());
        assertTrue(report, report.contains("\"crash_source\":\"crashpad\"") && report.contains("crash.dmp") && report.contains("MDMP dump"));
        assertTrue(new File(dir, "crash.dmp.tmp").exists());
    }
}
