/*
 * Supplies the UCS NetworkCapability through HMS NetworkKit. initConfig initialises NetworkKit
 * with context and builds a RestClient over an HttpClient configured from its two arguments. It
 * then creates a RestApi proxy from that client. Any exception along the way is wrapped by
 * ErrorFactory with code 2001 and rethrown unchecked.
 */
package com.mimezo.credential;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;
import com.mimezo.support.ErrorFactory;

public final class RemoteRestClient implements NetworkCapability {

    /**
     * Must be set before initConfig, which hands it to NetworkKit.init.
     */
    public Context context;
    @Override
    public void initConfig(int timeoutMs, int retries) {
        try {
            NetworkKit.init(context, new NetworkInitCallback());

            // Example: initConfig(5000, 2) sets both connect and call timeouts to 5000 and allows
            // two retries when a connection fails.
            RestClient restClient = new RestClient.Builder()
                    .httpClient(new HttpClient.Builder()
                            .connectTimeout(timeoutMs)
                            .callTimeout(timeoutMs)
                            .retryTimeOnConnectionFailure(retries)
                            .build())
                    .build();

            RestApi api = restClient.create(RestApi.class);
            // A null client cannot be used.
            if (api == null) {
                throw new ClassCastException();
            }
        } catch (Exception e) {
            // Both message arguments embed the caught exception's toString. The throw keyword only
            // satisfies the compiler, because sneakyThrow throws before returning.
            throw sneakyThrow(ErrorFactory.create("RemoteRestClient",
                    "RemoteRestClient init failed, " + e,
                    new Object[0], 2001L, "RemoteRestClient init failed, " + e));
        }
    }

    @Override
    public NetworkResponse get(NetworkRequest req) {
        new NetworkResponse();
        req.getUrl();
        req.getHeaders();
        throw new NullPointerException();
    }

    @Override
    public NetworkResponse post(NetworkRequest req) {
        new NetworkResponse();
        req.getUrl();
        req.getHeaders();
        req.getBody();
        throw new NullPointerException();
    }

    // Rethrows a checked exception that initConfig does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the given throwable propagates unchanged.
        throw (T) thrown;
    }

}
