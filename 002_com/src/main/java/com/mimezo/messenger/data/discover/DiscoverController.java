/*
 * Holds the discover config and per-domain app tokens for one account. init restores the config
 * from the shared preferences, and loadDiscoverConfig refreshes it from the server at most once
 * every five minutes, sending the cached hash so the server can answer that nothing changed. A new
 * config is saved, parsed and announced on the UI thread. Tokens live in an in-memory map backed
 * by entries keyed "token_" plus the domain; tryGetValidToken checks memory and then storage,
 * while loadTokenForDomain also falls back to a server request. clear drops everything.
 */
package com.mimezo.messenger.data.discover;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.FileLog;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.data.AppsController;
import com.mimezo.messenger.data.BaseAppController;
import com.mimezo.net.schema.auth.ExportAppToken;
import com.mimezo.net.schema.auth.ExportedAppToken;
import com.mimezo.net.schema.discover.ConfigItem;
import com.mimezo.net.schema.discover.ConfigNotModified;
import com.mimezo.net.schema.discover.GetConfig;
import com.mimezo.tgnet.ConnectionsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverController extends BaseAppController {

    /**
     * Null until a config has been parsed; isDiscoverUri treats null as "no URI is a discover
     * URI".
     */
    public Config config;
    /**
     * Start time in milliseconds of the last config request; 0 lets the first call go through.
     */
    private long configLoadedAt = 0;

    public final Map<String, String> appToUrlMappings = new HashMap<>();

    // domain -> token
    public final Map<String, Token> domainToTokenMappings = new HashMap<>();

    public DiscoverController(AppsController controller) {
        super(controller);
    }

    @Override
    public void init(SharedPreferences preferences) {
        // A hash of 0 means nothing is stored. A hash without its JSON is removed, so the next
        // request sends 0 and gets the full config back. A parse failure leaves config null but
        // keeps the stored entries.
        int configHash = preferences.getInt("configHash", 0);
        if (configHash != 0) {
            String json = preferences.getString("configJson", null);
            if (json == null) {
                preferences.edit()
                        .remove("configHash")
                        .apply();
            } else
                try {
                    config = Config.parse(configHash, json);
                } catch (JSONException e) {
                    if (BuildVars.LOGS_ENABLED) FileLog.e(e);
                }
        }
    }

    /**
     * A null token is only logged, so any previously stored token for the domain stays in place.
     */
    public void setMicroappToken(Context context, String domain, Token token) {
        if (token == null) {
            if (BuildVars.LOGS_ENABLED) {
                FileLog.w("setMicroappToken invoked with null token value for domain " + domain);
            }
            return;
        }
        // The key is "token_" plus the domain, the same key getMicroappToken reads.
        getPreferences().edit()
                .putString("token_" + domain, token.toJson())
                .apply();
    }

    public Token getMicroappToken(Context context, String domain) {
        // Returns null when nothing is stored or the stored JSON cannot be parsed.
        return Token.parse(getPreferences().getString("token_" + domain, null));
    }

    public void loadDiscoverConfig() {
        // The throttle window is 5 * 60 * 1000 = 300000 ms, measured from the start of the
        // previous request, not from its reply.
        if (System.currentTimeMillis() - configLoadedAt < 5 * 60 * 1000) {
            return;
        }

        // The timestamp is set before sending, so a failed or unanswered request also blocks
        // retries for five minutes.
        configLoadedAt = System.currentTimeMillis();

        // Sends the current config's hash, or 0 when there is none, so the server can reply with
        // ConfigNotModified.
        GetConfig getConfig = new GetConfig(config != null ? config.hash : 0);
        getConnectionsManager().sendRequest(getConfig, (response, error) -> {
            if (BuildVars.LOGS_ENABLED) FileLog.d("loadDiscoverConfig: Got response!");
            if (response instanceof ConfigItem) {
                ConfigItem item = (ConfigItem) response;
                // The raw JSON is stored before parsing, so data that fails to parse here is
                // stored anyway and fails again in init on the next start.
                getPreferences().edit()
                        .putInt("configHash", item.getHash())
                        .putString("configJson", item.getConfig().getData())
                        .apply();
                try {
                    this.config = Config.parse(item.getHash(), item.getConfig().getData());
                    // Listeners are notified on the UI thread, and only after a successful parse.
                    AndroidUtilities.runOnUIThread(() -> getNotificationCenter().postNotificationName(NotificationCenter.appsConfigLoaded));
                } catch (JSONException ex) {
                    if (BuildVars.LOGS_ENABLED) FileLog.e(ex);
                }
            } else if (response instanceof ConfigNotModified) {
                if (BuildVars.LOGS_ENABLED) FileLog.d("loadDiscoverConfig: config not modified.");
            }
            // The callback must return Kotlin's Unit.
            return Unit.INSTANCE;
        }, 9);
    }

    /**
     * Unlike loadTokenForDomain, this never hits the network: a valid stored token is copied into
     * memory, and anything else returns null.
     */
    public Token tryGetValidToken(String domain) {
        Token token = domainToTokenMappings.get(domain);
        if (!isTokenValid(token)) {
            token = getMicroappToken(AppContext.applicationContext, domain);
            if (isTokenValid(token)) {
                domainToTokenMappings.put(domain, token);
            } else {
                return null;
            }
        }
        return token;
    }

    /**
     * Loads token for domain to cache and invokes callback with token as an argument.
     * <p/>
     * If token found in cache then it is passed immediately to callback function.
     * If token not found in cache, this method would request it from server and then pass it to callback function.
     */
    public void loadTokenForDomain(String domain, Consumer callback) {
        if (BuildVars.LOGS_ENABLED) FileLog.d("loadTokenForDomain " + domain);
        // A null domain is answered synchronously with null.
        if (domain == null) {
            if (BuildVars.LOGS_ENABLED) FileLog.e("loadTokenForDomain invoked with null domain!");

            if (callback != null) {
                callback.accept(null);
            }
            return;
        }


        // let's check our runtime cache first
        Token token = domainToTokenMappings.get(domain);
        // A valid cached token reaches the callback synchronously on the caller's thread, while a
        // server result arrives later on the UI thread.
        if (isTokenValid(token)) {
            if (callback != null) {
                callback.accept(token);
            }
            return;
        }

        // token not found in runtime cache, let's check persistent cache
        if (BuildVars.LOGS_ENABLED) FileLog.d("loadTokenForDomain " + domain + ": " + "loading token from cache...");
        token = getMicroappToken(AppContext.applicationContext, domain);
        if (isTokenValid(token)) {
            domainToTokenMappings.put(domain, token);
            // After caching, the recursive call takes the runtime-cache branch above and returns,
            // so the recursion is one level deep.
            loadTokenForDomain(domain, callback);
            return;
        } else {
            if (BuildVars.LOGS_ENABLED) FileLog.d("loadTokenForDomain " + domain + ": " + "token not found in cache or expired!");
        }

        // requesting token from server
        ExportAppToken exportToken = new ExportAppToken(domain);

        if (BuildVars.LOGS_ENABLED) FileLog.d("loadTokenForDomain " + domain + ": " + "fetching token from server...");

        // On an error or a null response the callback is answered with null, as for a null domain.
        ConnectionsManager.getInstance(currentAccount).sendRequest(exportToken, (reply, error) -> { AndroidUtilities.runOnUIThread(() -> {
            ExportedAppToken response = (ExportedAppToken) reply;
            if (error != null) {
                if (BuildVars.LOGS_ENABLED)
                    FileLog.w("loadTokenForDomain " + domain + ": " + "could not request exported service token! Error code = " + error.getCode() + ", text = " + error.getMessage());
                if (callback != null) {
                    callback.accept(null);
                }
            } else {
                if (response != null) {
                    if (BuildVars.LOGS_ENABLED) FileLog.d("loadTokenForDomain " + domain + ": " + "got exported service token");

                    // The token value joins four fields with colons, for example signature "s",
                    // key id "1", device token "d" and expiry 1000 give "s:1:d:1000".
                    String authKeyId = getAuthKeyId();

                    String fullToken = String.format("%s:%s:%s:%s",
                            response.getSignature(),
                            authKeyId,
                            response.getDeviceToken().getToken(),
                            response.getDeviceToken().getExpiresAt());

                    Token t = new Token(fullToken, response.getDeviceToken().getExpiresAt(), response.getPushAccessHash());
                    // The token goes into memory and storage before the callback runs, so the
                    // callback and later lookups both find it.
                    domainToTokenMappings.put(domain, t);
                    setMicroappToken(AppContext.applicationContext, domain, t);

                    if (callback != null) {
                        callback.accept(t);
                    }

                    if (BuildVars.LOGS_ENABLED) FileLog.d("loadTokenForDomain " + domain + ": " + "loaded from server!");
                } else if (callback != null) {
                    callback.accept(null);
                }
            }
        }); return Unit.INSTANCE; });
    }

    /**
     * expiresAt is in epoch seconds; the strict comparison treats a token expiring in the current
     * second as expired.
     */
    private boolean isTokenValid(Token token) {
        return token != null && token.expiresAt > System.currentTimeMillis() / 1000L;
    }

    /**
     * Uses the auth key of the current datacenter, byte-reversed and printed in hex without
     * leading zeros; for example, 0x0100000000000000 reverses to 1 and gives "1".
     */
    private String getAuthKeyId() {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        int dc = connectionsManager.getCurrentDatacenterId();
        long authKeyId = connectionsManager.getDatacenterAuthKeyId(dc);
        return Long.toHexString(Long.reverseBytes(authKeyId));
    }

    @Override
    public void clear() {
        // Clears the whole shared file, including entries that belong to other sub-controllers.
        getPreferences().edit().clear().apply();

        config = null;

        appToUrlMappings.clear();
        domainToTokenMappings.clear();

        // Resetting to 0 lets the next loadDiscoverConfig request go out at once.
        configLoadedAt = 0;
    }

    public static class Config {
        public final String url;
        public final Map<String, String> deeplinkMappings;
        public final int hash;

        public Config(String url, Map<String, String> deeplinkMappings, int hash) {
            this.url = url;
            this.deeplinkMappings = deeplinkMappings;
            this.hash = hash;
        }

        /**
         * For {"url":"u","domains":{"a":"b"}} this gives url "u" and the map a to b. A missing
         * "url" becomes an empty string, a missing "domains" object gives an empty map, and
         * malformed JSON throws JSONException.
         */
        public static Config parse(int hash, String string) throws JSONException {
            JSONObject obj = new JSONObject(string);
            String url = obj.optString("url");

            JSONObject domains = obj.optJSONObject("domains");
            if (domains == null) {
                return new Config(url, new HashMap<>(), hash);
            } else {
                Map<String, String> domainMappings = new HashMap<>();
                Iterator<String> iterator = domains.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String deeplink = domains.getString(key);
                    domainMappings.put(key, deeplink);
                }
                return new Config(url, domainMappings, hash);
            }
        }
    }

    public static class Token {
        public String value;
        /**
         * Expiry in epoch seconds, as compared in isTokenValid.
         */
        public int expiresAt;
        public long pushAccessHash;

        public Token(String value, int expiresAt, long pushAccessHash) {
            this.value = value;
            this.expiresAt = expiresAt;
            this.pushAccessHash = pushAccessHash;
        }

        /**
         * The keys match those read by parse; putOpt skips null values, so a token with a null
         * value serializes without "device_token" and parse later returns null for it.
         */
        public String toJson() {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("device_token", value);
                json.putOpt("expires_at", expiresAt);
                json.putOpt("push_access_hash", pushAccessHash);
                return json.toString();
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return value;
        }

        public static Token parse(String json) {
            // Null or empty input, or a missing "device_token" or "expires_at", yields null; a
            // missing "push_access_hash" becomes 0.
            if (TextUtils.isEmpty(json)) return null;
            try {
                JSONObject jo = new JSONObject(json);
                String deviceToken = jo.getString("device_token");
                int expiresAt = jo.getInt("expires_at");
                long pushAccessHash = jo.optLong("push_access_hash");
                return new Token(deviceToken, expiresAt, pushAccessHash);
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
