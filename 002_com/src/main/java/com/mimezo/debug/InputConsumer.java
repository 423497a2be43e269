/*
 * A single Consumer serves three inputs, chosen by the type given at construction, and casts
 * fragment to the class that input belongs to. Types 0 and 1 store a calls setting from
 * DebugCallsFragment in SharedConfig, save it under a preferences key and refresh the matching
 * row. Any other type treats the value as a guest name for JoinCallFragment. If the type and the
 * fragment do not match, accept fails with a ClassCastException.
 */
package com.mimezo.debug;

import com.mimezo.messenger.SharedConfig;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mimezo.auth2.InputSignUpGroupCallGuestInfo;
import com.mimezo.auth2.SignUp;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.content.DispatchCallable;
import com.mimezo.groupcall5.JoinCallFragment;
import com.mimezo.joincall.JoinStateLoading;
import com.mimezo.groupcall4.JoinRequest;
import com.mimezo.groupcall4.JoinRequestInvite;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.requests.RequestCallback;
import com.mimezo.clicks.BaseFragment;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class InputConsumer implements Consumer {
    public final int type;
    public final BaseFragment fragment;

    public InputConsumer(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    DebugCallsFragment callsFragment = (DebugCallsFragment) this.fragment;
                    String versions = (String) obj;
                    // An empty or null string is stored as null. putString with null removes the
                    // key, so the setting is cleared rather than saved as empty text.
                    if (TextUtils.isEmpty(versions)) {
                        SharedConfig.callsAvailableVersions = null;
                        SharedPreferences.Editor editor = MessagesController.getPreferences().edit();
                        editor.putString("dbg_calls_available_versions", SharedConfig.callsAvailableVersions);
                        editor.commit();
                    } else {
                        SharedConfig.callsAvailableVersions = versions;
                        SharedPreferences.Editor editor = MessagesController.getPreferences().edit();
                        editor.putString("dbg_calls_available_versions", SharedConfig.callsAvailableVersions);
                        editor.commit();
                    }
                    callsFragment.listAdapter.t(callsFragment.rowIdSeventh);
                    return;
                }
            case 1:
                {
                    DebugCallsFragment callsFragment = (DebugCallsFragment) this.fragment;
                    String version = (String) obj;
                    // getClass() here only dereferences the fragment, so a null fragment fails at
                    // this point.
                    callsFragment.getClass();
                    // The forced version is stored exactly as given; unlike case 0, there is no
                    // empty check.
                    SharedConfig.callsForceVersion = version;
                    SharedPreferences.Editor editor = MessagesController.getPreferences().edit();
                    editor.putString("dbg_calls_force_version", SharedConfig.callsForceVersion);
                    editor.commit();
                    callsFragment.listAdapter.t(callsFragment.rowIdSixth);
                    return;
                }
            default:
                {
                    JoinCallFragment joinFragment = (JoinCallFragment) this.fragment;
                    String name = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                    JoinRequest state = joinFragment.state;
                    // The name is used only when the join state is an invite. For any other state
                    // the name is dropped, with a warning logged when logs are on.
                    if (!(state instanceof JoinRequestInvite)) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(joinFragment).warn("invalid state for " + state);
                        }
                    } else {
                        // The loading mode is shown before either request starts.
                        joinFragment.setMode(new JoinStateLoading(joinFragment, 0));
                        // An authorized account joins with the invite directly. Otherwise a guest
                        // sign-up carrying the name, an empty second field and the invite is sent,
                        // with onJoined passed inside the callback.
                        if (joinFragment.getAccountConfig().isAuthorized()) {
                            joinFragment.sendRequest(((JoinRequestInvite) state).invite);
                        } else {
                            String invite = ((JoinRequestInvite) state).invite;
                            DispatchCallable onJoined = new DispatchCallable(13, joinFragment);
                            InputSignUpGroupCallGuestInfo guestInfo = new InputSignUpGroupCallGuestInfo(name, "", invite);
                            SignUp signUp = new SignUp(guestInfo);
                            joinFragment.getConnectionsController().performRequest(signUp, new RequestCallback(joinFragment, 6, onJoined), 10);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Uses the default andThen behaviour: the returned consumer runs this one and then the given
     * one.
     */
    public Consumer andThen(Consumer consumer) {
        int type = this.type;
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
