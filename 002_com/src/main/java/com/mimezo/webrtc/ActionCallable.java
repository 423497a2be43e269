/*
 * Runs one of five actions chosen by the action code against the target and returns that action's
 * result to whoever invokes the Callable. Codes 0, 1 and 2 hand the target to a static helper or
 * to its compute method. Code 3 loads a stored record from a JSON file while holding the store's
 * lock. Any other code writes fields on the target and clears its flag. The target must have the
 * type its code expects, or the cast throws ClassCastException.
 */
package com.mimezo.webrtc;

import com.google.firebase.installations.FirebaseInstallations;
import com.mimezo.deferred.DeferredValue;
import com.mimezo.persist.JsonFileStore;
import com.mimezo.persist.StoredRecord;

import io.sentry.h0;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.TextureBufferImpl;

public final class ActionCallable implements Callable {
    public final int action;
    public final Object target;

    public ActionCallable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.action) {
            case 0:
                return TextureBufferImpl.a((TextureBufferImpl) this.target);
            case 1:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 2:
                return ((DeferredValue) this.target).compute();
            case 3:
                JsonFileStore store = (JsonFileStore) this.target;
                // Locking on the store keeps this read from interleaving with other code that
                // synchronizes on the same store object.
                synchronized (store) {
                    StoredRecord record = null;
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = store.context.openFileInput(store.fileName);
                        // The buffer is sized by available(), and the bytes are decoded as UTF-8
                        // before being parsed as a single JSON object.
                        byte[] bytes = new byte[fileInputStream.available()];
                        fileInputStream.read(bytes, 0, bytes.length);
                        record = StoredRecord.fromJson(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (FileNotFoundException | JSONException e) {
                        // A missing or malformed file yields no record.
                    } catch (Throwable error) {
                        // On any other failure the stream is closed before the error is rethrown,
                        // so the open file is not left behind.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        throw error;
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    // Returns null when the file does not exist or its contents are not valid
                    // JSON.
                    return record;
                }
            default:
                h0 cache = (h0) this.target;
                try {
                    // Field b takes the canonical local host name and c the current time in
                    // milliseconds plus a; the finally block sets d to false whether or not the
                    // lookup throws.
                    cache.b = InetAddress.getLocalHost().getCanonicalHostName();
                    cache.c = System.currentTimeMillis() + cache.a;
                    return null;
                } finally {
                    cache.d.set(false);
                }
        }
    }
}
