package com.brasarel.installer;

import android.content.IntentSender;
import android.content.pm.PackageInstaller;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * The host's side of a committed install session. Robolectric's own session reports success at
 * commit, without the EXTRA_STATUS the system adds; this one keeps the status receiver instead, so
 * that InstallerHost.answer delivers the status the way the system's PackageInstaller does.
 */
@Implements(PackageInstaller.Session.class)
public class ShadowHostSession extends ShadowPackageInstaller.ShadowSession {
    static final List<IntentSender> COMMITTED = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void commit(IntentSender statusReceiver) {
        COMMITTED.add(statusReceiver);
    }
}
