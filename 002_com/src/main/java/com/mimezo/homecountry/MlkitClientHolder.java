/*
 * Builds one client keyed by type and pairs it with a timestamp counter starting at -1.
 */
package com.mimezo.homecountry;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class MlkitClientHolder {
    /**
     * Set to -1 in every branch; as an AtomicLong it can be updated across threads without
     * locking.
     */
    public final AtomicLong lastTimestamp;
    public final com.mimezo.z5.b client;

    // Type 1 logs under the vision key, any other type under the natural language key.
    public MlkitClientHolder(Context context, int type) {
      switch (type) {
          case 1:
              {
                  lastTimestamp = new AtomicLong(-1L);
                  com.mimezo.x5.n clientKey = new com.mimezo.x5.n("mlkit:vision");
                  client = new com.mimezo.z5.b(
                      context, com.mimezo.z5.b.k, clientKey, com.mimezo.u5.g.c);
                  // Returning here keeps both final fields assigned once, since the switch would
                  // otherwise fall through into the default branch.
                  return;
              }
          default:
              {
                  lastTimestamp = new AtomicLong(-1L);
                  com.mimezo.x5.n clientKey = new com.mimezo.x5.n("mlkit:natural_language");
                  client = new com.mimezo.z5.b(
                      context, com.mimezo.z5.b.k, clientKey, com.mimezo.u5.g.c);
                  return;
              }
      }
    }
  }
