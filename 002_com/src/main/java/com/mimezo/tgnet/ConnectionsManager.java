package com.mimezo.tgnet;

import android.util.SparseArray;

import com.mimezo.tasks2.UserConfig;

import java.util.ArrayList;

/**
 * The account's connection: keeps which requests belong to which screen (by its class guid) so
 * that a closed screen's requests are cancelled.
 */
public class ConnectionsManager {

    private static final ConnectionsManager[] instances = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    private final SparseArray<ArrayList<Integer>> requestsByGuid = new SparseArray<>();

    public static ConnectionsManager getInstance(int account) {
        synchronized (instances) {
            ConnectionsManager manager = instances[account];
            if (manager == null) {
                instances[account] = manager = new ConnectionsManager(account);
            }
            return manager;
        }
    }

    private ConnectionsManager(int account) {
        currentAccount = account;
    }

    public void bindRequestToGuid(int requestToken, int guid) {
        synchronized (requestsByGuid) {
            ArrayList<Integer> requests = requestsByGuid.get(guid);
            if (requests == null) {
                requests = new ArrayList<>();
                requestsByGuid.put(guid, requests);
            }
            requests.add(requestToken);
        }
    }

    public void cancelRequestsForGuid(int guid) {
        ArrayList<Integer> requests;
        synchronized (requestsByGuid) {
            requests = requestsByGuid.get(guid);
            requestsByGuid.remove(guid);
        }
        if (requests != null) {
            for (int token : requests) {
                cancelRequest(token, true);
            }
        }
    }

    /** The current time in seconds; no connection has told the server's clock yet, so it is the device's. */
    public int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Drops the request: it no longer belongs to any screen. */
    public void cancelRequest(int token, boolean notifyServer) {
        synchronized (requestsByGuid) {
            for (int i = 0; i < requestsByGuid.size(); i++) {
                requestsByGuid.valueAt(i).remove(Integer.valueOf(token));
            }
        }
    }
}
