/*
 * Handles a Discover WebView's browser-side requests. Camera and microphone requests are mapped to
 * app Permission values and handed, together with the host, to DiscoverPermissionsManager;
 * geolocation prompts go to the same manager, and so do cancellations of either kind. A file
 * chooser is run by storing the WebView's callback on the host and posting an
 * OnStartActivityForResult event carrying the chooser intent.
 */
package com.mimezo.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mimezo.bridge.DiscoverPermissionsManager;
import com.mimezo.bridge.GeolocationRequest;
import com.mimezo.bridge.PermissionRequestHolder;
import com.mimezo.collections.ListUtils;
import com.mimezo.content.ChildWindowChromeClient;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnStartActivityForResult;
import com.mimezo.logging.BaseLogger;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.permissions.Permission;
import com.mimezo.regex.TextUtils2;
import com.mimezo.messenger.BuildVars;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class WebChromeHandler extends ChildWindowChromeClient {
    public final DiscoverWebView host;

    public WebChromeHandler(DiscoverWebView host) {
        this.host = host;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        DiscoverPermissionsManager manager = DiscoverPermissionsManager.INSTANCE;
        String[] resources = request.getResources();
        ArrayList mappedPermissions = new ArrayList();
        // Only AUDIO_CAPTURE and VIDEO_CAPTURE map to a Permission; other resources are dropped
        // here, so a request for the camera and some other resource still proceeds, with the
        // camera alone.
        for (String requested : resources) {

            Permission mapped = "android.webkit.resource.AUDIO_CAPTURE".equals(requested) ? Permission.DiscoverAudio : ("android.webkit.resource.VIDEO_CAPTURE".equals(requested) ? Permission.DiscoverCamera : null);
            if (mapped != null) {
                mappedPermissions.add(mapped);
            }
        }
        // Converting to a set merges repeats: [VIDEO_CAPTURE, AUDIO_CAPTURE, VIDEO_CAPTURE]
        // becomes {DiscoverCamera, DiscoverAudio}.
        Set permissionsToRequest = ListUtils.toSet(mappedPermissions);
        // When no requested resource is supported, the request is denied at once and never reaches
        // the manager.
        if (permissionsToRequest.isEmpty()) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger logger = ToStringHelper.loggerFor(manager);

                StringBuilder message = new StringBuilder();
                message.append("Unsupported permissions requested: ");

                String[] resourcesForLog = request.getResources();
                StringBuilder joined = new StringBuilder();
                joined.append("");
                int idx = 0;
                // Joins every requested resource with ", " for the debug message.
                for (String res : resourcesForLog) {
                    int i = idx + 1;
                    if (idx > 0) {
                        joined.append(", ");
                    }
                    TextUtils2.appendElement(joined, res, null);
                    idx = i;
                }
                joined.append("");
                message.append(joined.toString());
                logger.debug(message.toString());
            }

            request.deny();
            return;
        }
        DiscoverPermissionsManager manager2 = DiscoverPermissionsManager.INSTANCE;
        // The holder carries the host, the permissions to ask for, a new empty map and the
        // original WebView request.
        manager2.checkPermissions(new PermissionRequestHolder(this.host, permissionsToRequest, new LinkedHashMap(), request));
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        DiscoverPermissionsManager.INSTANCE.cancelPermissionRequests(this.host, request);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(host).debug("onShowFileChooser");
        }

        // Null params or a null intent make this return false, telling WebView that no chooser was
        // shown.
        Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
        if (intent == null) {
            return false;
        } else {
            // Stored before the event is posted, so the host holds the callback it must answer
            // when the chooser result comes back.
            host.filePathCallback = filePathCallback;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(host).debug("Sending OnStartActivityForResult event");
            }
            EventBus.GLOBAL.post(new OnStartActivityForResult(intent));
            // Returning true tells WebView that the callback will be answered later.
            return true;
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        DiscoverPermissionsManager.INSTANCE.cancelGeolocationRequests(this.host);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this.host).debug("onGeolocationPermissionsShowPrompt");
        }

        DiscoverPermissionsManager manager2 = DiscoverPermissionsManager.INSTANCE;
        // As with media permissions, the origin and the WebView callback are packed with a new
        // empty map and passed to the manager.
        manager2.checkPermissions(new GeolocationRequest(this.host, origin, new LinkedHashMap(), callback));

    }
}
