/*
 * Checks an APK bundled in assets against its catalog entry and installs it through a
 * PackageInstaller session, blocking the caller until the result arrives. inspect and
 * installAndWait each work on a copy of the asset in a cache directory. That directory is emptied
 * whenever this app's lastUpdateTime changes. installAndWait puts a random token in the shared
 * PENDING map and commits the session with a broadcast that carries the token. It then waits on a
 * latch that complete counts down when InstallReceiver reports the status. The token leaves the
 * map when installAndWait returns, so any later broadcast for it is ignored.
 */
package com.brasarel.installer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Abstract and used only through its static members.
 */
abstract class AppInstaller {
    // Install sessions waiting for their result broadcast, keyed by token.
    private static final ConcurrentHashMap<String, PendingResult> PENDING = new ConcurrentHashMap<>();

    /**
     * Runs its checks in a fixed order: parse, package name, version code, APK digest, then signer
     * digest. It stops at the first failure and stores its message in error, so later fields keep
     * their defaults. A digest check runs only when the entry supplies an expected value.
     */
    static Inspection inspect(Context context, AppEntry app) {
        Inspection inspection = new Inspection();
        try {
            File apk = copyAssetToCache(context, app.apk);
            // copyAssetToCache throws if the asset cannot be opened, and the catch below reports
            // that instead.
            inspection.assetExists = apk.exists();
            PackageManager packageManager = context.getPackageManager();
            // GET_SIGNING_CERTIFICATES fills signingInfo, which both signer helpers read.
            PackageInfo info = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (info == null) {
                inspection.error = "Unable to parse APK";
                return inspection;
            }
            String packageName = info.packageName == null ? "" : info.packageName;
            inspection.actualPackage = packageName;
            inspection.packageMatches = app.packageName.equals(packageName);
            if (!inspection.packageMatches) {
                inspection.error = "Package identity mismatch";
                return inspection;
            }
            // Stored before the comparison so the caller sees the real version even on a mismatch.
            long actualVersion = getLongVersionCode(info);
            inspection.versionCode = actualVersion;
            inspection.versionName = info.versionName != null ? info.versionName : "";
            // A negative expected version skips this check; for example, an expected 5 against an
            // APK reporting 6 fails here.
            if (app.versionCode >= 0L && actualVersion != app.versionCode) {
                inspection.error = "APK version metadata mismatch";
                return inspection;
            }
            // Always computed, so the digest is reported even when the entry gives none to
            // compare.
            inspection.apkSha256 = sha256(apk);
            if (!app.apkSha256.isEmpty()) {
                inspection.apkHashMatches = app.apkSha256.equalsIgnoreCase(inspection.apkSha256);
                if (!inspection.apkHashMatches) {
                    inspection.error = "APK SHA-256 mismatch";
                    return inspection;
                }
            }
            // Reports only the first signer's digest, while signerMatches accepts any certificate
            // in the list.
            inspection.signerSha256 = signerSha256(info);
            if (!app.signerSha256.isEmpty()) {
                inspection.signerMatches = signerMatches(info, app.signerSha256);
                if (!inspection.signerMatches) {
                    inspection.error = "Signing identity mismatch";
                    return inspection;
                }
            }
            return inspection;
        } catch (Exception e) {
            // Any exception clears assetExists, so trustedForInstall returns false.
            inspection.assetExists = false;
            inspection.error = e.getMessage() == null ? "Offline APK unavailable" : e.getMessage();
            return inspection;
        }
    }

