/*
 * Opens a destination, described by a path string, on the bridge's parent fragment; kind chooses
 * how the path is read. Kind 0 hands the path to UrlOpener as a link and kind 1 hands it to
 * ContextOpener. Kind 2 maps fixed names such as "chats" or "calls/create" to tab switches or new
 * screens, and sends "contacts/" paths with one more segment to the bridge's openChat. Any higher
 * kind opens a chat by numeric id when it exists, or else treats the path as a username. Unknown
 * destinations and missing chats are only logged, and only when BuildVars.LOGS_ENABLED is set.
 */
package com.mimezo.bridge;

import android.os.Bundle;

import com.mimezo.media2.CallbackHub;
import com.mimezo.chatui.BottomBar;
import com.mimezo.chatui.QrFragment;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.regex.m;
import com.mimezo.regex.u;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.miniapp.UrlOpener;
import com.mimezo.schema.BundleUtils;
import com.mimezo.settings2.PopupController;
import com.mimezo.support.ContextOpener;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tabbar.TabNavigator;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class OpenDestinationTask implements Runnable {
    public final int kind;
    public final DiscoverWebBridge bridge;
    public final String path;

    public OpenDestinationTask(DiscoverWebBridge bridge, String path, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.path = path;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String path = this.path;
        DiscoverWebBridge bridge = this.bridge;
        switch (kind) {
            case 0:
                int defaultKind = DiscoverDialog.DEFAULT_KIND;
                // The path is passed to UrlOpener as a link with no tag.
                UrlOpener.openLink(bridge.parentFragment, false, path, null);
                return;
            case 1:
                ContextOpener.open(bridge.parentFragment.getContext(), path);
                return;
            case 2:
                BaseFragment baseFragment = bridge.parentFragment;
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(bridge).debug("open(" + path + ")");
                // Exact names are matched first. Anything else falls through to the "contacts/"
                // handling or is logged as unknown.
                switch(path) {
                    case "contacts":
                        // Tab switches pass a fixed ordinal: 8 here, 2 for calls, 1 for chats and
                        // 9 for settings. They are skipped when no TabNavigator is current.
                        int ordinal = 8;
                        ActionBarLayout actionBarLayout = baseFragment.actionBarLayout;
                        TabNavigator navigator = TabNavigator.current;
                        if (navigator != null) {
                            navigator.selectTab(ordinal, actionBarLayout);
                        }
                        return;
                    case "qr":
                        Bundle bundle = BundleUtils.of(baseFragment.getAccount().userId, "user_id");
                        QrFragment qrFragment = new QrFragment(bundle);
                        baseFragment.presentFragment(qrFragment);
                        return;
                    case "calls":
                        ordinal = 2;
                        actionBarLayout = baseFragment.actionBarLayout;
                        navigator = TabNavigator.current;
                        if (navigator != null) {
                            navigator.selectTab(ordinal, actionBarLayout);
                        }
                        return;
                    case "chats":
                        ordinal = 1;
                        actionBarLayout = baseFragment.actionBarLayout;
                        navigator = TabNavigator.current;
                        if (navigator != null) {
                            navigator.selectTab(ordinal, actionBarLayout);
                        }
                        return;
                    case "calls/create":
                        bundle = new Bundle();
                        bundle.putBoolean("destroyAfterSelect", true);
                        bundle.putBoolean("returnAsResult", true);
                        bundle.putBoolean("allowSelf", false);
                        bundle.putBoolean("conferenceBanner", true);
                        bundle.putBoolean("expandableActionBar", true);

                        // The contact picker's result goes to a CallbackHub built with 23 and the
                        // bridge, so the selection is handled outside this task.
                        BottomBar selectFragment = new BottomBar(bundle, ThemeColors.forType(2));
                        CallbackHub callbackHub = new CallbackHub(23, bridge);
                        selectFragment.resultListener = callbackHub;
                        baseFragment.presentFragment(selectFragment);
                        return;
                    case "channels/create":
                        baseFragment.presentFragment(ScreenFactory.createChannelScreen());
                        return;
                    case "settings/username":
                        PopupController popupController = new PopupController();
                        baseFragment.presentFragment(popupController);
                        return;
                    case "chats/create":
                        baseFragment.presentFragment(ScreenFactory.createGroupScreen(10, null));
                        return;
                    case "settings":
                        ordinal = 9;
                        actionBarLayout = baseFragment.actionBarLayout;
                        navigator = TabNavigator.current;
                        if (navigator != null) {
                            navigator.selectTab(ordinal, actionBarLayout);
                        }
                        return;
                }
                // For paths that pass the u.k check with "contacts/", the segments from m.B lose
                // their trailing empty entries, and only a two-segment result opens a chat.
                if (u.k(path, "contacts/", false)) {
                    List pathSegments = m.B(path, new String[]{"/"});
                    List trimmedSegments = Collections.emptyList();
                    // An empty list stays empty, and so does a list of only empty strings, because
                    // the loop never assigns; no chat opens in either case.
                    if (!pathSegments.isEmpty()) {
                        ListIterator iterator = pathSegments.listIterator(pathSegments.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                // Keeps the segments up to the last non-empty one
                                trimmedSegments = new ArrayList(pathSegments.subList(0, iterator.nextIndex() + 1));
                                break;
                            }
                        }
                    }
                    String[] segments = (String[]) ((Collection) trimmedSegments).toArray(new String[0]);
                    // For example, segments ["contacts", "alice", ""] trim to two, so openChat
                    // gets "alice". Segments ["contacts", "a", "b"] are three and are ignored.
                    if (segments.length == 2) bridge.openChat(segments[1]);
                } else {
                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(bridge).debug("Unknown destination: " + path);
                }
                return;
            default:
                // The default branch covers every kind above 2.
                baseFragment = bridge.parentFragment;
                MessagesController messages = baseFragment.getMessages();
                try {
                    // A numeric path is a chat id, opened only when hasChat reports the chat. For
                    // example, "12345" opens chat 12345.
                    long id = Long.parseLong(path);
                    if (messages.hasChat(id, baseFragment)) {
                        baseFragment.presentFragment(ScreenFactory.chatScreen(id));
                    } else if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(bridge).debug("Unable to open chat " + id + ", because it's not found.");
                } catch (NumberFormatException e) {
                    int length = path.length();

                    if (length != 0) {
                        int startIndex;
                        // When the u.k check with "@" passes, the first character is dropped
                        // before the lookup.
                        if (u.k(path, "@", false)) {
                            startIndex = 1;
                            path = path.substring(startIndex);
                            Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
                        }
                        int source = 3;
                        messages.openByUsername(path, baseFragment, source);
                    }
                } catch (Throwable th) {
                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(bridge).error("Unable to open chat from discover.", th);
                }
                return;
        }
    }
}
