/*
 * Bound service that gives the platform its contacts sync adapter binder. One ContactsSyncAdapter
 * is created on the first bind and kept in a static field, which every later bind reuses.
 */
package com.mimezo.messenger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mimezo.tasks2.ContactsSyncAdapter;

public class ContactsSyncAdapterService extends Service {

    public static ContactsSyncAdapter syncAdapter = null;

    @Override
    public final void onTimeout(int startId) {
        // Both timeout overloads stop only the start given by startId.
        stopSelf(startId);
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        stopSelf(startId);
    }

    public ContactsSyncAdapterService() {
        super();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        if (syncAdapter == null) {
            syncAdapter = new ContactsSyncAdapter(this, true);
        }
        return syncAdapter.getSyncAdapterBinder();
    }
}
