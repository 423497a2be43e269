/*
 * An empty interface that RemoteRestClient passes to RestClient.create.
 */
package com.mimezo.credential;

public interface RestApi {}
