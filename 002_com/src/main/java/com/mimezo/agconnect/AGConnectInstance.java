/*
 * Fronts InstanceManager: initialize sets it up for the running process, and getInstance then
 * looks up the instance named by the manager's current name.
 */
package com.mimezo.agconnect;

import android.content.Context;
import android.util.Log;

import com.mimezo.process.ProcessUtils;
import com.mimezo.service.InstanceManager;

import java.util.ArrayList;

public abstract class AGConnectInstance {
    /**
     * A null current name falls back to the DEFAULT_INSTANCE entry.
     */
    public static AGConnectInstance getInstance() {
        String string = InstanceManager.currentName;
        if (string == null) {
            return InstanceManager.get("DEFAULT_INSTANCE");
        }
        return InstanceManager.get(string);
    }

    public static void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        ArrayList PROCESSES = InstanceManager.processes;
        // The class lock serializes concurrent callers; once the manager holds any instance, later
        // calls only log a warning.
        synchronized (InstanceManager.class) {
            Log.w("AGC_Instance", "agc sdk initialize");
            if (InstanceManager.instances.size() > 0) {
                Log.w("AGC_Instance", "Repeated invoking initialize");
            } else {
                String string = ProcessUtils.getProcessName(context);
                InstanceManager.init(context, string);
            }
        }
    }
}
