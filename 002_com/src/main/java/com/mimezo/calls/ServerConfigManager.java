/*
 * Supplies the voip server config for an account. It loads any copy stored in that account's
 * SharedPreferences into ServerConfigHolder, then either passes the config to the callback or,
 * once the last fetch is old enough, sends a GetCallConfig request. The request's ResultHandler
 * receives the preferences, the stored-config flag and the callback.
 */
package com.mimezo.calls;

import android.content.SharedPreferences;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.GetCallConfig;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.ResultHandler;

public final class ServerConfigManager implements TaggedLogging {
   public static final ServerConfigManager INSTANCE = new ServerConfigManager();

   @Override
   public BaseLogger asLogger() {
      return ToStringHelper.loggerFor(this);
   }

   public void fetchConfig(int currentAccount, Extractor callback) {
      SharedPreferences preferences = MessagesController.getInstance(currentAccount).sharedPreferences;
      String key = "voip_server_config";
      // Presence is checked separately because getString's default of {} would otherwise be
      // indistinguishable from a stored value.
      boolean hadCachedVersion = preferences.contains(key);
      String storedJson = preferences.getString(key, "{}");
      String serverConfigJson = storedJson != null ? storedJson : "{}";
      ServerConfigHolder.applyServerConfig(serverConfigJson);
      // Fetch time is kept in whole seconds. With none stored it reads 0, so the age equals the
      // current epoch seconds and a fetch is made.
      int lastFetchTime = preferences.getInt("voip_server_config_fetched_at", 0);
      long currentTime = System.currentTimeMillis() / 1000;
      // The config is refetched at most every 600 seconds.
      if (currentTime - lastFetchTime >= 600L) {
         // A stored config is delivered at once so the caller need not wait. Without one, the
         // callback is not called before the request goes out.
         if (hadCachedVersion) {
            callback.extract(ServerConfigHolder.serverConfig);
         }

         if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Fetching call config...");
         }

         ConnectionsManager accounts = ConnectionsManager.forAccount(currentAccount);
         ResultHandler handler = new ResultHandler(preferences, hadCachedVersion, callback, 2);
         accounts.request(GetCallConfig.INSTANCE, handler, 0);
      } else {
         if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Call config already fetched!");
         }

         // Within the window the callback gets the config just loaded from preferences, or the
         // previous one if that parse failed.
         callback.extract(ServerConfigHolder.serverConfig);
      }

   }

   @Override
   public String getTag() {
      return "ServerConfigManager";
   }
}
