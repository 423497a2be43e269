/*
 * An empty NetworkKit.Callback that RemoteRestClient.initConfig passes to NetworkKit.init.
 */
package com.mimezo.credential;

import com.huawei.hms.network.NetworkKit;

public final class NetworkInitCallback extends NetworkKit.Callback {}
