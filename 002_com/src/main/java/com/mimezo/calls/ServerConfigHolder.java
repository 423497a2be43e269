/*
 * Holds the process-wide voip server config and a list of supported version strings.
 * applyServerConfig replaces the shared config by parsing JSON text. The static initializer builds
 * it from an empty JSON object, so it is set before any parse.
 */
package com.mimezo.calls;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.voip.Instance;
import com.mimezo.messenger.BuildVars;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigHolder implements TaggedLogging {
   public static final ServerConfigHolder INSTANCE = new ServerConfigHolder();
   public static final ArrayList SUPPORTED_VERSIONS;
   public static Instance.ServerConfig serverConfig;

   public static final void applyServerConfig(String serverConfigJson) {
      Intrinsics.checkNotNullParameter(serverConfigJson, "serverConfigJson");

      try {
         serverConfig = new Instance.ServerConfig(new JSONObject(serverConfigJson));
      } catch (JSONException e) {
         if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(INSTANCE).errorWithCause("failed to parse server config", e);
         }
      }

   }

   @Override
   public final BaseLogger asLogger() {
      return ToStringHelper.loggerFor(this);
   }

   @Override
   public final String getTag() {
      return "voip.Instance";
   }

   static {
      // Three version strings, kept in this order.
      SUPPORTED_VERSIONS = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"8.0.0", "100.0.2", "101"});
      serverConfig = new Instance.ServerConfig(new JSONObject());
   }
}
