/*
 * Parses and resolves short links of one kind, chosen by linkType; each instance handles a single
 * format. parse only checks that the link's key part can be extracted, and answers Failure,
 * NeedProcess, or NeedConfirmation for the two login formats. handle repeats the extraction and
 * then does one of two things. For lookup formats it posts a request on the ConnectionsManager
 * chosen by sourceId and hands the link and extractor to the reply callback. For login formats it
 * shows a LoginConfirmDialog whose callback carries the decoded token. process then receives the
 * typed payload for the same linkType and posts follow-up work, or, for login formats, closes the
 * current fragment.
 */
package com.mimezo.invitelink;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;

import android.app.Activity;
import com.mimezo.api2.CheckChatInvite;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.contacts.ContactTokenImport;
import com.mimezo.contacts.ResolvePhone;
import com.mimezo.contacts.ResolveUsername;
import com.mimezo.contacts.StickerSet;
import com.mimezo.dispatch.DispatchRunnable;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.regex.m;
import com.mimezo.groupcall4.JoinInviteRunnable;
import com.mimezo.schema.Authorization;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ObjectBaseB;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.UserItem;
import com.mimezo.sessions.SessionActivity;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.CallbackDispatcher2;
import com.mimezo.tasks.ResultCallbackHandler;
import com.mimezo.tasks2.TaskRunner;
import com.mimezo.callbacks2.l;
import com.mimezo.work.WorkTaskLambda;

import java.util.regex.Pattern;

public final class ShortLinkProcessor extends AsyncLinkProcessor {
    // Link format: 0 username, 1 contact token, 2 chat invite, 3 OAuth login,
    // 4 phone number, 5 login token, any other value a resolve domain link.
    public final int linkType;
    /**
     * Passed to ConnectionsManager.getInstance, so it picks which instance receives every request
     * this processor sends.
     */
    public final int sourceId;
    /**
     * Supplies the activity and theme for login dialogs, and the action bar whose last fragment
     * process closes for login formats.
     */
    public final BaseFragment fragment;

    /**
     * Keeps only sourceId, linkType and fragment; unlike the other constructor, it does not check
     * baseFragment for null.
     */
    public ShortLinkProcessor(int sourceId, BaseFragment baseFragment, int linkType, boolean flag) {
        this.linkType = linkType;
        this.sourceId = sourceId;
        this.fragment = baseFragment;
    }

    /**
     * The argument order differs from the four-argument constructor: sourceId, then linkType, then
     * the fragment, which must not be null.
     */
    public ShortLinkProcessor(int sourceId, int linkType, BaseFragment baseFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
        this.linkType = linkType;
        this.sourceId = sourceId;
        this.fragment = baseFragment;
    }

    /**
     * Returns the oauthToken query parameter decoded as URL-safe Base64 (flag 8), but only when
     * the link's scheme and authority both match. Any other link, a missing parameter or an
     * exception while parsing yields null. Decoding runs outside the try, so malformed Base64
     * reaches the caller as IllegalArgumentException, which parse catches.
     */
    public static byte[] decodeOAuthToken(String str) {
        String token;
        try {
            Uri parse = Uri.parse(str);
            token = kotlin.jvm.internal.Intrinsics.areEqual(parse.getScheme(), "example") && kotlin.jvm.internal.Intrinsics.areEqual(parse.getAuthority(), "login") ? parse.getQueryParameter("oauthToken") : null;
        } catch (Throwable unused) {
            token = null;
        }
        if (token == null) {
            return null;
        }
        return Base64.decode(token, 8);
    }

    /**
     * Converts the standard Base64 alphabet to the URL-safe one before decoding with flag 8: '/'
     * becomes '_' and '+' becomes '-', so a token ab/c+d is decoded as ab_c-d. A link that m.n
     * does not accept with the login-token prefix gives null.
     */
    public static byte[] decodeLoginToken(String str) {
        String token = m.n(str, "example://login?token=", true) ? m.E(str, "example://login?token=") : null;
        if (token == null) {
            return null;
        }
        Pattern compile = Pattern.compile("\\/");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(token).replaceAll("_");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        Pattern compile2 = Pattern.compile("\\+");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("-");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
        return Base64.decode(replaceAll2, 8);
    }

    /**
     * Takes the hash from either the joinchat form or the plus form of an invite link, checked in
     * that order. In the plus form, a remainder that passes isGlobalPhoneNumber, such as the
     * digits 12345, returns null, leaving phone links to linkType 4. A remainder with letters,
     * such as AbCd, is returned as the hash.
     */
    public static String extractInviteHash(String str) {
        if (m.n(str, "links.example/joinchat/", true)) {
            return m.E(str, "links.example/joinchat/");
        }
        if (!m.n(str, "links.example/+", true) || PhoneNumberUtils.isGlobalPhoneNumber(m.E(str, "links.example/+"))) {
            return null;
        }
        return m.E(str, "links.example/+");
    }

