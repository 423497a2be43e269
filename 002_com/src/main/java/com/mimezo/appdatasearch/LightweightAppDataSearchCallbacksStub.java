/*
 * Receives binder calls on the lightweight app data search callbacks interface. Transaction 1
 * reads a Status and forwards it to the IndexingCall's completion target, either as success or as
 * a typed exception. Transaction 2 reads a Status and a file descriptor and closes the descriptor.
 * Transaction 4 reads a SearchResult. Codes 3 and any other unmatched code return false, which
 * marks them as not handled.
 */
package com.mimezo.appdatasearch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.IOException;

import com.google.android.gms.common.api.Status;
import com.mimezo.errors.SearchException;
import com.mimezo.indexing.IndexingException;
import com.mimezo.indexing.QuotaException;
import com.mimezo.search2.IndexingCall;
import com.mimezo.tasks.MapMarker;

public final class LightweightAppDataSearchCallbacksStub extends Binder implements IInterface {

    public final IndexingCall callback;


   public LightweightAppDataSearchCallbacksStub(IndexingCall callback) {
      // Attaching under this descriptor lets queryLocalInterface return this object to callers in
      // the same process, and supplies the name that enforceInterface checks.
      this.attachInterface(this, "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearchCallbacks");
      this.callback = callback;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the last user transaction code go to Binder first for system transactions.
      // Ordinary codes must carry this interface's token, and enforceInterface throws if the token
      // does not match.
      if(code > 16777215) {
         if(super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      switch(code) {
      case 1:
         Status status = (Status)SearchServiceDescriptor.readParcelable(data, Status.CREATOR);
         IndexingCall call = this.callback;
         // getClass throws NullPointerException here if the callback is null, before anything is
         // forwarded.
         call.getClass();
         // When f() on the status is true, onSuccess receives null; otherwise the status becomes
         // an exception passed to onError.
         if(status.f()) {
            call.callback.onSuccess((Object)null);
         } else {
            MapMarker completion = call.callback;
            String statusMessage = status.b;
            String text;
            // A null or empty status message is replaced with a fixed retry text, so the exception
            // always has a message.
            if(statusMessage != null && !statusMessage.isEmpty()) {
               text = statusMessage;
            } else {
               text = "User Action indexing error, please try again.";
            }

            String errorMessage = text;
            SearchException error = null;
            // Codes 17510, 17511 and 17513 become IndexingException, 17514 becomes QuotaException,
            // and 17512 or any other code becomes a plain SearchException. For example, code 17514
            // with message "x" reports QuotaException("x").
            switch(status.a) {
            case 17510:
               error = new IndexingException(errorMessage);
               break;
            case 17511:
               error = new IndexingException(errorMessage);
               break;
            case 17512:
            default:
               error = new SearchException(errorMessage);
               break;
            case 17513:
               error = new IndexingException(errorMessage);
               break;
            case 17514:
               error = new QuotaException(errorMessage);
            }

            completion.onError(error);
         }

         return true;
      case 2:
         Status fileStatus = (Status)SearchServiceDescriptor.readParcelable(data, Status.CREATOR);
         ParcelFileDescriptor descriptor = (ParcelFileDescriptor)SearchServiceDescriptor.readParcelable(data, ParcelFileDescriptor.CREATOR);
         if(descriptor != null) {
            try {
               // The descriptor is closed at once, an IOException from closing is ignored, and the
               // call still returns true.
               descriptor.close();
            } catch (IOException e) {
            }
         }
         return true;
      case 3:
      default:
         return false;
      case 4:
         // The SearchResult is read off the parcel and the transaction is reported as handled.
         SearchResult result = (SearchResult)SearchServiceDescriptor.readParcelable(data, SearchResult.CREATOR);
         return true;
      }
   }
}
