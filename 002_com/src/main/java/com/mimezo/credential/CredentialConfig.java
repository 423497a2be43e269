/*
 * Three string settings; CredentialProvider reads only the secret from them.
 */
package com.mimezo.credential;

public interface CredentialConfig {
    String getAppId();
    String getSecret();
    String getAlias();
}