    @Override
    public ParseResult parse(String str) {
        // The checks mirror handle branch by branch, so a link that parse accepts also yields its
        // key in handle for the same linkType.
        switch (linkType) {
            case 0:
                return (m.n(str, "links.example/", true) ? m.E(str, "links.example/") : null) == null ? new Failure(null) : new NeedProcess(this);
            case 1:
                return (m.n(str, "links.example/contact/", true) ? m.E(str, "links.example/contact/") : null) == null ? new Failure(null) : new NeedProcess(this);
            case 2:
                return extractInviteHash(str) == null ? new Failure(null) : new NeedProcess(this);
            case 3:
                // Login formats answer NeedConfirmation instead of NeedProcess, and a Base64
                // decoding exception becomes Failure instead of escaping.
                try {
                    return decodeOAuthToken(str) == null ? new Failure(null) : new NeedConfirmation(this);
                } catch (Exception unused) {
                    return new Failure(null);
                }
            case 4:
                // The number is normalized first, so formatting characters are removed before
                // isGlobalPhoneNumber judges it. It stays null if either the prefix or the check
                // fails.
                String phoneNumber = null;
                if (m.n(str, "links.example/+", true)) {
                    String normalizeNumber = PhoneNumberUtils.normalizeNumber(m.E(str, "links.example/+"));
                    if (PhoneNumberUtils.isGlobalPhoneNumber(normalizeNumber)) {
                        phoneNumber = normalizeNumber;
                    }
                }
                return phoneNumber == null ? new Failure(null) : new NeedProcess(this);
            case 5:
                try {
                    return decodeLoginToken(str) == null ? new Failure(null) : new NeedConfirmation(this);
                } catch (Exception unused2) {
                    return new Failure(null);
                }
            // Every value outside 0 to 5 lands here and is treated as a resolve-domain link.
            default:
                return (m.n(str, "links.example/resolve?domain=", true) ? m.E(str, "links.example/resolve?domain=") : null) == null ? new Failure(null) : new NeedProcess(this);
        }
    }