    /**
     * Blocks for up to 120 seconds waiting on InstallReceiver. A manifest receiver runs on the
     * main thread, so calling this from the main thread would only ever end by timeout.
     */
    static InstallResult installAndWait(Context context, AppEntry app, Inspection inspection) {
        if (inspection == null || !inspection.trustedForInstall()) {
            return new InstallResult(false, PackageInstaller.STATUS_FAILURE_INVALID, "APK verification failed");
        }
        String token = UUID.randomUUID().toString();
        PendingResult pending = new PendingResult();
        // Registered before the session exists so the result broadcast always finds its entry; the
        // finally block removes it.
        PENDING.put(token, pending);
        // -1 means no session was created; the finally block uses it to decide whether to abandon.
        int sessionId = -1;
        PackageInstaller installer = null;
        PackageInstaller.Session session = null;
        boolean committed = false;
        try {
            // Returns the cached file when it already exists and is non-empty, so this is normally
            // the same copy inspect hashed.
            File apk = copyAssetToCache(context, app.apk);
            installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(app.packageName);
            params.setSize(apk.length());
            params.setPackageSource(PackageInstaller.PACKAGE_SOURCE_OTHER);
            // Asks for no confirmation prompt; if the system still needs one, the receiver gets
            // STATUS_PENDING_USER_ACTION.
            params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
            sessionId = installer.createSession(params);
            session = installer.openSession(sessionId);
            try (InputStream input = new FileInputStream(apk);
                 OutputStream output = session.openWrite("base.apk", 0, apk.length())) {
                byte[] buffer = new byte[128 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                // Flushes the session's written bytes to storage before commit.
                session.fsync(output);
            }

            Intent callback = new Intent(context, InstallReceiver.class);
            callback.setAction("com.brasarel.installer.INSTALL_RESULT");
            callback.putExtra("token", token);
            callback.putExtra("package", app.packageName);
            callback.putExtra("name", app.name);
            // Using sessionId as the request code gives each session its own PendingIntent.
            // FLAG_MUTABLE lets the installer add its status extras to the callback intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                sessionId,
                callback,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
            );
            session.commit(pendingIntent.getIntentSender());
            // Set before closing, so the finally block never abandons a session that was
            // committed.
            committed = true;
            session.close();
            session = null;

            // await returns false on timeout. complete writes result before counting down, so a
            // released latch normally carries a result.
            if (pending.latch.await(120, TimeUnit.SECONDS) && pending.result != null) {
                return pending.result;
            }
            // The committed session is not abandoned here; if it finishes later, its broadcast
            // finds no token and is dropped.
            return new InstallResult(false, PackageInstaller.STATUS_FAILURE, "Installation timed out");
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by await.
            Thread.currentThread().interrupt();
            return new InstallResult(false, PackageInstaller.STATUS_FAILURE_ABORTED, "Installation interrupted");
        } catch (Exception e) {
            Log.e("TavimoInstaller", "Installation failed for " + app.packageName, e);
            // getMessage may be null; InstallResult turns null into an empty string.
            return new InstallResult(false, PackageInstaller.STATUS_FAILURE, e.getMessage());
        } finally {
            if (session != null) {
                try {
                    session.close();
                } catch (Exception ignored) {}
            }
            // Abandons only a session that was created but never committed.
            if (!committed && installer != null && sessionId > 0) {
                try {
                    installer.abandonSession(sessionId);
                } catch (Exception ignored) {}
            }
            PENDING.remove(token);
        }
    }

    /**
     * Ignores null tokens and tokens no longer in PENDING. success is true only for
     * STATUS_SUCCESS.
     */
    static void complete(String token, int status, String message) {
        if (token == null) return;
        PendingResult pending = PENDING.get(token);
        if (pending != null) {
            pending.result = new InstallResult(status == PackageInstaller.STATUS_SUCCESS, status, message);
            pending.latch.countDown();
        }
    }

    /**
     * Returns -1 when the package is not installed, because the lookup exception is caught.
     */
    static long installedVersionCode(Context context, String packageName) {
        try {
            return getLongVersionCode(context.getPackageManager().getPackageInfo(packageName, 0));
        } catch (Exception ignored) {
            return -1L;
        }
    }

