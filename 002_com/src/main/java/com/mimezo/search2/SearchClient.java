/*
 * Holds one process-wide AppSearchClient and submits documents to it as queued requests.
 * getInstance reuses the cached client while it is still reachable and otherwise builds a new one
 * from the activity's application context. submitDocument sets the document's info type, wraps
 * that single document in a SearchRequest and enqueues it on the client with code 1.
 */
package com.mimezo.search2;

import android.content.Context;

import com.mimezo.api.ClientDefaults;
import com.mimezo.appdatasearch.LightweightApi;
import com.mimezo.clients.AppSearchClient;
import com.mimezo.queue.TaskQueue;
import com.mimezo.ui.LaunchActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class SearchClient {
    /**
     * This is weakly held, so the cached client can be collected once nothing else refers to it.
     * It is read and replaced only under getInstance's class lock.
     */
    public static WeakReference instanceRef;
    public final AppSearchClient client;

    public SearchClient(Context context) {
        this.client = new AppSearchClient(context, LightweightApi.LIGHTWEIGHT_API, ClientDefaults.DEFAULT_OPTIONS, new TaskQueue(4));
    }

    public static synchronized SearchClient getInstance(LaunchActivity launchActivity) {
        Reference reference = instanceRef;
        SearchClient searchClient;
        if (reference == null) {
            searchClient = null;
        } else {
            searchClient = (SearchClient) reference.get();
        }
        if (searchClient == null) {
            Context applicationContext = launchActivity.getApplicationContext();
            SearchClient newClient = new SearchClient(applicationContext);
            instanceRef = new WeakReference<>(newClient);
            return newClient;
        }
        return searchClient;
    }

    public final void submitDocument(SearchDocument searchDocument) {
        SearchDocument[] documents = new SearchDocument[]{searchDocument};
        searchDocument.info.type = 2;
        this.client.enqueue(1, new SearchRequest(documents));
    }
}
