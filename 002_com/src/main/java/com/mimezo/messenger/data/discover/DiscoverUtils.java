/*
 * Helpers that match URIs against the discover config of the selected account while ignoring
 * scheme and query, extract hosts, and copy query parameters onto mapped deeplinks.
 */
package com.mimezo.messenger.data.discover;

import android.net.Uri;
import android.text.TextUtils;

import com.mimezo.messenger.FileLog;
import com.mimezo.messenger.data.AppsController;
import com.mimezo.tasks2.UserConfig;

import java.util.Set;

public abstract class DiscoverUtils {
    public static String removeSchemeFromUri(Uri uri1) {
        Uri.Builder uriBuilder = uri1.buildUpon();
        uriBuilder.scheme(null)
                .clearQuery();
        String uri = uriBuilder.build().toString();
        if (uri.length() > 2) {
            return uri.substring(2);
        } else {
            FileLog.e(new Throwable("wrong input uri in removeSchemeFromUri: " + uri1), true);
            return "";
        }
    }

    /**
     * Copies each query parameter name from mimezoUri with its first value; on any failure the
     * mapped deeplink is returned unchanged.
     */
    public static String copyQueryParametersToMappedDeeplink(Uri mimezoUri, String mappedDeeplink) {
        try {
            Uri mappedDeeplinkUri = Uri.parse(mappedDeeplink);
            Uri.Builder mappedDeeplinkUriBuilder = mappedDeeplinkUri.buildUpon();

            for (String param : mimezoUri.getQueryParameterNames()) {
                mappedDeeplinkUriBuilder.appendQueryParameter(param, mimezoUri.getQueryParameter(param));
            }

            return mappedDeeplinkUriBuilder.build().toString();
        }catch (Throwable e){
            FileLog.e(e);
            return mappedDeeplink;
        }
    }
    public static String removeSchemeFromUri(String url) {
        try {
            if (TextUtils.isEmpty(url)) return url;
            // Only strings starting with "http" are stripped; anything else, or a parse failure,
            // comes back as given.
            if (url.startsWith("http")) {
                return removeSchemeFromUri(Uri.parse(url));
            }
        } catch (Throwable e) {
        }
        return url;
    }

    public static String getDomainFromUri(Uri uri) {
        if (uri == null) {
            return "";
        }
        // getHost returns null for a URI without an authority.
        return uri.getHost();
    }

    public static String getDomainFromUrl(String url) {
        return getDomainFromUri(Uri.parse(url));
    }

    public static boolean isDiscoverUri(Uri uri) {
        DiscoverController.Config config = AppsController.getInstance(UserConfig.selectedAccount).discover().config;
        if (config == null) {
            return false;
        }
        // Forcing https lets the full-string comparison below match keys written with an https
        // scheme.
        uri = uri.buildUpon().scheme("https").build();
        String host = removeSchemeFromUri(uri);
        String full = uri.toString();
        String myHost = removeSchemeFromUri(config.url);
        if (host.equals(myHost)) {
            return true;
        }
        for (String key : (Set<String>) config.deeplinkMappings.keySet()) {
            if (host.startsWith(key) || (key.startsWith("h") && full.startsWith(key))) { // key is a prefix of the scheme-less uri, or of the full url when the key itself carries a scheme
                return true;
            }
        }
        return false;
    }
}
