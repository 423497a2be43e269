/*
 * Exports a database for debugging, or reports an error, depending on the action code it is built
 * with. Action 0 zips the current account's cache4.db and its -wal and -shm companions, plus a
 * text entry holding the account key, into database.zip in the shared directory. Each outcome is
 * handed back through UiThread.post: a TaskRunnable carrying the success flag and archive file, or
 * a new BackupTask with action 1 or 2. Any code other than 0 dismisses the progress dialog and
 * shows a generic error toast.
 */
package com.mimezo.debug;

import android.security.keystore.KeyGenParameterSpec;
import android.widget.Toast;

import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.regex.Encodings;
import com.mimezo.tasks.TaskRunnable;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.KeyParams;
import com.mimezo.tasks2.Logger2;
import com.mimezo.threading.UiThread;
import com.mimezo.ui.Context2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackupTask implements Runnable {
    /**
     * Selects the branch of run(): 0 builds the archive, 1 and every other value only report
     * failure.
     */
    public final int action;
    public final PasscodeScreen fragment;
    public final AlertDialog dialog;
    public final Context2 context;

    /**
     * Starts the archive build, so action is fixed to 0.
     */
    public BackupTask(PasscodeScreen fragment, AlertDialog dialog, Context2 context) {
        this.action = 0;
        this.fragment = fragment;
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * Used for the follow-up posts; the parameter order differs from the other constructor, so
     * check it when adding calls.
     */
    public BackupTask(AlertDialog alertDialogBuilder, Context2 context, PasscodeScreen fragment, int action) {
        this.action = action;
        this.dialog = alertDialogBuilder;
        this.context = context;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are read into locals once so each branch uses the same references.
        int i = this.action;
        BaseFragment baseFragment = this.fragment;
        Context2 context2 = this.context;
        AlertDialog alertDialogBuilder = this.dialog;
        switch (i) {
            case 0:
                PasscodeScreen passcodeScreen = this.fragment;
                try {
                    // Account 0 uses the files directory itself, while any other id uses a
                    // subfolder: accountId 3 gives "account3".
                    File filesDir = AppContext.getFilesDir();
                    if (passcodeScreen.accountId != 0) {
                        filesDir = new File(filesDir, "account" + passcodeScreen.accountId);
                    }
                    boolean exists = filesDir.exists();
                    if (!exists) {
                        UiThread.post(new BackupTask(alertDialogBuilder, context2, passcodeScreen, 1));
                        return;
                    }
                    // A leftover archive from an earlier run is deleted so the new zip does not
                    // start from stale content.
                    File file = new File(AndroidUtilities.getSharedDir(), "database.zip");
                    if (file.exists()) {
                        file.delete();
                    }
                    File[] candidates = {new File(filesDir, "cache4.db"), new File(filesDir, "cache4.db-wal"), new File(filesDir, "cache4.db-shm")};
                    ArrayList existingFiles = new ArrayList();
                    // Only files that exist are archived, so a database without WAL or SHM files
                    // still exports.
                    for (File candidate : ArrayUtils.asList(candidates)) {
                        if (candidate.exists()) {
                            existingFiles.add(candidate);
                        }
                    }
                    if (existingFiles.isEmpty()) {
                        // Action 2 takes the default branch of run(), which shows the same error
                        // as action 1.
                        UiThread.post(new BackupTask(alertDialogBuilder, context2, passcodeScreen, 2));
                        return;
                    }
                    // A one-element array lets the flag be passed into the TaskRunnable and read
                    // there. It stays false unless every entry, key included, was written.
                    boolean[] success = {false};
                    BufferedInputStream input = null;
                    ZipOutputStream zipOutputStream = null;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
                        byte[] buffer = new byte[65536];
                        Iterator iterator = existingFiles.iterator();
                        while (true) {
                            // The key entry is written only after the loop has copied every
                            // database file.
                            if (!iterator.hasNext()) {
                                zipOutputStream.putNextEntry(new ZipEntry("encryption_key.txt"));
                                KeyGenParameterSpec keyGenParameterSpec = KeyParams.spec;
                                // The key is wrapped as x'…' and encoded with Encodings.charset
                                // before being stored in encryption_key.txt.
                                byte[] bytes = ("x'" + Logger2.forAccount(passcodeScreen.accountId).key() + '\'').getBytes(Encodings.charset);
                                zipOutputStream.write(bytes);
                                zipOutputStream.closeEntry();
                                success[0] = true;
                                break;
                            }
                            File source = (File) iterator.next();
                            FileInputStream fileInputStream = new FileInputStream(source);
                            input = new BufferedInputStream(fileInputStream, 65536);
                            // Each entry is named after its source file only, so the archive has a
                            // flat layout.
                            zipOutputStream.putNextEntry(new ZipEntry(source.getName()));
                            while (true) {
                                // Copies in 64 KiB chunks until read returns -1, which marks the
                                // end of the file.
                                int read = input.read(buffer, 0, 65536);
                                if (read == -1) {
                                    break;
                                }
                                zipOutputStream.write(buffer, 0, read);
                            }
                            input.close();
                            // Cleared after closing so the finally block does not close the same
                            // stream again.
                            input = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing here also covers a failure in the middle of a file. An exception
                        // thrown while closing reaches the outer catch.
                        if (input != null) {
                            input.close();
                        }
                        if (zipOutputStream != null) {
                            zipOutputStream.close();
                        }
                    }
                    UiThread.post(new TaskRunnable(alertDialogBuilder, success, context2, file, passcodeScreen, 22));
                    return;
                } catch (Exception e) {
                    // Failures outside the copy block post action 1, which dismisses the dialog
                    // and shows an error. They are logged only when BuildVars.LOGS_ENABLED is set.
                    UiThread.post(new BackupTask(alertDialogBuilder, context2, passcodeScreen, 1));
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.of(passcodeScreen).logError(e);
                        return;
                    }
                    return;
                }
            case 1:
                try {
                    // Dismissal may throw, for example if the dialog is no longer attached; this
                    // is ignored so the toast still shows.
                    alertDialogBuilder.dismiss();
                } catch (Exception unused) {
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context2, baseFragment.getStringRes(R.string.ErrorOccurred), 0).show();
                return;
            default:
                try {
                    alertDialogBuilder.dismiss();
                } catch (Exception unused) {
                }
                Toast.makeText(context2, baseFragment.getStringRes(R.string.ErrorOccurred), 0).show();
                return;
        }
    }
}
