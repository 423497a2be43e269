/*
 * The tests run the real activity under Robolectric, with ShadowHostSession holding each committed
 * session. After a tap, InstallerHost.answer can then report the install result the way the system
 * would. rows renders each adapter row as "name | detail" so the tests compare the visible text.
 * tap clicks an entry by its name, and awaitStatus runs the main looper until the worker's result
 * has replaced the status. Tests that reach inspection call InstallerHost.registerArchives first
 * so the package manager knows the bundled APKs.
 */
package com.brasarel.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Without ShadowHostSession in the config, answer would find no committed session to report to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHostSession.class)
public class CatalogActivityTest {

    @Test
    public void catalogListsEntriesWithInstalledVersion() {
        // Pre-installing clock as 1.9 (4) makes its row differ from the catalog's 2.0.
        PackageInfo clock = new PackageInfo();
        clock.packageName = "com.brasarel.sample.clock";
        clock.versionName = "1.9";
        clock.setLongVersionCode(4);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(clock);

        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().get();

        // The expected order is the asset's order, because showEntries keeps the order of entries.
        assertEquals(List.of(
            "Notes | Productivity · version 1.2 · not installed",
            "Clock | Tools · version 2.0 · installed 1.9 (4)",
            "Timer | Tools · version 1.0 · not installed"), rows(activity));
    }

    @Test
    public void searchNarrowsTheCatalog() {
        // setText fires afterTextChanged synchronously, so the list is already filtered when the
        // assertions run.
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.installer_search)).setText("TOOLS");

        // Only the two Tools entries match; Notes, in Productivity, does not.
        assertEquals(2, rows(activity).size());
        assertTrue(rows(activity).get(0).startsWith("Clock"));
        assertTrue(rows(activity).get(1).startsWith("Timer"));
    }

    @Test
    public void tapInstallsTheEntryThroughThePackageInstaller() throws Exception {
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().get();
        // Registered before the tap, because inspection runs on the worker right after it.
        InstallerHost.registerArchives(activity);

        tap(activity, "Notes");
        // answer waits for the worker to commit and installs the package before sending success.
        InstallerHost.answer(activity, "com.brasarel.sample.notes", PackageInstaller.STATUS_SUCCESS, null);

        // The status arrives through runOnUiThread, so the main looper must run first.
        assertEquals("Notes installed", awaitStatus(activity));
        // The version shown now comes from the bundled notes APK that answer installed.
        assertEquals("Notes | Productivity · version 1.2 · installed 1.2 (3)", rows(activity).get(0));
    }

    @Test
    public void entryWithMismatchingDigestIsRefused() throws Exception {
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().get();
        InstallerHost.registerArchives(activity);

        // No answer is sent: the digest check fails in inspection, and the empty session list
        // shows that no session was opened.
        tap(activity, "Timer");

        assertEquals("Timer not installed: APK SHA-256 mismatch", awaitStatus(activity));
        assertTrue(activity.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
    }

    @Test
    public void entryWhoseVersionDiffersFromTheApkIsRefused() throws Exception {
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().get();
        InstallerHost.registerArchives(activity);
        // The bundled clock APK is version 5.
        AppEntry clock = new AppEntry(new JSONObject().put("name", "Clock")
            .put("package", "com.brasarel.sample.clock").put("apk", "sample-clock.apk").put("versionCode", 6));

        // Runs on the test thread, since a refused inspection leaves installAndWait no session to
        // wait on.
        AppInstaller.Inspection inspection = AppInstaller.inspect(activity, clock);
        assertEquals("APK version metadata mismatch", inspection.error);
        assertFalse(inspection.trustedForInstall());
        assertEquals(PackageInstaller.STATUS_FAILURE_INVALID, AppInstaller.installAndWait(activity, clock, inspection).status);
        assertTrue(activity.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
    }

    @Test
    public void failedSessionShowsTheSystemsMessage() throws Exception {
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().get();
        InstallerHost.registerArchives(activity);

        tap(activity, "Clock");
        // On failure answer installs nothing and passes the system's message through.
        InstallerHost.answer(activity, "com.brasarel.sample.clock", PackageInstaller.STATUS_FAILURE_STORAGE, "Not enough space");

        assertEquals("Clock not installed: Not enough space", awaitStatus(activity));
        // Clock is the second row and stays not installed.
        assertTrue(rows(activity).get(1).endsWith("not installed"));
    }

    /**
     * A null convertView makes getView build a fresh row, running the activity's binding code.
     */
    private static List<String> rows(CatalogActivity activity) {
        ListView list = activity.findViewById(R.id.installer_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.installer_app_name)).getText() + " | "
                + ((TextView) row.findViewById(R.id.installer_app_detail)).getText());
        }
        return rows;
    }

    private static void tap(CatalogActivity activity, String name) {
        ListView list = activity.findViewById(R.id.installer_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AppEntry) list.getAdapter().getItem(i)).name.equals(name)) {
                // performItemClick fires the activity's item click listener with this position.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Runs the main looper until the worker's result replaces the "Installing" status. */
    private static String awaitStatus(CatalogActivity activity) throws InterruptedException {
        TextView status = activity.findViewById(R.id.installer_status);
        // After 10 s it returns whatever the status says, so the assertion fails showing the stuck
        // text.
        long deadline = System.currentTimeMillis() + 10_000;
        while (status.getText().toString().startsWith("Installing") && System.currentTimeMillis() < deadline) {
            // idle runs the runnables posted from the worker; the sleep gives the worker time to
            // work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return status.getText().toString();
    }
}
