/*
 * Binder call that sends an array of search documents to the lightweight app-data search service.
 * execute casts the given key to the search client and stores the marker as the callback. It then
 * fills a Parcel with the interface token, a callback stub bound to this request and the
 * documents, and transacts with code 7. Any failure, checked or not, is rethrown unchecked through
 * sneakyThrow.
 */
package com.mimezo.search2;

import android.os.Parcel;

import com.mimezo.api.ApiKey;
import com.mimezo.appdatasearch.LightweightAppDataSearchCallbacksStub;
import com.mimezo.appdatasearch.LightweightAppDataSearchClient;
import com.mimezo.appdatasearch.LightweightAppDataSearchProxy;
import com.mimezo.appdatasearch.SearchServiceDescriptor;
import com.mimezo.connect.ApiCall;
import com.mimezo.maps.MapMarker;

public final class SearchRequest extends ApiCall {
    public MapMarker callback;
    public final SearchDocument[] documents;

    public SearchRequest(SearchDocument[] documents) {
        super(null, false, 9004);
        this.documents = documents;
    }

    @Override
    public final void execute(ApiKey apiKey, MapMarker mapMarker) {
        try {
            LightweightAppDataSearchClient lightweightAppDataSearchClient = (LightweightAppDataSearchClient) apiKey;
            callback = mapMarker;
            LightweightAppDataSearchProxy lightweightAppDataSearchProxy = (LightweightAppDataSearchProxy) lightweightAppDataSearchClient.getService();
            LightweightAppDataSearchCallbacksStub lightweightAppDataSearchCallbacksStub = new LightweightAppDataSearchCallbacksStub(this);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
            int descriptorVersion = SearchServiceDescriptor.version;
            data.writeStrongBinder(lightweightAppDataSearchCallbacksStub);
            data.writeTypedArray(this.documents, 0);
            // Both parcels come from Android's shared pool, so the finally block returns them even
            // when transact or readException throws.
            Parcel reply = Parcel.obtain();
            try {
                lightweightAppDataSearchProxy.binder.transact(7, data, reply, 0);
                // readException rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
