/*
 * Keeps one controller per account slot in a three-element array, created lazily under
 * double-checked locking on the class. Each instance opens its own private preferences file named
 * after the account and hands it to every sub-controller in the appControllers array, which
 * restore their saved state in init during construction. Sub-controllers reach the file again
 * through getPreferences, and cleanup wipes the file and asks each one to drop its in-memory
 * state.
 */
package com.mimezo.messenger.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BaseController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.data.discover.DiscoverController;

public class AppsController extends BaseController implements NotificationCenter.NotificationCenterDelegate {
    private static final AppsController[] Instance = new AppsController[3];

    protected final SharedPreferences preferences;

    /**
     * Field initializers run after super(instance), so the account this sub-controller reads from
     * its owner is already set.
     */
    private DiscoverController discoverController = new DiscoverController(this);

    private BaseAppController[] appControllers = new BaseAppController[]{
            discoverController
    };

    /**
     * The instance must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static AppsController getInstance(int instance) {
        AppsController localInstance = Instance[instance];
        if (localInstance == null) {
            synchronized (AppsController.class) {
                localInstance = Instance[instance];
                if (localInstance == null) {
                    Instance[instance] = localInstance = new AppsController(instance);
                }
            }
        }
        return localInstance;
    }

    public AppsController(int instance) {
        super(instance);
        // Account 0 uses the file "appsconfig0", so accounts never share stored entries.
        preferences = AppContext.applicationContext.getSharedPreferences("appsconfig" + this.currentAccount, Context.MODE_PRIVATE);
        for (int i = 0; i < appControllers.length; i++)
            appControllers[i].init(preferences);
    }

    public void cleanup() {
        // Sub-controllers clear the same shared file again in clear(), which is harmless on an
        // already empty file.
        preferences.edit().clear().apply();
        for (BaseAppController controller : appControllers)
            controller.clear();
    }

    public DiscoverController discover() {
        return discoverController;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }
}
