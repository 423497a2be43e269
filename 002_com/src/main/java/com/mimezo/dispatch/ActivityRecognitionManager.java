/*
 * Holds the state used when an app's activity-recognition requests are cleared: a handler with its
 * thread, a map of pending requests, and the recognition service. Its helper builds a three-item
 * list describing one client.
 */
package com.mimezo.dispatch;

import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.location.activity.RiemannSoftArService;
import com.huawei.location.base.activity.entity.ClientInfo;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

public final class ActivityRecognitionManager {
    public static final byte[] LOCK = new byte[0];
    public static volatile ActivityRecognitionManager instance;
    public Handler handler;
    public HandlerThread handlerThread;
    public ConcurrentHashMap pendingRequests;
    public RiemannSoftArService service;

    public static ArrayList createRequestInfo(ClientInfo clientInfo) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(clientInfo.getPackageName());
        arrayList.add(clientInfo.getTransactionID());
        // The message is a fixed string, so every list built here carries the same text whatever
        // the client.
        arrayList.add("ARService is not support");
        return arrayList;
    }
}
