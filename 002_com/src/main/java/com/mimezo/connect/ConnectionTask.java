/*
 * Runs connection work for a ClientManager under that manager's lock, in one of two modes chosen
 * by kind. Kind 0 takes a map from ApiKey to connection entries and checks which APIs are
 * available. It then either posts a failure, or applies each available API's config and posts a
 * task for each unavailable one. Any other kind computes the set of allowed scope keys, stores it
 * in the manager's ResultHolder and notifies each ApiKey in a list. Results and errors are not
 * returned to the caller; they go back as messages 1 and 2 on the manager's state handler.
 */
package com.mimezo.connect;

import android.content.Context;

import com.mimezo.ChatFragment.AvailabilityChecker;
import com.mimezo.ChatFragment.ClientConfig;
import com.mimezo.OptionalPayload.ConnectionResult2;
import com.mimezo.OptionalPayloadImpl.Api;
import com.mimezo.OptionalPayloadImpl.ApiKey;
import com.mimezo.component.AnimationComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ConnectionTask implements Runnable {
    /**
     * With kind 0, data must be a HashMap keyed by ApiKey. Any other kind expects an ArrayList of
     * ApiKey.
     */
    public final int kind;
    public final ClientManager holder;
    /**
     * The constructor sets holder and target to the same manager.
     */
    public final ClientManager target;
    public final Object data;

    public ConnectionTask(ClientManager clientManager, Object data, int kind) {
        this.kind = kind;
        this.holder = clientManager;
        this.target = clientManager;
        this.data = data;
    }

    public final void dispatch() {
        switch (kind) {
            case 0:
        	final ClientManager clientManager = holder;
            ManagerState state = clientManager.state;
            Context context = clientManager.context;
            ArrayList<ApiKey> unoptApi = new ArrayList<ApiKey>();
            ArrayList<ApiKey> optApi = new ArrayList<ApiKey>();
            AvailabilityChecker checker = new AvailabilityChecker(clientManager.googleApi);
            HashMap config = (HashMap) data;
            for (final ApiKey apiKey : (Set<ApiKey>) config.keySet()) {
                // The getClass call only forces a NullPointerException if the key is null.
                apiKey.getClass();
                // Keys are split by the entry's optional flag. Values are cast to
                // ApiConnectionEntry here but to ClientConfig further down, so each value must be
                // an instance of both or a ClassCastException follows.
                if (!((ApiConnectionEntry) config.get(apiKey)).optional) {
                    unoptApi.add(apiKey);
                }
                else {
                    optApi.add(apiKey);
                }
            }
            // Starting at -1 makes an empty key set a failure: with no keys, neither loop runs and
            // -1 reaches the failure branch below.
            int connection = -1;
            if (unoptApi.isEmpty()) {
                // One available optional API is enough
                for (int size = optApi.size(), i = 0; i < size; ++i) {
                    // Stops at the first available optional API. If none is available, connection
                    // keeps the last code checked; for example, codes 2 then 0 succeed with 0.
                    connection = checker.checkAvailability(context, optApi.get(i));
                    if (connection == 0) {
                        break;
                    }
                }
            }
            else {
                // Every required API has to be available
                for (int size2 = unoptApi.size(), j = 0; j < size2; ++j) {
                    // Stops at the first unavailable required API. For example, codes 0, 0, 9
                    // leave connection at 9 and the connect fails.
                    connection = checker.checkAvailability(context, unoptApi.get(j));
                    if (connection != 0) {
                        break;
                    }
                }
            }
            // Any non-zero code fails the whole connect through a kind 0 ResolveTask. That task
            // runs on the handler thread and passes this code to the manager's fail.
            if (connection != 0) {
                ConnectionResult2 result = new ConnectionResult2(connection, null, null);
                final ResolveTask task = new ResolveTask(this, clientManager, result);
                state.handler.sendMessage(state.handler.obtainMessage(1, (Object)task));
                return;
            }
            // An existing apiClient is disconnected before configuring, but only when
            // shouldDisconnect is set.
            if (clientManager.shouldDisconnect && clientManager.apiClient != null) {
                clientManager.apiClient.disconnect();
            }
            for (final ApiKey apiKey2 : (Set<ApiKey>) config.keySet()) {
                ClientConfig entry = (ClientConfig) config.get(apiKey2);
                apiKey2.getClass();
                // Availability is checked again for every key. In the optional-only case, keys
                // that are unavailable are still reported one by one through UnavailableApiTask,
                // while available ones get their config applied.
                int connection2 = checker.checkAvailability(context, apiKey2);
                if (connection2 != 0) {
                    final UnavailableApiTask task2 = new UnavailableApiTask(clientManager, entry);
                	state.handler.sendMessage(state.handler.obtainMessage(1, (Object)task2));
                }
                else {
                    apiKey2.applyConfig(entry);
                }
            }
            break;
            default:
                ClientManager client2 = holder;
                ManagerState state2 = client2.state;
                ResultHolder resultHolder = state2.resultHolder;
                AnimationComponent component = client2.animationComponent;
                Set set;
                // Without an AnimationComponent, no keys are allowed.
                if (component == null) {
                    set = (Set)Collections.EMPTY_SET;
                }
                else {
                    // Copying into a new HashSet keeps the additions below from changing the
                    // component's own clientKeys.
                    set = new HashSet((Set) component.clientKeys);
                    
                    Map resolvedMap = (Map) component.resolvedMap;
                    for (Api api : (Set<Api>) resolvedMap.keySet()) {
                        // An optional API without a registered client adds its own scopes
                        if (!state2.clients.containsKey(api.builder)) {
                            set.addAll(((OptionalApiSettings) resolvedMap.get(api)).scopes);
                        }
                    }
                }
                // The set is stored before any ApiKey is notified, so every notification in the
                // loop receives the same allowed set.
                resultHolder.allowedKeys = set;
                ArrayList holder2 = (ArrayList) data;
                for (int size3 = holder2.size(), k = 0; k < size3; ++k) {
                    final ApiKey apiKey4 = (ApiKey) holder2.get(k);
                    ResultHolder resultHolder2 = state2.resultHolder;
                    apiKey4.notifyReady(client2.accountAccessor, resultHolder2.allowedKeys);
                }
            }
    }
    
    @Override
	public final void run() {
		final ClientManager clientManager = this.target;
		// The whole dispatch runs while holding the manager's lock, so it never overlaps other
		// code that holds the same lock.
		clientManager.lock.lock();
		try {
			// An interrupted thread skips the work. Thread.interrupted also clears the interrupt
			// flag.
			if (!Thread.interrupted()) {
				dispatch();
			}
		} catch (RuntimeException e) {
			final ManagerState state = clientManager.state;
			state.handler.sendMessage(state.handler.obtainMessage(2, (Object)e));
		}
		finally {
			clientManager.lock.unlock();
		}
		return;
	}
}
