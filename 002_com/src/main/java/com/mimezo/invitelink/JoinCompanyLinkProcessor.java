/*
 * Recognises join-company links that carry an invite token and checks that token over the network.
 * parse only tests whether a token can be extracted, and answers NeedProcess if it can. handle
 * extracts the token again and sends a CheckSignUpInvite request for the fragment's current
 * account. The reply goes to a dispatcher callback that holds the extractor, and process later
 * takes the resulting InviteInfo and posts it onward.
 */
package com.mimezo.invitelink;

import com.mimezo.auth2.CheckSignUpInvite;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.dispatch.DispatchRunnable;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.regex.m;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.CallbackDispatcher2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.callbacks2.l;

public final class JoinCompanyLinkProcessor extends AsyncLinkProcessor {
    public final ViewFragment client;

    public JoinCompanyLinkProcessor(ViewFragment viewFragment) {
        this.client = viewFragment;
    }

    @Override
    public ParseResult parse(String str) {
        // Uses the same extraction as handle, so a link that passes here also yields a token
        // there.
        if ((m.n(str, "joincompany", true) ? m.E(str, "invite=+") : null) == null) {
            return new Failure(null);
        }
        return new NeedProcess(this);
    }

    @Override
    public void process(Object obj) {
        InviteInfo inviteInfo = (InviteInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteInfo, "data");
        AppUtils.post(new DispatchRunnable(this, 11, inviteInfo));
    }

    @Override
    public void handle(String str, l extractor) {
        if (BuildVars.LOGS_ENABLED) {
            AndroidLogger.defaultLogger.debug("processing link ".concat(str));
        }
        String inviteToken = m.n(str, "joincompany", true) ? m.E(str, "invite=+") : null;
        if (inviteToken == null) {
            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.warn("invalid link ".concat(str));
            }
            // parse fails this same input with a null code, but this path reports the
            // INVITE_HASH_EXPIRED code to the extractor.
            extractor.a(new Failure("INVITE_HASH_EXPIRED"));
            return;
        }
        BaseFragment baseFragment = this.client;
        ConnectionsManager accounts = ConnectionsManager.getInstance(baseFragment.currentAccount);
        CheckSignUpInvite checkSignUpInvite = new CheckSignUpInvite();
        checkSignUpInvite.invite = inviteToken;
        int requestId = accounts.sendRequest(checkSignUpInvite, new CallbackDispatcher2(extractor, this, inviteToken, 18), 10);
        // Binding uses the id that sendRequest returned, so it has to come after the send.
        ConnectionsManager.getInstance(baseFragment.currentAccount).bindRequestToGuid(requestId, baseFragment.classGuid);
    }
}
