/*
 * Android ServiceConnection that turns the binder of a custom tabs service into a TabsService. It
 * publishes that service in the static ConnectionHolder.connection while the host behind
 * activityRef is still alive. onServiceConnected builds and stores the connection and
 * onServiceDisconnected clears it, so one connection is held at a time and a later connect
 * overwrites an earlier one.
 */
package com.mimezo.customtabs;

import com.mimezo.messenger.SharedConfig;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.mimezo.host.TabsHost;
import com.mimezo.support.ConnectionHolder;
import com.mimezo.tabsservice.ConnectionConstants;
import com.mimezo.tabsservice.ServiceProxy;
import com.mimezo.tabsservice.TabsService;
import com.mimezo.tasks2.Logger2;

import java.lang.ref.WeakReference;

public final class TabsServiceConnection implements ServiceConnection {
    /**
     * Held weakly so the connection does not keep the TabsHost alive; once the host is collected,
     * both callbacks leave ConnectionHolder untouched.
     */
    public WeakReference activityRef;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = ConnectionConstants.value;
        TabsService tabsService = null;
        if (iBinder != null) {
            // Android returns a local object only when the service runs in this process.
            // Otherwise, or if that object is not a TabsService, calls go through a ServiceProxy
            // wrapping the raw binder. A null binder leaves tabsService null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof TabsService)) {
                ServiceProxy serviceProxy = new ServiceProxy();
                serviceProxy.binder = iBinder;
                tabsService = serviceProxy;
            } else {
                tabsService = (TabsService) queryLocalInterface;
            }
        }
        io.sentry.internal.debugmeta.c holder = new io.sentry.internal.debugmeta.c(tabsService, 10, componentName);
        if (((TabsHost) this.activityRef.get()) != null) {
            ConnectionHolder.connection = holder;
            // With SharedConfig.hidden set, the connection just stored is released at once.
            // RemoteException is swallowed and other exceptions are only logged, so this callback
            // does not throw them.
            if (SharedConfig.hidden) {
                io.sentry.internal.debugmeta.c connection = ConnectionHolder.connection;
                if (connection != null) {
                    try {
                        TabsService service = (TabsService) connection.b_3;
                        // If the stored service is not a ServiceProxy, a fresh proxy is bound to
                        // the same binder so that release can still be sent.
                        ServiceProxy proxy = service instanceof ServiceProxy ? (ServiceProxy) service : new ServiceProxy();
                        if (proxy != service) {
                            proxy.binder = iBinder;
                        }
                        proxy.release();
                    } catch (RemoteException unused) {
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (((TabsHost) this.activityRef.get()) != null) {
            ConnectionHolder.connection = null;
        }
    }
}
