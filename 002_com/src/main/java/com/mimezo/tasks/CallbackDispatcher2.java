/*
 * Routes one asynchronous result, an object plus an optional RpcError, to one of many handlers
 * chosen by the integer kind fixed at construction. The three Object slots payload, extra and
 * option carry whatever context that handler needs, and each case casts them to its own types, so
 * the kind and the objects given to the constructor must match or a ClassCastException is thrown.
 * Many cases only bundle the context, result and sometimes the error into a runnable posted with
 * runOnUIThread or AppUtils.post. Others act right away: they update a sending queue, put requests
 * back on a resend queue after recoverable errors, record push registration, store resolved chats
 * and users, finish a call task, or report a link outcome through a ResultCallback alongside a
 * Toast.
 */
package com.mimezo.tasks;

import android.widget.Toast;

import com.mimezo.messenger.R;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher2 implements com.mimezo.dns.DnsResultCallback {
    /**
     * Set once and never changed; values 0 through 28 each have their own case, and any other
     * value, negative ones included, runs the default branch, which expects an ActionScreen, a
     * Runnable and an AlertDialog.
     */
    public final int kind;
    /**
     * Untyped context slots whose meaning depends on kind; for kind 2, for example, payload is the
     * SendingQueue, extra the PendingMessage and option an int array whose first element is the id
     * removed from pendingIds when MESSAGE_ID_INVALID comes back.
     */
    public final Object payload, extra, option;
    /**
     * The constructor takes kind last, although it is the field the switch reads first.
     */
    public CallbackDispatcher2(Object payload, Object extra, Object option, int kind) {
        this.kind = kind; this.payload = payload; this.extra = extra; this.option = option;
    }
    /**
     * Runs on whichever thread calls it; work wrapped in runOnUIThread or AppUtils.post is
     * deferred, while direct steps such as the queue cleanup in kind 2, the config save in kind 9
     * or m.finish in kind 13 happen on the calling thread.
     */
    @Override public final void onResult(Object result, com.mimezo.tl2.RpcError err) {
        switch (kind) {
// err is not passed on, so the runnable gets only the result, which the cast requires to be null
// or a ResultSet.
case 0: { ActionController r=(ActionController)payload; com.mimezo.ui.ActionBar.AlertDialog[] lv=(com.mimezo.ui.ActionBar.AlertDialog[])extra; com.mimezo.connect.ConnectionAdapter ad=(com.mimezo.connect.ConnectionAdapter)option; com.mimezo.schema.ResultSet res=(com.mimezo.schema.ResultSet)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(r,lv,res,ad,1)); break;
            }
            // As with kind 0, the error is dropped and only the QueryResponse reaches the
            // runnable.
            case 1: { QueryController dq=(QueryController)payload; QueryState cq=(QueryState)extra; com.mimezo.ui.HostFragment d=(com.mimezo.ui.HostFragment)option; com.mimezo.api2.QueryResponse v=(com.mimezo.api2.QueryResponse)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(dq,cq,v,d,3)); break;
            }
            // On error, only the MESSAGE_ID_INVALID message triggers cleanup; any other error
            // leaves the queue, index and ids unchanged.
            case 2: { com.mimezo.tasks2.SendingQueue m=(com.mimezo.tasks2.SendingQueue)payload; com.mimezo.tasks2.PendingMessage p=(com.mimezo.tasks2.PendingMessage)extra;
                    int[] newMid=(int[])option; com.mimezo.schema.Updates ul=(com.mimezo.schema.Updates)result;
                    if (err != null) {
                        if (err.message.equals("MESSAGE_ID_INVALID")) {
                            // The message is taken out of the pending list and the timestamp index
                            // before notifyStatus(p, 1), so listeners see it already removed; then
                            // its id is deleted and a SendingQueueRunnable is posted.
                            m.pendingMessages.remove(p);
                            m.messageIndex.remove(p.timestamp);
                            m.notifyStatus(p, 1);
                            m.pendingIds.delete(newMid[0]);
                            com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.tasks2.SendingQueueRunnable(m,p,2));
                        }
                    } else {
                        // Each extracted update is examined; every NewMessageUpdate or
                        // NewChannelMessageUpdate overwrites p.source.message, so the last one
                        // wins. Example: [NewMessage A, other, NewChannelMessage B] leaves message
                        // B and updated true.
                        boolean updated=false;
                        List<com.mimezo.schema.Update> up=com.mimezo.support.UpdatesHelper.extract(ul);
                        for (int a=0, size=up.size(); a<size; a++) {
                            com.mimezo.schema.Update update=up.get(a);
                            if (update instanceof com.mimezo.schema.NewMessageUpdate) {
                                com.mimezo.schema.NewMessageUpdate upd=(com.mimezo.schema.NewMessageUpdate)update;
                                p.source.message = upd.message;
                                updated=true;
                            } else if (update instanceof com.mimezo.schema.NewChannelMessageUpdate) {
                                com.mimezo.schema.NewChannelMessageUpdate upd=(com.mimezo.schema.NewChannelMessageUpdate)update;
                                p.source.message = upd.message;
                                updated=true;
                            }
                        }
                        // notifyStatus(p, 0) runs only when a message was copied in, and always
                        // before processUpdates hands the whole Updates object to the messages
                        // controller.
                        if (updated) m.notifyStatus(p, 0);
                        m.getMessagesController().processUpdates(ul, false);
                    } 
                    break;
            }
            // A request is re-enqueued only when all three hold: an error exists, ErrorChecker
            // calls its message recoverable, and extra is non-null. Everything else, success
            // included, posts ChatHostRunnable; for example err null goes straight to the else
            // branch.
            case 3: { com.mimezo.tasks2.ChatHost m=(com.mimezo.tasks2.ChatHost)payload; com.mimezo.api2.ChatRequest r=(com.mimezo.api2.ChatRequest)option; com.mimezo.schema.Result re=(com.mimezo.schema.Result)result;
                if (err != null && com.mimezo.tasks2.ErrorChecker.isRecoverable(err.message) && extra!=null) {
                    m.getResendQueue().enqueue(extra, r);
                } else {
                    com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.tasks2.ChatHostRunnable(m,8));
                }
                break;
            }
            // Same retry test as kind 3 but with no else branch, so success and unrecoverable
            // errors produce no further action.
            case 4: { com.mimezo.tasks2.BaseController m=(com.mimezo.tasks2.ChatHost)payload; com.mimezo.api2.ChatUpdateRequest r=(com.mimezo.api2.ChatUpdateRequest)option; com.mimezo.schema.Result re=(com.mimezo.schema.Result)result;
                if (err != null && com.mimezo.tasks2.ErrorChecker.isRecoverable(err.message) && extra!=null) {
                    m.getResendQueue().enqueue(extra, r);
                }
                break; }
            // On error the runnable gets err, fragment and req; on success processUpdates is
            // called directly before the UpdatesRunnable carrying the same Updates is posted.
            case 5: { com.mimezo.tasks2.MessagesController m=(com.mimezo.tasks2.MessagesController)payload; com.mimezo.clicks.BaseFragment fragment=(com.mimezo.clicks.BaseFragment)extra; com.mimezo.api2.EditRequest req=(com.mimezo.api2.EditRequest)option; com.mimezo.schema.Updates res=(com.mimezo.schema.Updates)result;
                    if (err != null) {
                        com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(m,err,fragment,req,15));
                    } else {
                        m.processUpdates(res, false);
                        com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.tasks2.UpdatesRunnable(m,res,1));
                    }
                    break;
            }
            // Mirrors kind 5 for a ChannelRequest; only the int arguments given to the two
            // runnables differ.
            case 6: { com.mimezo.tasks2.MessagesController m=(com.mimezo.tasks2.MessagesController)payload; com.mimezo.clicks.BaseFragment fragment=(com.mimezo.clicks.BaseFragment)extra; com.mimezo.channels.ChannelRequest req=(com.mimezo.channels.ChannelRequest)option; com.mimezo.schema.Updates res=(com.mimezo.schema.Updates)result;
                    if (err != null) {
                        com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(m,err,fragment,req,14));
                    } else {
                        m.processUpdates(res, false);
                        com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.tasks2.UpdatesRunnable(m,res,0));
                    }
                    break;
                }
            // Acts only when the result is BoolTrue and r is non-null; any other result, and any
            // error, ends the case silently.
            case 7: { com.mimezo.tasks2.MessagesController m=(com.mimezo.tasks2.MessagesController)payload; com.mimezo.tasks2.DialogRef r=(com.mimezo.tasks2.DialogRef)extra; String src=(String)option;
                if (result instanceof com.mimezo.schema.BoolTrue) {
                    if(r != null) com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.tasks2.DialogRunnable(m,r,src,10));
                }
                break;
            }
            case 8: { com.mimezo.tasks2.BaseController m=(com.mimezo.tasks2.MessagesController)payload; com.mimezo.api2.MessagesRequest r=(com.mimezo.api2.MessagesRequest)option; com.mimezo.schema.Result re=(com.mimezo.schema.Result)result;
                // Recoverable errors re-enqueue r with extra as given; there is no branch for
                // success or other errors.
                if (err != null && com.mimezo.tasks2.ErrorChecker.isRecoverable(err.message)) {
                    m.getResendQueue().enqueue(extra, r);
                }
                break;
            }
            case 9: { com.mimezo.tasks2.MessagesController m=(com.mimezo.tasks2.MessagesController)payload; com.mimezo.push.PushType pt=(com.mimezo.push.PushType)extra; String token=(String)option;
                // Registration state is written only for a BoolTrue result: the config flag, then
                // the static PushState token and type, then save(false), so the saved config
                // already has pushRegistered set.
                if (result instanceof com.mimezo.schema.BoolTrue) {
                    // The debug line is built and logged only while LogConfig.enabled is true.
                    if (com.mimezo.tasks2.LogConfig.enabled) {
                        com.mimezo.tasks2.Tracker.debug("account " + m.currentAccount + " registered for push, push type: " + pt);
                    }
                    m.getConfig().pushRegistered=true;
                    com.mimezo.tasks2.PushState.token=token;
                    com.mimezo.tasks2.PushState.type=pt;
                    m.getConfig().save(false);
                }
                // Posted whatever the outcome, so failures and non-true results reach
                // ControllerRunnable too.
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.tasks2.ControllerRunnable(m,8));
                break;
            }
            // The result is forwarded as a ResultObject together with entry and replyId; err is
            // not used.
            case 10: { com.mimezo.tasks2.ChatController2 m=(com.mimezo.tasks2.ChatController2)payload; com.mimezo.schema.InputEntry entry=(com.mimezo.schema.InputEntry)extra; com.mimezo.tasks2.MessageRef replyId=(com.mimezo.tasks2.MessageRef)option; com.mimezo.schema.ResultObject obj=(com.mimezo.schema.ResultObject)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(m,obj,entry,replyId,26)); break;
            }
            // Same forwarding pattern as kind 10, with the MessageResponse plus the tmpId and
            // tmpClass taken from the slots.
            case 11: { com.mimezo.tasks2.ChatController2 m=(com.mimezo.tasks2.ChatController2)payload; com.mimezo.tasks2.MessageRef tmpId=(com.mimezo.tasks2.MessageRef)extra; String tmpClass=(String)option; com.mimezo.api2.MessageResponse newMsgObj=(com.mimezo.api2.MessageResponse)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(m,newMsgObj,tmpId,tmpClass,25));
                break;
            }
            // Success applies updates directly with no UI step; only the error path posts a
            // runnable, carrying err, fragment and req.
            case 12: { com.mimezo.tasks2.BaseController m=(com.mimezo.tasks2.ChatController2)payload; com.mimezo.clicks.BaseFragment fragment=(com.mimezo.clicks.BaseFragment)extra; com.mimezo.api2.ActionRequest req=(com.mimezo.api2.ActionRequest)option; com.mimezo.schema.Updates res=(com.mimezo.schema.Updates)result;
                if (err == null) {
                    m.getMessagesController().processUpdates(res, false);
                } else {
                    com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new CallbackRunnable(m,err,fragment,req,27));
                }
                break;
            }
            case 13: { com.mimezo.groupcall4.CallTask m=(com.mimezo.groupcall4.CallTask)payload; com.mimezo.groupcall4.GroupCallSession gcp=(com.mimezo.groupcall4.GroupCallSession)extra; com.mimezo.groupcall4.PresentationSource s=(com.mimezo.groupcall4.PresentationSource)option; com.mimezo.schema.Updates updaters=(com.mimezo.schema.Updates)result;
                 // A non-null Updates counts as success whatever err holds: the task finishes with
                 // Success(Empty.INSTANCE) before the updates are processed on the controller for
                 // gcp.account.
                 if (updaters != null) {
                    m.finish(new com.mimezo.result3.Success(com.mimezo.core2.Empty.INSTANCE));
                    com.mimezo.tasks2.MessagesController.getInstance(gcp.account).processUpdates(updaters, false);
                } else if (err != null) {
                    // With no updates but an error, the task fails with a CallError wrapping err
                    // and the presentation is stopped, which requires option to also be a
                    // Presentation; when both are null, m is never finished.
                    com.mimezo.groupcall4.CallError sendAnalyticsEvent = new com.mimezo.groupcall4.CallError(err);
                    m.finish(new com.mimezo.result3.Failure(sendAnalyticsEvent));
                    gcp.stopPresentation((com.mimezo.groupcall4.Presentation) s);
                }
                break;
            }
            case 14: { com.mimezo.login.LoginController m=(com.mimezo.login.LoginController)payload; String u=(String)extra; com.mimezo.account.AccountRequest s=(com.mimezo.account.AccountRequest)option; com.mimezo.auth2.AuthResponse o=(com.mimezo.auth2.AuthResponse)result;
                // Kinds 14 to 17 post through AppUtils.post rather than runOnUIThread, and each
                // passes err along with the response.
                com.mimezo.support.AppUtils.post(new TaskRunnable(m,o,u,err,s,12)); break;
            }
            case 15: { com.mimezo.login.LoginController m = (com.mimezo.login.LoginController)payload; String u = (String)extra; com.mimezo.auth2.AuthRequest s = (com.mimezo.auth2.AuthRequest)option; com.mimezo.auth2.AuthResponse o = (com.mimezo.auth2.AuthResponse)result;
                com.mimezo.support.AppUtils.post(new TaskRunnable(m,o,u,err,s,13)); break;
            }
            // Here payload is the AlertDialog and extra the SettingsView, the reverse of how many
            // other kinds fill their slots.
            case 16: { com.mimezo.ui.ActionBar.AlertDialog b=(com.mimezo.ui.ActionBar.AlertDialog)payload; com.mimezo.settings2.SettingsView m=(com.mimezo.settings2.SettingsView)extra; com.mimezo.account.ProfileRequest s=(com.mimezo.account.ProfileRequest)option; com.mimezo.schema.UserBase identifiable=(com.mimezo.schema.UserBase)result;
                com.mimezo.support.AppUtils.post(new TaskRunnable(b,m,identifiable,err,s,14));
                break;
            }
            // Both the CallResponse and err go to the runnable together with the storage instance
            // and the callback.
            case 17: { com.mimezo.call.CallController m=(com.mimezo.call.CallController)payload; com.mimezo.tasks2.MessagesStorage m2=(com.mimezo.tasks2.MessagesStorage)extra; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)option; com.mimezo.api2.CallResponse res=(com.mimezo.api2.CallResponse)result;
                com.mimezo.support.AppUtils.post(new TaskRunnable(m,err,res,m2,s,15));
                break;
            }
            case 18: { com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)payload; com.mimezo.invitelink.InviteHandler m=(com.mimezo.invitelink.InviteHandler)extra; String originalPath=(String)option; com.mimezo.invitelink.InviteInfo res=(com.mimezo.invitelink.InviteInfo)result;
                // Every path through this case calls s.accept exactly once: with the converted
                // InviteData, or with a LinkError carrying either "Unknown invite" or the server
                // message.
                if (res instanceof com.mimezo.invitelink.InviteInfo) {
                    com.mimezo.schema.Company selectedPeer = res.company;
                    // An InviteInfo whose company is null is reported as an unknown invite rather
                    // than converted.
                    if (selectedPeer != null) {
                        s.accept(m.toResult(new com.mimezo.invitelink.InviteData(originalPath, res, selectedPeer)));
                    } else {
                        s.accept(new com.mimezo.invitelink.LinkError("Unknown invite"));
                    }
                } else {
                    // With no result, an error shows its message as a short Toast in the handler
                    // fragment's context before the same text becomes the LinkError; with neither
                    // result nor error, no Toast is shown.
                    if (err != null) {
                        String errorString = err.message;
                        Toast.makeText(m.fragment.getContext(), errorString, Toast.LENGTH_SHORT).show();
                        s.accept(new com.mimezo.invitelink.LinkError(errorString));
                    } else {
                        s.accept(new com.mimezo.invitelink.LinkError("Unknown invite"));
                    }
                }
                break;
            }
            // A non-null ResolvedLink is stored and tracked before s.accept; a null one goes to
            // the error branch whether or not err is set.
            case 19: { com.mimezo.invitelink.LinkHandler m=(com.mimezo.invitelink.LinkHandler)payload; String url=(String)extra; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)option; com.mimezo.contacts.ResolvedLink stickerSet=(com.mimezo.contacts.ResolvedLink)result;
                 if (stickerSet != null) {
                    ArrayList users=stickerSet.users;
                    ArrayList chats=stickerSet.chats;
                    int account=m.sourceId;
                    // Chats and users go into the in-memory controller first and then into storage
                    // for the same account, taken from m.sourceId.
                    com.mimezo.tasks2.MessagesController.getInstance(account).putChats(chats, false);
                    com.mimezo.tasks2.MessagesController.getInstance(account).putUsers(users, false);
                    com.mimezo.tasks2.MessagesStorage.getInstance(account).putChatsAndUsers(chats, users, true, true);
                    com.mimezo.schema.Peer peer=stickerSet.peer;
                    // Only user and channel peers emit a LinkEvent, as Contact and Channel; any
                    // other peer type is still stored and accepted, just not tracked.
                    if (peer instanceof com.mimezo.schema.UserPeer) {
                        com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Contact, url),com.mimezo.tasks2.Session.shared);
                    } else if (peer instanceof com.mimezo.schema.ChannelPeer) {
                        com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Channel, url),com.mimezo.tasks2.Session.shared);
                    }
                    s.accept(m.toResult(stickerSet));
                } else {
                    // When err is null, both the Toast text and the LinkError message are null.
                    Toast.makeText(m.fragment.getContext(), err!=null ? err.message:null,Toast.LENGTH_SHORT).show();
                    String linkProcessedString = err!=null ? err.message:null;
                    s.accept(new com.mimezo.invitelink.LinkError(linkProcessedString));
                }
                 break;
            }
            case 20: { com.mimezo.invitelink.LinkHandler m=(com.mimezo.invitelink.LinkHandler)payload; String url=(String)extra; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)option; com.mimezo.schema.UserBase r=(com.mimezo.schema.UserBase)result;
                // Only a User instance is cached and tracked; a null or non-User result, even
                // without an error, takes the error branch.
                if (r instanceof com.mimezo.schema.User) {
                com.mimezo.schema.User chatParticipant=(com.mimezo.schema.User)r;
                com.mimezo.tasks2.MessagesController.getInstance(m.sourceId).putUser(chatParticipant, false);
                com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Contact, url),com.mimezo.tasks2.Session.shared);
                s.accept(m.toResult(r));
            } else {
                Toast.makeText(m.fragment.getContext(), err!=null ? err.message:null,Toast.LENGTH_SHORT).show();
                String linkProcessedString = err!=null ? err.message:null;
                s.accept(new com.mimezo.invitelink.LinkError(linkProcessedString));
            }
            break;
            }
            // Slot order differs from kinds 19, 20, 22 and 24: payload is the URL, extra the
            // callback and option the LinkHandler.
            case 21: { String u=(String)payload; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)extra; com.mimezo.invitelink.LinkHandler m=(com.mimezo.invitelink.LinkHandler)option; com.mimezo.clicks.BaseFragment fr=m.fragment; com.mimezo.schema.Result updater=(com.mimezo.schema.Result)result;
                // Only BoolTrue counts as success; any other result, including a non-null one,
                // goes to the error path.
                if (updater instanceof com.mimezo.schema.BoolTrue) {
                    com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.OAuthLogin, u),com.mimezo.tasks2.Session.shared);
                    s.accept(m.toResult(updater));
                } else {
                    if (err != null) {
                        String errString = err.message;
                        Toast.makeText(fr.getContext(), errString, Toast.LENGTH_SHORT).show();
                        s.accept(new com.mimezo.invitelink.LinkError(errString));
                    } else {
                        // With no error text, the localized QrCodeInvalid string is shown and the
                        // LinkError carries null.
                        Toast.makeText(fr.getContext(), com.mimezo.support.Strings2.getString(R.string.QrCodeInvalid),Toast.LENGTH_SHORT).show();
                        s.accept(new com.mimezo.invitelink.LinkError(null));
                    }
                }
                break;
            }
            // Unlike kinds 19 and 24, users are written only to storage, not to the in-memory
            // controller, and every success is tracked as Contact whatever the peer.
            case 22: { com.mimezo.invitelink.LinkHandler m=(com.mimezo.invitelink.LinkHandler)payload; int sourceId=m.sourceId; String url=(String)extra; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)option; com.mimezo.contacts.ResolvedLink stickerSet=(com.mimezo.contacts.ResolvedLink)result;
                if (stickerSet != null) {
                    ArrayList chats=stickerSet.chats;
                    com.mimezo.tasks2.MessagesController.getInstance(sourceId).putChats(chats, false);
                    com.mimezo.tasks2.MessagesStorage.getInstance(sourceId).putChatsAndUsers(chats, stickerSet.users, true, true);
                    com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Contact,url),com.mimezo.tasks2.Session.shared);
                    s.accept(m.toResult(stickerSet));
                } else {
                    Toast.makeText(m.fragment.getContext(), err!=null ? err.message : null,Toast.LENGTH_SHORT).show();
                    String linkProcessedString = err!=null ? err.message:null;
                    s.accept(new com.mimezo.invitelink.LinkError(linkProcessedString));
                }
                break;
            }
            // Uses the same slot order as kind 21: URL first, then callback, then handler.
            case 23: { String u=(String)payload; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)extra; com.mimezo.invitelink.LinkHandler m=(com.mimezo.invitelink.LinkHandler)option; com.mimezo.clicks.BaseFragment fr=m.fragment; com.mimezo.schema.Authorization authorization=(com.mimezo.schema.Authorization)result;
                if (authorization != null) {
                    com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Login, u),com.mimezo.tasks2.Session.shared);
                    s.accept(m.toResult(authorization));
                } else {
                    if (err != null) {
                        String errString = err.message;
                        // For AUTH_TOKEN_EXCEPTION the localized AccountAlreadyLoggedIn text is
                        // shown and break leaves the switch, skipping the generic Toast below;
                        // other errors fall through to it.
                        if (errString.equals("AUTH_TOKEN_EXCEPTION")) {
                            Toast.makeText(fr.getContext(), com.mimezo.support.Strings2.getString(R.string.AccountAlreadyLoggedIn),Toast.LENGTH_SHORT).show();
                            s.accept(new com.mimezo.invitelink.LinkError(errString));
                            break;
                        }
                    }
                    // Reached for any other error and when both authorization and err are null; in
                    // the second case the Toast text and the LinkError message are null.
                    Toast.makeText(fr.getContext(), err != null ? err.message : null,Toast.LENGTH_SHORT).show();
                    String errorString = err!=null ? err.message:null;
                    s.accept(new com.mimezo.invitelink.LinkError(errorString));
                }
                 break;
            }
            // Handles the resolved link exactly as kind 19 does: store chats and users, track by
            // peer type, then accept.
            case 24: { com.mimezo.invitelink.LinkHandler m=(com.mimezo.invitelink.LinkHandler)payload; String url=(String)extra; com.mimezo.callbacks.ResultCallback s=(com.mimezo.callbacks.ResultCallback)option; com.mimezo.contacts.ResolvedLink stickerSet=(com.mimezo.contacts.ResolvedLink)result;
                if (stickerSet != null) {
                    ArrayList users2=stickerSet.users;
                    ArrayList chats2=stickerSet.chats;
                    int account=m.sourceId;
                    com.mimezo.tasks2.MessagesController.getInstance(account).putChats(chats2, false);
                    com.mimezo.tasks2.MessagesController.getInstance(account).putUsers(users2, false);
                    com.mimezo.tasks2.MessagesStorage.getInstance(account).putChatsAndUsers(chats2, users2, true, true);
                    com.mimezo.schema.Peer peerx = stickerSet.peer;
                    if (peerx instanceof com.mimezo.schema.UserPeer) {
                        com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Contact, url),com.mimezo.tasks2.Session.shared);
                    } else if (peerx instanceof com.mimezo.schema.ChannelPeer) {
                        com.mimezo.tasks2.Tracker.track(new com.mimezo.events.LinkEvent(com.mimezo.events.LinkType.Channel,url),com.mimezo.tasks2.Session.shared);
                    }
                    s.accept(m.toResult(stickerSet));
                } else {
                    Toast.makeText(m.fragment.getContext(), err!=null ? err.message : null,Toast.LENGTH_SHORT).show();
                    String linkProcessedString = err!=null ? err.message:null;
                    s.accept(new com.mimezo.invitelink.LinkError(linkProcessedString));
                }
                 break;
            }
            case 25: { com.mimezo.clicks.BaseFragment fr=(com.mimezo.ui.HostFragment)payload;
                    final com.mimezo.ui.ActionBar.AlertDialog[] dv=(com.mimezo.ui.ActionBar.AlertDialog[])extra; com.mimezo.api2.ActionRequest req=(com.mimezo.api2.ActionRequest)option; com.mimezo.schema.Updates res=(com.mimezo.schema.Updates)result;
                    // AlertRunnable is posted first on every path, before the outcome is checked.
                    com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.ui.AlertRunnable(dv,1));
                    if (err == null) {
                        // Success applies updates through the fragment's own messages controller;
                        // failure posts DispatchRunnable with err and req instead.
                        fr.getMessagesController().processUpdates(res,false);
                    } else {
                        com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.work3.DispatchRunnable(fr,err,req,26));
                    }
                    break;
            }
            // Neither result nor err is read here; PopupRunnable is posted on every call.
            case 26: { com.mimezo.ui.PopupHost popup=(com.mimezo.ui.PopupHost)payload; com.mimezo.ui.ActionBar.AlertDialog[] alertDialog=(com.mimezo.ui.ActionBar.AlertDialog[])extra; com.mimezo.schema.Location location=(com.mimezo.schema.Location)option; com.mimezo.schema.Result res=(com.mimezo.schema.Result)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.ui.PopupRunnable(popup,alertDialog,location,7)); break;
            }
            // The import result, contact, error and request all go to TaskRunnable on the UI
            // thread.
            case 27: { com.mimezo.ui.ContactsHelper req=(com.mimezo.ui.ContactsHelper)payload; com.mimezo.schema.ContactInfo cont=(com.mimezo.schema.ContactInfo)extra; com.mimezo.contacts.ImportRequest fr=(com.mimezo.contacts.ImportRequest)option; com.mimezo.contacts.ImportResult res=(com.mimezo.contacts.ImportResult)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new TaskRunnable(req,res,cont,err,fr,18));
                break;
            }
            // The MediaResponse goes to CallRunnable along with the session and photo; err is not
            // passed.
            case 28: { com.mimezo.ui.PhotoScreen fr=(com.mimezo.ui.PhotoScreen)payload; com.mimezo.tasks2.Session im=(com.mimezo.tasks2.Session)extra; com.mimezo.kj.Photo photo=(com.mimezo.kj.Photo)option; com.mimezo.media.MediaResponse res=(com.mimezo.media.MediaResponse)result;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.groupcall4.CallRunnable(fr,res,im,photo,20)); break;
            }
            // Reached for every kind outside 0 to 28; err is ignored and the AccountResponse goes
            // to CallRunnable together with the Runnable and progress dialog.
            default: { com.mimezo.ui.ActionScreen r=(com.mimezo.ui.ActionScreen)payload; java.lang.Runnable d=(java.lang.Runnable)extra; com.mimezo.ui.ActionBar.AlertDialog progressDialog=(com.mimezo.ui.ActionBar.AlertDialog)option; com.mimezo.account.AccountResponse res=(com.mimezo.account.AccountResponse)result;
               com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.groupcall4.CallRunnable(r,d,progressDialog,res,22));
               break;
        }
        }
    }
}
