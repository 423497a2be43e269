/*
 * Receives system connectivity callbacks and turns them into app-wide online and offline signals,
 * with the behaviour chosen by the type given to the constructor. With type 0, each available
 * network is added to a set on the posted thread, and a StartupTask(0) posts an online event. When
 * a lost network leaves the set empty, StartupTask(1) posts an offline event, so losing one of
 * several networks does not report offline. Other types set AppContext.networkStatus to -1 on
 * availability, and type 1 also does so on capability changes.
 */
package com.mimezo.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.support.AppUtils;

public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {

    /**
     * Picks each callback's branch: 0 tracks networks and posts events, while other values either
     * set AppContext.networkStatus to -1 or defer to the base class.
     */
    public final int type;
    // Networks currently available (type 0); touched only on the UI thread.
    private final java.util.Set<Network> availableNetworks = new java.util.HashSet<>();

    public NetworkCallbackHandler(int i) {
        this.type = i;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.type) {
            case 0:
                NetworkManager networkManager = NetworkManager.instance;
                if (BuildVars.DEBUG_VERSION) {
                    ToStringHelper.loggerFor(networkManager).debug("Network is available.");
                }
                super.onAvailable(network);
                // Set changes and the event run through AppUtils.post so that, as the field
                // comment requires, the set is touched from one thread only.
                AppUtils.post(() -> {
                    availableNetworks.add(network);
                    // Online is reported on every availability, even when another network was
                    // already up.
                    new StartupTask(0).run();
                });
                return;
            default:
                AppContext.networkStatus = -1;
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.type) {
            case 1:
                AppContext.networkStatus = -1;
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.type) {
            case 0:
                NetworkManager networkManager = NetworkManager.instance;
                if (BuildVars.DEBUG_VERSION) {
                    ToStringHelper.loggerFor(networkManager).debug("Network is lost.");
                }
                super.onLost(network);
                AppUtils.post(() -> {
                    availableNetworks.remove(network);
                    // Offline is reported only when no tracked network remains; with two networks
                    // up, losing one leaves one entry and posts nothing.
                    if (availableNetworks.isEmpty()) {
                        new StartupTask(1).run();
                    }
                });
                return;
            default:
                super.onLost(network);
                return;
        }
    }
}
