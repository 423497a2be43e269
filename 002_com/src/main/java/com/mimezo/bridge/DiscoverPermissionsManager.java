/*
 * Decides whether a web page origin in a DiscoverWebView may use a sensitive feature, combining a
 * per-origin grant memory with Android runtime permissions. checkPermissions is the entry point. A
 * PermissionHolder whose permissions are all remembered for its origin and already granted by the
 * system is granted at once. Otherwise it joins the shared static pendingRequests list, and
 * requestPermissions works through its unprocessed permissions one at a time, either showing an
 * Allow/Deny dialog or asking the activity for system permissions. The singleton subscribes to
 * OnPermissionsResult when the class loads, onEvent applies each system answer to the pending
 * holders, and the cancel methods remove holders from the same list.
 */
package com.mimezo.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.PermissionRequest;

import com.mimezo.cache.MemoryCache;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.collections.ListUtils;
import com.mimezo.content.CheckView;
import com.mimezo.core2.Pair2;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.permissions.Permission;
import com.mimezo.permissions.PermissionResult;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.CacheRequest;
import com.mimezo.tasks.DialogAction;
import com.mimezo.tasks.DialogClickAction;
import com.mimezo.tasks.SelectionListener;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.webview.DiscoverWebView;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class DiscoverPermissionsManager implements EventReceiver, TaggedLogging {
    public static final DiscoverPermissionsManager INSTANCE = new DiscoverPermissionsManager();

    /**
     * Holders waiting on a dialog or a system permission answer, shared across all web views. A
     * holder stays here from checkPermissions until requestPermissions finds no permission left to
     * handle or a cancel method removes it.
     */
    public static final ArrayList pendingRequests = new ArrayList<>();
    // origin/permission pairs mapped to the time (in seconds) they were granted
    public static final MemoryCache grantCache = new MemoryCache(64);

    static {
        // Registers the singleton for permission results as soon as the class loads, so results
        // can reach onEvent without any setup call.
        EventBus.DEFAULT.subscribe(INSTANCE, OnPermissionsResult.KEY);
    }

    @Override
    public final String getTag() {
        return "DiscoverPermissionsManager";
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.of(this);
    }

    /**
     * Drops from pendingRequests each holder accepted by the predicate built around webView; being
     * static, it needs no reference to the singleton.
     */
    public static void cancelPendingRequests(DiscoverWebView webView) {
        Collection$_EL.removeIf(pendingRequests, new PredicateAdapter(1, new ViewFunction(webView, 0)));
    }

    /**
     * Returns true when the origin may use the permission without asking. A session cache entry
     * wins if present. With a grant stored at second 1000, a check at second 1899 gives 899 < 900
     * and returns true, while a check at second 1900 returns false without looking at the saved
     * preferences. Without a cache entry, only the presence of the key dpm__ plus origin,
     * underscore and permission ordinal in the global settings counts; the stored value is never
     * read.
     */
    public static boolean isGrantRemembered(String str, Permission permission) {
        Pair2 pair2 = new Pair2(str, permission);
        Integer num = (Integer) grantCache.get(pair2);
        if (num != null) {
            // a grant cached in this session is trusted for 900 seconds
            return System.currentTimeMillis() / 1000 - num.intValue() < 900L;
        }
        SharedPreferences preferences = MessagesController.getGlobalMainSettings();
        return preferences.contains("dpm__" + str + "_" + permission.ordinal());
    }

    public final void cancelPermissionRequests(DiscoverWebView webView, PermissionRequest permissionRequest) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Cancelling permission requests...");
        }
        // The predicate here is built from both the web view and the PermissionRequest, unlike the
        // geolocation variant, which uses the view alone.
        Collection$_EL.removeIf(pendingRequests, new PredicateAdapter(2, new WebPermissionAction(webView, 0, permissionRequest)));
    }

    public final void cancelGeolocationRequests(DiscoverWebView webView) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Cancelling geolocation permission...");
        }
        Collection$_EL.removeIf(pendingRequests, new PredicateAdapter(0, new ViewFunction(webView, 1)));
    }

    @Override
    public final void onEvent(Event event) {
        // Events are ignored while nothing is pending; events of any other type are only logged.
        if (!pendingRequests.isEmpty()) {
            if (event instanceof OnPermissionsResult) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.of(this).debug("Received OnPermissionsResult...");
                }
                for (PermissionHolder permissionHolder : (ArrayList<PermissionHolder>) pendingRequests) {
                    PermissionResult result = ((OnPermissionsResult) event).result;
                    Permission permission = result.permission;
                    // A result changes only holders that requested that permission and whose
                    // origin is currently remembered for it, and the same result can be applied to
                    // several pending holders.
                    if (permissionHolder.isRequested(permission) && isGrantRemembered(permissionHolder.getOrigin(), permission)) {
                        if (result.granted) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.of(INSTANCE).debug("Grant " + permission + " to " + permissionHolder.getOrigin());
                            }
                            permissionHolder.grant(permission);
                        } else {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.of(INSTANCE).debug("Deny " + permission + " to " + permissionHolder.getOrigin());
                            }
                            permissionHolder.deny(permission);
                        }
                        // After the grant or deny, the holder is handed to AppUtils.post inside a
                        // CacheRequest rather than continued directly in this loop.
                        AppUtils.post(new CacheRequest(27, permissionHolder));
                    }
                }
            } else if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(this).warn("Unprocessed event: " + event);
            }
        }
    }

    public final void checkPermissions(PermissionHolder permissionHolder) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Checking permissions for " + permissionHolder.getOrigin());
        }
        // First pass: if any requested permission is not remembered for this origin, the holder
        // becomes pending, the interactive flow starts and the method returns at once.
        Set<Permission> requested = permissionHolder.getRequested();
        if (requested == null || !requested.isEmpty()) {
            for (Permission permission : requested) {
                if (!isGrantRemembered(permissionHolder.getOrigin(), permission)) {
                    pendingRequests.add(permissionHolder);
                    requestPermissions(permissionHolder);
                    return;
                }
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("User already allowed all requested permissions for this origin.");
        }
        // Second pass, reached only when every requested permission is remembered. Each Android
        // permission behind each one is checked, and a single one not granted (checkSelfPermission
        // other than 0, PERMISSION_GRANTED) sends the holder into the same pending flow.
        Set<Permission> requested2 = permissionHolder.getRequested();
        if (requested2 == null || !requested2.isEmpty()) {
            for (Permission permission2 : requested2) {
                Context context = permissionHolder.getView().getContext();
                String[] strArr = permission2.systemPermissions;
                int length = strArr.length;
                int i = 0;
                while (i < length) {
                    if (context.checkSelfPermission(strArr[i]) == 0) {
                        i++;
                        continue;
                    }
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.of(this).debug("Requesting system permissions...");
                    }
                    pendingRequests.add(permissionHolder);
                    requestPermissions(permissionHolder);
                    return;
                }
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("System permissions already granted! Permissions for " + permissionHolder.getOrigin() + " is granted.");
        }
        // Everything is both remembered and granted by the system, so all permissions are granted
        // and the holder completes without ever entering pendingRequests.
        Iterator<Permission> it = permissionHolder.getRequested().iterator();
        while (it.hasNext()) {
            permissionHolder.grant(it.next());
        }
        permissionHolder.complete();
    }

    // Handles the first requested permission that has not been processed yet.
    public final void requestPermissions(PermissionHolder permissionHolder) {
        Permission permission;
        Pair2 pair2;
        Integer valueOf = Integer.valueOf(R.raw.permission_request_location);
        // Picks the first permission in getRequested iteration order with no entry in
        // getProcessed; null means every one has been handled.
        Iterator<Permission> it = permissionHolder.getRequested().iterator();
        while (true) {
            if (it.hasNext()) {
                Permission next = it.next();
                if (permissionHolder.getProcessed().containsKey(next)) {
                    continue;
                } else {
                    permission = next;
                    break;
                }
            } else {
                permission = null;
                break;
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Requesting permissions for " + permissionHolder.getOrigin() + " (current = " + permission + ", all = " + ListUtils.joinToString(permissionHolder.getRequested(), ", ", null, null, null, 62) + ")...");
        }
        // With nothing left, the holder leaves the pending list before complete is called.
        if (permission == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(this).debug("No permissions to request! Completing...");
            }
            pendingRequests.remove(permissionHolder);
            permissionHolder.complete();
            return;
        }
        String[] strArr = permission.systemPermissions;
        // For a remembered permission only the system side remains. The first Android permission
        // not yet granted triggers activity.requestPermissions with this permission's requestCode,
        // and the method returns; the answer comes back through onEvent. If the fragment has no
        // activity, nothing is requested and the holder stays pending.
        if (isGrantRemembered(permissionHolder.getOrigin(), permission)) {
            Context context = permissionHolder.getView().getContext();
            int length = strArr.length;
            int i = 0;
            while (i < length) {
                if (context.checkSelfPermission(strArr[i]) == 0) {
                    i++;
                    continue;
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.of(this).debug("Requesting system permissions...");
                }
                Activity activity = permissionHolder.getView().parentFragment.getParentActivity();
                if (activity == null || strArr.length == 0) {
                    return;
                }
                activity.requestPermissions(strArr, permission.requestCode);
                return;
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(this).debug("System permissions already granted! Permissions for " + permissionHolder.getOrigin() + " is granted.");
            }
            // All system permissions are granted, so this one is granted and the method re-enters
            // to look again for a permission that getProcessed does not contain.
            permissionHolder.grant(permission);
            requestPermissions(permissionHolder);
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Asking user to grant permission for origin.");
        }
        String host;
        // The dialog names the host; if parsing throws, the raw origin string is shown instead.
        try {
            host = Uri.parse(permissionHolder.getOrigin()).getHost();
        } catch (Throwable th) {
            host = permissionHolder.getOrigin();
        }
        // Ordinals 5, 6 and 7 select the location, microphone and camera text and icon; any other
        // permission shows the text Unknown with the location icon.
        switch (permission.ordinal()) {
            case 5:
                pair2 = new Pair2(MessageFormatter.format(Strings2.formatString(R.string.DiscoverPermissionLocation, host), null), valueOf);
                break;
            case 6:
                pair2 = new Pair2(MessageFormatter.format(Strings2.formatString(R.string.DiscoverPermissionAudio, host), null), Integer.valueOf(R.raw.permission_request_microphone));
                break;
            case 7:
                pair2 = new Pair2(MessageFormatter.format(Strings2.formatString(R.string.DiscoverPermissionCamera, host), null), Integer.valueOf(R.raw.permission_request_camera));
                break;
            default:
                pair2 = new Pair2("Unknown", valueOf);
                break;
        }
        CharSequence charSequence = (CharSequence) pair2.first;
        int intValue = ((Number) pair2.second).intValue();
        Context context2 = permissionHolder.getView().getContext();
        CheckView checkView = new CheckView(context2, null);
        // The Allow always check box is full width (-1) with wrapped height (-2) and a 16 dp
        // offset, and is clickable and focusable so it can be toggled.
        checkView.setLayoutParams(LayoutUtils.createLinear(-1, -2, 0, DensityUtils.dpToPxInt(16), 0, 0, 0));
        checkView.setClickable(true);
        checkView.setFocusable(true);
        String e = Strings2.getString(R.string.AllowAlways);
        checkView.textView.setText(e);
        checkView.requestLayout();
        Context context3 = permissionHolder.getView().getContext();
        // A full-screen dialog aligned to the bottom (gravity 80 is Gravity.BOTTOM), with an icon
        // of size 46 over the app_surface1 colour.
        AlertDialog alertDialog = new AlertDialog(0, context3, null);
        alertDialog.message = charSequence;
        alertDialog.iconRes = intValue;
        alertDialog.iconSize = 46;
        alertDialog.fullscreen = true;
        alertDialog.backgroundColor = ThemeColors.getColor(null, "app_surface1");
        alertDialog.positiveButtonText = Strings2.getString(R.string.Allow);
        alertDialog.positiveButtonListener = new DialogAction(5);
        alertDialog.negativeButtonText = Strings2.getString(R.string.Deny);
        alertDialog.negativeButtonListener = null;
        alertDialog.customView = checkView;
        alertDialog.customViewOffset = -2;
        alertDialog.gravity = 80;
        // These button assignments come after the first ones and replace them. Allow receives the
        // holder, the permission and the check view; Deny receives the holder and the permission.
        alertDialog.positiveButtonText = Strings2.getString(R.string.Allow);
        alertDialog.positiveButtonListener = new SelectionListener(permissionHolder, permission, checkView, 2);
        String e2 = Strings2.getString(R.string.Deny);
        DialogClickAction denyAction = new DialogClickAction(permissionHolder, 9, permission);
        alertDialog.negativeButtonText = e2;
        alertDialog.negativeButtonListener = denyAction;
        alertDialog.setOnDismissListener(new PermissionDialogDismissListener(0));
        alertDialog.show();
    }
}
