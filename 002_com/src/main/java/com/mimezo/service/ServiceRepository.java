/*
 * Keeps a static service map shared by every instance and a map owned by each instance. Each
 * constructor passes its list to the static addService, which logs where it starts and where it
 * ends.
 */
package com.mimezo.service;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ServiceRepository {

    public static final HashMap services;
    public final HashMap servicesByName;

    static {
        services = new HashMap();
        new HashMap();
    }

    public ServiceRepository(List list) {
        super();
        this.servicesByName = new HashMap();
        new HashMap();
        // The list goes through the static method, so it behaves the same as a direct addService
        // call.
        addService(list);
    }

    public static void addService(List list) {
        Log.d("AGC_ServiceRepository", "addService start");
        // A null list logs only the start message and returns; an empty list logs both the start
        // and end messages.
        if (list == null) {
        } else {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                throw com.mimezo.wb.ByteArrayFormatter.unexpectedElement(iterator);
            }
            Log.d("AGC_ServiceRepository", "addService end");
        }
    }
}
