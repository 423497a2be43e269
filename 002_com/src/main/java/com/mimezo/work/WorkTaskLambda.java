/*
 * Implements the callback l with a branch chosen by kind over four untyped slots whose meaning
 * depends on that kind. Kind 0 updates ContactCheckTracker keys in a com.mimezo.u0.b object for
 * one phone string. Kind 1 reconciles a group call's requested participant ids with the
 * participants returned and hands the resulting ssrc array to a CallbackAction. Kind 2 and the
 * default branch, on a true result, send an OAuth or plain login-token acceptance through
 * ConnectionsManager; otherwise they report a LinkResult built with null. The chosen constructor
 * decides which object lands in which slot, so kind and slot contents must agree or the casts in a
 * fail.
 */
package com.mimezo.work;

import com.mimezo.auth2.AcceptLoginToken;
import com.mimezo.auth2.AcceptOauthLoginToken;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall4.CallbackAction;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.core2.Unit;
import com.mimezo.in.EmptyList;
import com.mimezo.in.j;
import com.mimezo.invitelink.AsyncLinkProcessor;
import com.mimezo.invitelink.LinkResult;
import com.mimezo.invitelink.ShortLinkProcessor;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.tasks.CallbackDispatcher2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.callbacks2.l;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.ef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class WorkTaskLambda implements l {
    public final int kind;
    public final Object payload;
    public final Object tag;
    public final Object callback;
    public final Object extra;

    /**
     * a casts the slots according to kind; for example, kind 1 expects an ArrayList of ids in
     * payload, a GroupCallManager in tag, a CallbackAction in callback and an int[] in extra.
     */
    public WorkTaskLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.payload = obj;
        this.tag = obj2;
        this.callback = obj3;
        this.extra = obj4;
    }

    @Override // com.mimezo.vn.l
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                ContactCheckTracker tracker = (ContactCheckTracker) this.payload;
                String userTel = (String) this.tag;
                String hash = (String) this.callback;
                com.mimezo.u0.d phoneSetKey = (com.mimezo.u0.d) this.extra;
                com.mimezo.u0.b prefs = (com.mimezo.u0.b) obj;
                // Dereferences tracker first, so a null tracker throws before any preference is
                // read.
                tracker.getClass();
                com.mimezo.u0.d lastPhoneKey = ContactCheckTracker.LAST_PHONE_KEY;
                // A missing last phone reads as the empty string, so a first call takes the else
                // branch unless userTel is itself empty.
                if (((String) ef.a(prefs, lastPhoneKey, "")).equals(userTel)) {
                    com.mimezo.u0.d entry = tracker.findEntry(prefs, userTel);
                    // Only a stored entry whose a field differs from hash triggers the update; no
                    // entry, or a matching one, falls through without changing anything.
                    if (entry != null && !entry.a.equals(hash)) {
                        // Locking on tracker keeps clearEntry and the rewrite of the set together
                        // against other code that synchronizes on the same tracker.
                        synchronized (tracker) {
                            tracker.clearEntry(prefs, userTel);
                            // The stored set is copied into a new HashSet before the add, so the
                            // collection read from prefs is not changed in place; adding a phone
                            // already present leaves the set as it was.
                            HashSet hashSet = new HashSet((Collection) ef.a(prefs, phoneSetKey, new HashSet()));
                            hashSet.add(userTel);
                            prefs.e(phoneSetKey, hashSet);
                        }
                        return null;
                    }
                } else {
                    com.mimezo.u0.d counterKey = ContactCheckTracker.COUNTER_KEY;
                    long count = (Long) ef.a(prefs, counterKey, 0L);
                    // The counter is checked before it is incremented: a stored 29 gives 30, so
                    // count becomes the value resetCounter returns and that plus one is stored; a
                    // stored 5 simply stores 6.
                    if (count + 1 == 30) {
                        count = tracker.resetCounter(prefs);
                    }
                    HashSet hashSet2 = new HashSet((Collection) ef.a(prefs, phoneSetKey, new HashSet()));
                    hashSet2.add(userTel);
                    prefs.e(phoneSetKey, hashSet2);
                    prefs.e(counterKey, count + 1);
                    // Recording userTel last means the next call with the same phone takes the
                    // hash-comparison branch instead of counting again.
                    prefs.e(lastPhoneKey, userTel);
                }
                return null;
            case 1:
                ArrayList participantIdsList = (ArrayList) this.payload;
                GroupCallManager manager = (GroupCallManager) this.tag;
                CallbackAction callback = (CallbackAction) this.callback;
                int[] ssrc = (int[]) this.extra;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "result");
                // Equal sizes are taken to mean every requested id came back, so the original ssrc
                // array is passed on unchanged.
                if (list.size() == participantIdsList.size()) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.forObject(manager).debug("onMediaDescriptionAvailable(" + Arrays.toString(ssrc) + ")");
                    }
                    callback.extract(ssrc);
                } else {
                    // Iterates a toArray snapshot because matched ids are removed from
                    // participantIdsList inside the loop; that removal also changes the list the
                    // creator passed in.
                    for (Object participantId : participantIdsList.toArray()) {
                        Iterator it = ((Iterable) list).iterator();
                        Object found;
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                            int source = ((GroupCallParticipant) found).source;
                            // Only Integer ids can match a participant's source, so ids of any
                            // other type are never removed.
                            if (participantId instanceof Integer && source == ((Number) participantId).intValue()) {
                                break;
                            }
                        }
                        if (found != null) {
                            participantIdsList.remove(participantId);
                        }
                    }
                    // Keeps each ssrc no longer in the list, meaning the ids matched above plus
                    // any ssrc never requested. For example, ids [10,20,30] with only source 10
                    // returned and ssrc [10,20,30] leave [20,30] in the list, so fetched is [10].
                    Iterable any = ssrc.length == 0 ? EmptyList.a : new com.mimezo.eo.i(1, ssrc);
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = any.iterator();
                    while (it2.hasNext()) {
                        int ssrcValue = ((Number) it2.next()).intValue();
                        Integer missing = participantIdsList.contains(Integer.valueOf(ssrcValue)) ? null : Integer.valueOf(ssrcValue);
                        if (missing != null) {
                            arrayList.add(missing);
                        }
                    }
                    int[] fetched = j.E(arrayList);
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.forObject(manager).debug("onMediaDescriptionAvailable(" + Arrays.toString(fetched) + ") (fetched)");
                    }
                    callback.extract(fetched);
                }
                return Unit.a;
            case 2:
                byte[] tokenBytes = (byte[]) this.payload;
                ShortLinkProcessor linkProcessor = (ShortLinkProcessor) this.callback;
                l callback2 = (l) this.extra;
                String link = (String) this.tag;
                Boolean result = (Boolean) obj;
                // Only TRUE sends the acceptance request; FALSE reports a LinkResult built with
                // null and sends nothing, and a null Boolean throws when unboxed.
                if (result.booleanValue()) {
                    AcceptOauthLoginToken acceptOauthLoginToken = new AcceptOauthLoginToken();
                    acceptOauthLoginToken.token = tokenBytes;
                    // The request goes to the ConnectionsManager instance chosen by the
                    // processor's sourceId, and a CallbackDispatcher2 built from link, callback2,
                    // the processor and 21 handles the response; the default branch passes 23
                    // instead.
                    ConnectionsManager.getInstance(linkProcessor.sourceId).sendRequest(acceptOauthLoginToken, new CallbackDispatcher2(link, callback2, linkProcessor, 21), 0);
                } else {
                    callback2.a(new LinkResult(null));
                }
                return Unit.a;
            // Same flow as kind 2 but sends AcceptLoginToken; this branch runs for kind 3 and for
            // any other unmatched kind.
            default:
                byte[] tokenBytes2 = (byte[]) this.payload;
                ShortLinkProcessor linkProcessor2 = (ShortLinkProcessor) this.callback;
                l callback3 = (l) this.extra;
                String link2 = (String) this.tag;
                Boolean result2 = (Boolean) obj;
                if (result2.booleanValue()) {
                    AcceptLoginToken acceptLoginToken = new AcceptLoginToken();
                    acceptLoginToken.token = tokenBytes2;
                    ConnectionsManager.getInstance(linkProcessor2.sourceId).sendRequest(acceptLoginToken, new CallbackDispatcher2(link2, callback3, linkProcessor2, 23), 0);
                } else {
                    callback3.a(new LinkResult(null));
                }
                return Unit.a;
        }
    }

    /**
     * Argument order differs from the generic constructor: the processor goes to callback,
     * onResult to extra and link to tag, which is where kind 2 and the default branch read them.
     * The processor must be a ShortLinkProcessor for those casts to succeed.
     */
    public WorkTaskLambda(byte[] tokenBytes, AsyncLinkProcessor processor, l onResult, String link, int kind) {
        this.kind = kind;
        this.payload = tokenBytes;
        this.callback = processor;
        this.extra = onResult;
        this.tag = link;
    }
}
