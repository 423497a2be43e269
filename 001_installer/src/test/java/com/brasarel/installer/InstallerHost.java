package com.brasarel.installer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.shadow.api.Shadow;

/**
 * Plays the system's part for the installer under Robolectric. The host's archive parser cannot
 * read JAR signatures (android.util.jar.StrictJarFile is native there), so registerArchives lets
 * the framework parse each bundled APK's manifest, checks its JAR signature with the JDK and
 * registers the result for the path the installer copies that APK to. answer() delivers a
 * committed session's status to the installer's status receiver, as the system's PackageInstaller
 * does, and on success installs the package.
 */
public final class InstallerHost {
    private InstallerHost() {}

    public static void registerArchives(Context context) throws Exception {
        for (String name : context.getAssets().list("")) {
            if (!name.endsWith(".apk")) continue;
            File copy = File.createTempFile("archive", ".apk");
            try (InputStream input = context.getAssets().open(name)) {
                Files.copy(input, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(copy.getPath(), 0);
            info.signingInfo = jarSigner(copy);
            File target = new File(new File(context.getCacheDir(), "offline_apks"), name);
            shadowOf(context.getPackageManager()).setPackageArchiveInfo(target.getAbsolutePath(), info);
            copy.delete();
        }
    }

    /**
     * Waits up to 10 s for the installer to commit a session (needs ShadowHostSession in the
     * test's config), then sends it the status; on success the package is installed first.
     */
    public static void answer(Context context, String packageName, int status, String message) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (ShadowHostSession.COMMITTED.isEmpty()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no committed session");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        IntentSender receiver = ShadowHostSession.COMMITTED.remove(0);
        if (status == PackageInstaller.STATUS_SUCCESS) {
            shadowOf(context.getPackageManager()).installPackage(archiveFor(context, packageName));
        }
        Intent result = new Intent()
            .putExtra(PackageInstaller.EXTRA_STATUS, status)
            .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message)
            .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, packageName);
        receiver.sendIntent(context, 0, result, null, null);
    }

    private static PackageInfo archiveFor(Context context, String packageName) {
        for (File apk : new File(context.getCacheDir(), "offline_apks").listFiles()) {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
            if (info != null && packageName.equals(info.packageName)) return info;
        }
        throw new AssertionError("no archive for " + packageName);
    }

    private static SigningInfo jarSigner(File apk) throws Exception {
        Certificate signer = null;
        try (JarFile jar = new JarFile(apk, true)) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
                // An entry's certificates are known once it has been read through, which verifies it.
                try (InputStream input = jar.getInputStream(entry)) {
                    input.readAllBytes();
                }
                Certificate[] certificates = entry.getCertificates();
                if (certificates == null) throw new SecurityException("Unsigned entry " + entry.getName());
                signer = certificates[0];
            }
        }
        SigningInfo info = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info).setSignatures(new Signature[] {new Signature(signer.getEncoded())});
        return info;
    }
}