    @Override
    public void process(Object obj) {
        // obj must have the payload type for this linkType, because each branch casts it without
        // checking. That is StickerSet for 0, 4 and the default, UserItem for 1, a com.mimezo.hn.g
        // pair for 2, ObjectBaseA for 3 and Authorization for 5. A mismatch throws
        // ClassCastException.
        switch (this.linkType) {
            case 0:
                StickerSet stickerSet = (StickerSet) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerSet, "data");
                AppUtils.post(new DispatchRunnable(stickerSet, 12, this));
                return;
            case 1:
                UserItem userItem = (UserItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userItem, "data");
                AppUtils.post(new DispatchRunnable(this, 13, userItem));
                return;
            case 2:
                com.mimezo.hn.g pair = (com.mimezo.hn.g) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "data");
                // The pair's a element is read as the ObjectBaseB and its b_3 element as a String.
                // Both, together with the pair itself, go to JoinInviteRunnable.
                ObjectBaseB objectBaseB = (ObjectBaseB) pair.a;
                String str = (String) pair.b_3;
                AppUtils.post(new JoinInviteRunnable(pair, this, objectBaseB, str, 9));
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ObjectBaseA) obj, "data");
                ActionBarLayout actionBarLayout = this.fragment.actionBarLayout;
                // Without an action bar layout, nothing happens for OAuth links.
                if (actionBarLayout != null) {
                    actionBarLayout.closeLastFragment(false);
                    return;
                }
                return;
            case 4:
                StickerSet stickerSet2 = (StickerSet) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerSet2, "data");
                MessageEntityBase messageEntityBase = stickerSet2.peer;
                // Only a PeerUser peer leads to further work; any other peer, or null, ends
                // processing silently.
                if (messageEntityBase instanceof PeerUser) {
                    AppUtils.post(new DispatchRunnable(this, 14, messageEntityBase));
                    return;
                }
                return;
            case 5:
                Authorization authorization = (Authorization) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorization, "data");
                BaseFragment baseFragment = this.fragment;
                ActionBarLayout actionBarLayout2 = baseFragment.actionBarLayout;
                if (actionBarLayout2 != null) {
                    actionBarLayout2.closeLastFragment(false);
                }
                // The fragment is closed first, and the SessionActivity work is posted 200 ms
                // later; other fragment types only get the close.
                if (baseFragment instanceof SessionActivity) {
                    AppUtils.postDelayed(new TaskRunner((SessionActivity) baseFragment, 19, authorization), 200L);
                    return;
                }
                return;
            default:
                StickerSet stickerSet3 = (StickerSet) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerSet3, "data");
                AppUtils.post(new DispatchRunnable(stickerSet3, 15, this));
                return;
        }
    }

    @Override
    public void handle(String str, l extractor) {
        switch (this.linkType) {
            case 0:
                String username = m.n(str, "links.example/", true) ? m.E(str, "links.example/") : null;
                if (username == null) {
                    extractor.a(new Failure(null));
                    return;
                } else {
                    ResolveUsername resolveUsername = new ResolveUsername(0);
                    resolveUsername.query = username;
                    // CallbackDispatcher2 receives this processor, the link and the extractor. Its
                    // final argument differs per link type: 19 here, and 20, 22 and 24 in the
                    // other lookups.
                    ConnectionsManager.getInstance(this.sourceId).postRequest(resolveUsername, new CallbackDispatcher2(this, str, extractor, 19), 0);
                    return;
                }
            case 1:
                String contactToken = m.n(str, "links.example/contact/", true) ? m.E(str, "links.example/contact/") : null;
                if (contactToken == null) {
                    extractor.a(new Failure(null));
                    return;
                } else {
                    ContactTokenImport contactTokenImport = new ContactTokenImport(contactToken);
                    ConnectionsManager.getInstance(this.sourceId).postRequest(contactTokenImport, new CallbackDispatcher2(this, str, extractor, 20), 0);
                    return;
                }
            case 2:
                String inviteHash = extractInviteHash(str);
                if (inviteHash == null) {
                    extractor.a(new Failure(null));
                    return;
                }
                CheckChatInvite checkChatInvite = new CheckChatInvite();
                checkChatInvite.hash = inviteHash;
                // Chat invites use ResultCallbackHandler instead, which also receives the
                // extracted hash.
                ConnectionsManager.getInstance(this.sourceId).postRequest(checkChatInvite, new ResultCallbackHandler(str, extractor, this, inviteHash, 5), 0);
                return;
            case 3:
                byte[] oauthToken = decodeOAuthToken(str);
                // When the token is missing or the fragment has no parent activity, handle returns
                // without sending anything to extractor. Otherwise the outcome rests on the
                // dialog's callback, a WorkTaskLambda holding the token, this processor, the
                // extractor and the link.
                if (oauthToken != null) {
                    BaseFragment baseFragment = this.fragment;
                    Activity activity = baseFragment.getParentActivity();
                    if (activity != null) {
                        WorkTaskLambda workTask = new WorkTaskLambda(oauthToken, this, extractor, str, 2);
                        Theme theme = baseFragment.getThemeProvider();
                        // Mode 0 selects the OAuth wording in the dialog.
                        new LoginConfirmDialog(activity, theme, workTask, 0).show();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                String phone = null;
                if (m.n(str, "links.example/+", true)) {
                    // Uses the same normalize-then-validate steps as parse's phone branch, so both
                    // accept the same links.
                    phone = PhoneNumberUtils.normalizeNumber(m.E(str, "links.example/+"));
                    if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                        phone = null;
                    }
                }
                if (phone == null) {
                    extractor.a(new Failure(null));
                    return;
                } else {
                    ResolvePhone resolvePhone = new ResolvePhone();
                    resolvePhone.phone = phone;
                    ConnectionsManager.getInstance(this.sourceId).postRequest(resolvePhone, new CallbackDispatcher2(this, str, extractor, 22), 0);
                    return;
                }
            case 5:
                byte[] loginToken = decodeLoginToken(str);
                if (loginToken != null) {
                    BaseFragment baseFragment2 = this.fragment;
                    Activity activity2 = baseFragment2.getParentActivity();
                    if (activity2 != null) {
                        WorkTaskLambda workTask2 = new WorkTaskLambda(loginToken, this, extractor, str, 3);
                        Theme theme2 = baseFragment2.getThemeProvider();
                        // Mode 1 selects the QR wording.
                        new LoginConfirmDialog(activity2, theme2, workTask2, 1).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                String domain = m.n(str, "links.example/resolve?domain=", true) ? m.E(str, "links.example/resolve?domain=") : null;
                if (domain == null) {
                    extractor.a(new Failure(null));
                    return;
                } else {
                    // Domain links reuse the username lookup request; only the extracted text and
                    // the callback argument differ.
                    ResolveUsername resolveDomain = new ResolveUsername(0);
                    resolveDomain.query = domain;
                    ConnectionsManager.getInstance(this.sourceId).postRequest(resolveDomain, new CallbackDispatcher2(this, str, extractor, 24), 0);
                    return;
                }
        }
    }
}
