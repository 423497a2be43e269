/*
 * Fetches a UCS Credential. fetchCredential copies the public fields into a LayoutHelper and wraps
 * that helper in a CredentialFetcher. It then calls fetch with the config secret and appId. The
 * fields must be set first, and config must not be null. Afterwards the fetcher's numeric
 * key-store type is stored as a text label.
 */
package com.mimezo.credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.mimezo.core.CredentialFetcher;
import com.mimezo.errors.CredentialException;
import com.mimezo.ui.Components.LayoutHelper;

public final class CredentialProvider {

    public Context context;
    public NetworkCapability networkCapability;
    public String appId;

    public CredentialConfig config;
    /**
     * Text label set by fetchCredential, unlike that method's int parameter of the same name.
     */
    public String keyStoreType;
    public CredentialClient credentialClient;
    public KeyStorage storage;

    public Credential fetchCredential(
            int keyStoreType,
            String kid,
            String kai
    ) throws CredentialException {
        LayoutHelper helper = new LayoutHelper(26, false);
        helper.credentialClient = credentialClient;
        helper.context = context;
        helper.storage = storage;
        helper.networkCapability = networkCapability;
        CredentialFetcher e = new CredentialFetcher(helper);

        try {
            return e.fetch(
                    keyStoreType,
                    config.getSecret(),
                    appId,
                    kid,
                    kai,
                    e
            );
        } finally {
            // This runs in finally, so the label is updated even when fetch throws; codes other
            // than 0 to 3 yield an empty string.
            this.keyStoreType = switch (e.keyStoreType) {
                case 0 -> "Kid";
                case 1 -> "AndroidKS";
                case 2 -> "AndroidKS_EC";
                case 3 -> "Huks_EC";
                default -> "";
            };
        }
    }
}
