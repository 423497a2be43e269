/*
 * Creates one RouterTaskHandler with a null argument when the class loads, and exposes it as a
 * static field.
 */
package com.mimezo.router;

import com.huawei.location.router.RouterTaskHandler;

public abstract class RouterHolder {
    public static final RouterTaskHandler router;

    static {
        RouterTaskHandler routerTaskHandler;
        routerTaskHandler = new RouterTaskHandler(null);
        router = routerTaskHandler;
    }
}