    /**
     * Returns an empty string when the package is missing or has no versionName.
     */
    static String installedVersionName(Context context, String packageName) {
        try {
            String value = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return value == null ? "" : value;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Accepts only a bare file name: "apps/x.apk" yields getName "x.apk", which differs from the
     * input, so it throws. Bytes go to a ".part" file first so an interrupted copy never sits
     * under the final name.
     */
    private static File copyAssetToCache(Context context, String name) throws PackageManager.NameNotFoundException, IOException {
        File directory = new File(context.getCacheDir(), "offline_apks");
        // Runs before mkdirs so the directory is recreated empty after an app update.
        ensureOfflineCacheIsCurrent(context, directory);
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Unable to prepare installer cache");
        }
        String safeName = new File(name).getName();
        if (!safeName.equals(name) || safeName.contains("..")) {
            throw new SecurityException("Invalid asset APK name");
        }
        File destination = new File(directory, safeName);
        // A non-empty file counts as complete; its content is checked only by inspect's hashing.
        if (destination.exists() && destination.length() > 0L) {
            return destination;
        }
        File partial = new File(directory, safeName + ".part");
        try (InputStream input = context.getAssets().open(name);
             FileOutputStream output = new FileOutputStream(partial, false)) {
            byte[] buffer = new byte[128 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            // Syncs to disk before the rename so the final name never points at unwritten data.
            output.getFD().sync();
        }
        // If rename fails, the bytes are copied across and the ".part" file is deleted.
        if (!partial.renameTo(destination)) {
            try (InputStream input = new FileInputStream(partial);
                 FileOutputStream output = new FileOutputStream(destination, false)) {
                byte[] buffer = new byte[128 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
                output.getFD().sync();
            }
            if (!partial.delete()) {
                partial.deleteOnExit();
            }
        }
        return destination;
    }

    /**
     * The -1 default never equals a real lastUpdateTime, so the first run always clears the
     * directory. The new time is stored only after deletion.
     */
    private static void ensureOfflineCacheIsCurrent(
        Context context,
        File directory
    ) throws PackageManager.NameNotFoundException {
        long updateTime = context.getPackageManager()
            .getPackageInfo(context.getPackageName(), 0)
            .lastUpdateTime;
        SharedPreferences preferences = context.getSharedPreferences(
            "installer_cache_state",
            Context.MODE_PRIVATE
        );
        if (preferences.getLong("app_last_update_time", -1L) == updateTime) {
            return;
        }
        deleteContents(directory);
        preferences.edit().putLong("app_last_update_time", updateTime).apply();
    }

    /**
     * Deletes each subdirectory's contents before the subdirectory itself, but leaves the given
     * directory in place.
     */
    private static void deleteContents(File directory) {
        if (directory == null || !directory.exists()) return;
        File[] children = directory.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            if (!child.delete()) {
                child.deleteOnExit();
            }
        }
    }

    private static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    private static String sha256(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[128 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return hex(digest.digest());
    }

    /**
     * With several signers it hashes the first content signer; otherwise it hashes the first entry
     * of the certificate history. Returns "" when nothing is available.
     */
    private static String signerSha256(PackageInfo info) throws NoSuchAlgorithmException {
        if (info.signingInfo == null) {
            return "";
        }
        Signature[] signatures = info.signingInfo.hasMultipleSigners()
            ? info.signingInfo.getApkContentsSigners()
            : info.signingInfo.getSigningCertificateHistory();
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return hex(digest.digest(signatures[0].toByteArray()));
    }

    private static boolean signerMatches(
        PackageInfo info,
        String expectedSha256
    ) throws NoSuchAlgorithmException {
        // Normalizing makes an expected "AB:CD" compare equal to hex() output.
        String expected = normalizeDigest(expectedSha256);
        if (expected.isEmpty()
            || info.signingInfo == null) {
            return false;
        }
        Signature[] signatures = info.signingInfo.hasMultipleSigners()
            ? info.signingInfo.getApkContentsSigners()
            : info.signingInfo.getSigningCertificateHistory();
        if (signatures == null || signatures.length == 0) {
            return false;
        }

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Passes if any listed certificate's SHA-256 equals the expected value.
        for (Signature signature : signatures) {
            String actual = hex(digest.digest(signature.toByteArray()));
            digest.reset();
            if (expected.equalsIgnoreCase(actual)) {
                return true;
            }
        }
        return false;
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking with 0xff turns a signed byte into 0 to 255, so -1 prints as "ff" rather
            // than a negative number.
            builder.append(String.format("%02x", value & 0xff));
        }
        return builder.toString();
    }

    private static String normalizeDigest(String value) {
        if (value == null) {
            return "";
        }
        return value
            .replace(":", "")
            .replace(" ", "")
            .trim()
            .toLowerCase(Locale.ROOT);
    }

    /**
     * The digest flags default to true so an entry without expected digests is not blocked.
     * assetExists and packageMatches default to false until inspect sets them.
     */
    static final class Inspection {
        boolean assetExists;
        boolean packageMatches;
        boolean apkHashMatches = true;
        boolean signerMatches = true;
        String actualPackage = "";
        String versionName = "";
        long versionCode = -1L;
        String apkSha256 = "";
        String signerSha256 = "";
        String error = "";

        /**
         * versionCode >= 0 also requires that inspect got past parsing and the package check.
         */
        boolean trustedForInstall() {
            return assetExists
                && packageMatches
                && apkHashMatches
                && signerMatches
                && versionCode >= 0L
                && error.isEmpty();
        }
    }

    static final class InstallResult {
        final boolean success;
        final int status;
        final String message;

        InstallResult(boolean success, int status, String message) {
            this.success = success;
            this.status = status;
            this.message = message == null ? "" : message;
        }
    }

    /**
     * The latch counts down once. result is volatile because the receiver thread writes it and the
     * waiting thread reads it.
     */
    static final class PendingResult {
        final CountDownLatch latch = new CountDownLatch(1);
        volatile InstallResult result;
    }
}
