/*
 * Holds one shared DispatchTaskManager, built with a null argument when the class loads.
 */
package com.mimezo.location2;

import com.huawei.location.router.dispatch.DispatchTaskManager;

public abstract class LocationDispatchHolder {
    public static final DispatchTaskManager dispatchTaskManager = new DispatchTaskManager(null);
}
