/*
 * The catalog is read once into entries, and showEntries rebuilds the adapter from that list
 * whenever the search text changes and after each install result. Each row asks the package
 * manager for the installed version every time it is bound, so a redraw picks up the current
 * package state. A tap hands the inspection and the install to a single worker thread. The worker
 * posts its result back to the UI thread, where the status line and the rows are refreshed.
 */
package com.brasarel.installer;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Catalog screen: lists the valid entries of the bundled catalog (asset offline_catalog.json) with
 * the installed version, narrows them by the search text, and on a tap inspects and installs the
 * entry's bundled APK on a worker thread, because installAndWait blocks until the result arrives.
 */
public final class CatalogActivity extends Activity {
    /**
     * Filled only in onCreate, and only with entries that pass isValid. It is never changed
     * afterwards, so it stays the full, unfiltered source that showEntries filters.
     */
    private final List<AppEntry> entries = new ArrayList<>();
    /**
     * With one thread, taps queue up and the installs run one after another, in tap order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private ArrayAdapter<AppEntry> adapter;
    private EditText search;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.installer_activity_catalog);
        search = findViewById(R.id.installer_search);
        status = findViewById(R.id.installer_status);
        // If reading or parsing fails part way, the entries added before the exception stay in the
        // list, possibly none, and the screen is still built from them.
        try (InputStream input = getAssets().open("offline_catalog.json")) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // The whole asset is decoded as UTF-8 and must be a single JSON array; anything else
            // throws and ends in the catch below.
            JSONArray array = new JSONArray(new String(output.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                AppEntry entry = new AppEntry(array.getJSONObject(i));
                if (entry.isValid()) {
                    entries.add(entry);
                }
            }
        } catch (Exception e) {
            status.setText(getString(R.string.installer_catalog_unavailable, e.getMessage()));
        }
        adapter = new ArrayAdapter<AppEntry>(this, R.layout.installer_item_app, R.id.installer_app_name) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                AppEntry entry = getItem(position);
                // A negative code means the package is not installed, so the row shows the
                // not-installed text instead of a version.
                long installedCode = AppInstaller.installedVersionCode(getContext(), entry.packageName);
                String installed = installedCode < 0L
                    ? getString(R.string.installer_not_installed)
                    : getString(R.string.installer_installed_version,
                        AppInstaller.installedVersionName(getContext(), entry.packageName), installedCode);
                ((TextView) view.findViewById(R.id.installer_app_name)).setText(entry.name);
                ((TextView) view.findViewById(R.id.installer_app_detail)).setText(
                    getString(R.string.installer_app_detail, entry.category, entry.versionName, installed));
                return view;
            }
        };
        ListView list = findViewById(R.id.installer_list);
        list.setAdapter(adapter);
        // The position indexes the filtered adapter, not entries, so a tap picks the entry the
        // user sees.
        list.setOnItemClickListener((parent, view, position, id) -> install(adapter.getItem(position)));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                showEntries();
            }
        });
        // The initial fill; without it the list stays empty until the search text first changes.
        showEntries();
    }

    @Override
    protected void onDestroy() {
        // Queued installs that have not started are dropped, and the running task's thread is
        // interrupted.
        worker.shutdownNow();
        super.onDestroy();
    }

    /** Shows the entries whose searchText holds the typed text; also refreshes installed versions. */
    private void showEntries() {
        // An empty search becomes "", which every searchText contains, so all entries are shown;
        // "TOOLS" becomes "tools".
        String query = search.getText().toString().trim().toLowerCase(Locale.ROOT);
        adapter.clear();
        for (AppEntry entry : entries) {
            if (entry.searchText.contains(query)) {
                adapter.add(entry);
            }
        }
    }

    private void install(AppEntry entry) {
        status.setText(getString(R.string.installer_installing, entry.name));
        worker.execute(() -> {
            // The inspection is passed on to installAndWait, which decides from it whether a
            // session is opened at all.
            AppInstaller.Inspection inspection = AppInstaller.inspect(getApplicationContext(), entry);
            AppInstaller.InstallResult result = AppInstaller.installAndWait(getApplicationContext(), entry, inspection);
            // The views may only be touched on the UI thread, so the result is posted there.
            runOnUiThread(() -> {
                status.setText(result.success
                    ? getString(R.string.installer_install_done, entry.name)
                    : getString(R.string.installer_install_failed, entry.name,
                        inspection.error.isEmpty() ? result.message : inspection.error));
                // Rebinding the rows makes them show the version that is now installed.
                showEntries();
            });
        });
    }
}
