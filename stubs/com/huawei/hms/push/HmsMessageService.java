// Stands in for the base class of Huawei Mobile Services' push service (HMS Push Kit), which no registry here
// serves: the push host starts the service and hands it each new token and each message; only those two
// callbacks, which HuaweiPushListenerService overrides, are here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** A new push token for this app. */
    public void onNewToken(String token) {
    }

    /** A message the push host delivered. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
