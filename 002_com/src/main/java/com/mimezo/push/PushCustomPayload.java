/*
 * Holds 23 optional values, each a nullable String, Long or Integer, with getters for most of them
 * and three derived views. decodeUpdates turns the updates string from Base64 into bytes and reads
 * a single TlObject from them. getPeerId picks one signed id from channelId, fromId and chatId,
 * and getMessageIds turns the messages string into Integer ids. equals, hashCode and toString each
 * walk all 23 fields in declaration order, so two instances with equal field values compare equal
 * and share a hash.
 */
package com.mimezo.push;

import android.util.Base64;

import com.mimezo.serialization.InputSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;

import java.util.ArrayList;
import java.util.List;

public final class PushCustomPayload {
    /**
     * Every field is declared final with an initial null and has no setter or constructor
     * parameter. All the methods below treat null as an ordinary value rather than an error.
     */
    @com.mimezo.u9.b("addr")
    private final String addr = null;
    @com.mimezo.u9.b("call_ah")
    private final Long callAh = null;
    @com.mimezo.u9.b("call_id")
    private final Long callId = null;
    @com.mimezo.u9.b("channel_id")
    private final Long channelId = null;
    @com.mimezo.u9.b("chat_from_id")
    private final Integer chatFromId = null;
    @com.mimezo.u9.b("chat_id")
    private final Long chatId = null;
    @com.mimezo.u9.b("contact_id")
    private final Integer contactId = null;
    @com.mimezo.u9.b("group_call_id")
    private final Long groupCallId = null;
    @com.mimezo.u9.b("dc")
    private final Integer dc = null;
    @com.mimezo.u9.b("from_id")
    private final Long fromId = null;
    @com.mimezo.u9.b("max_id")
    private final Integer maxId = null;
    @com.mimezo.u9.b("mention")
    private final Integer mention = null;
    @com.mimezo.u9.b("messages")
    private final String messages = null;
    @com.mimezo.u9.b("msg_id")
    private final Integer msgId = null;
    @com.mimezo.u9.b("phone_number")
    private final String phoneNumber = null;
    @com.mimezo.u9.b("random_id")
    private final Long randomId = null;
    @com.mimezo.u9.b("updates")
    private final String updates = null;
    @com.mimezo.u9.b("mini_app_id")
    private final String miniAppId = null;
    @com.mimezo.u9.b("mini_app_name")
    private final String miniAppName = null;
    @com.mimezo.u9.b("action_url")
    private final String actionUrl = null;
    @com.mimezo.u9.b("silent")
    private final Integer silent = null;
    @com.mimezo.u9.b("edit_date")
    private final Integer editDate = null;
    @com.mimezo.u9.b("scheduled")
    private final Integer scheduled = null;

    /**
     * Returns null both for an unset updates field and for a failed read, so callers cannot tell
     * these cases apart and must handle null either way.
     */
    public final TlObject decodeUpdates() {
        final String encoded = this.updates;
        if (encoded == null) {
            return null;
        }
        final byte[] decode = Base64.decode(encoded, 1);
        // The decoded bytes back an InputSerializedData, and TlReader.readObject reads exactly one
        // object from it.
        final InputSerializedData data = new InputSerializedData(decode);
        // Any Throwable raised by the read is turned into a null result instead of reaching the
        // caller.
        try {
            return TlReader.readObject(data);
        }
        catch (final Throwable t) {
            return null;
        }
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final String getAddr() {
        return this.addr;
    }

    public final Long getChannelId() {
        return this.channelId;
    }

    public final Long getChatId() {
        return this.chatId;
    }

    @Override
    public final boolean equals(final Object o) {
        // Reference equality short-circuits first, and instanceof also rejects null. Each of the
        // 23 fields is then compared with Intrinsics.areEqual, which counts two nulls as equal,
        // and the && chain stops at the first mismatch.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushCustomPayload)) {
            return false;
        }
        final PushCustomPayload pushCustomPayload = (PushCustomPayload)o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.addr, pushCustomPayload.addr) && kotlin.jvm.internal.Intrinsics.areEqual(this.callAh, pushCustomPayload.callAh) && kotlin.jvm.internal.Intrinsics.areEqual(this.callId, pushCustomPayload.callId) && kotlin.jvm.internal.Intrinsics.areEqual(this.channelId, pushCustomPayload.channelId) && kotlin.jvm.internal.Intrinsics.areEqual(this.chatFromId, pushCustomPayload.chatFromId) && kotlin.jvm.internal.Intrinsics.areEqual(this.chatId, pushCustomPayload.chatId) && kotlin.jvm.internal.Intrinsics.areEqual(this.contactId, pushCustomPayload.contactId) && kotlin.jvm.internal.Intrinsics.areEqual(this.groupCallId, pushCustomPayload.groupCallId) && kotlin.jvm.internal.Intrinsics.areEqual(this.dc, pushCustomPayload.dc) && kotlin.jvm.internal.Intrinsics.areEqual(this.fromId, pushCustomPayload.fromId) && kotlin.jvm.internal.Intrinsics.areEqual(this.maxId, pushCustomPayload.maxId) && kotlin.jvm.internal.Intrinsics.areEqual(this.mention, pushCustomPayload.mention) && kotlin.jvm.internal.Intrinsics.areEqual(this.messages, pushCustomPayload.messages) && kotlin.jvm.internal.Intrinsics.areEqual(this.msgId, pushCustomPayload.msgId) && kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, pushCustomPayload.phoneNumber) && kotlin.jvm.internal.Intrinsics.areEqual(this.randomId, pushCustomPayload.randomId) && kotlin.jvm.internal.Intrinsics.areEqual(this.updates, pushCustomPayload.updates) && kotlin.jvm.internal.Intrinsics.areEqual(this.miniAppId, pushCustomPayload.miniAppId) && kotlin.jvm.internal.Intrinsics.areEqual(this.miniAppName, pushCustomPayload.miniAppName) && kotlin.jvm.internal.Intrinsics.areEqual(this.actionUrl, pushCustomPayload.actionUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.silent, pushCustomPayload.silent) && kotlin.jvm.internal.Intrinsics.areEqual(this.editDate, pushCustomPayload.editDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.scheduled, pushCustomPayload.scheduled);
    }

    public final Integer getDc() {
        return this.dc;
    }

    /**
     * Returns the id of the first non-null among channelId, fromId and chatId, in that order,
     * negated for channelId and chatId. For example, channelId 7 gives -7 even when fromId is set. Returns null only when all
     * three are unset.
     */
    public final Long getPeerId() {
        Long channelId;
        if ((channelId = this.channelId) != null) {
            // Negating a Long unboxes, negates and reboxes it. Long.MIN_VALUE would come back
            // unchanged, because its negation overflows to itself.
            return -channelId;
        }
        Long fromId;
        // fromId keeps its sign. fromId 42 with chatId 9 gives 42, because chatId is consulted
        // only when both earlier fields are null.
        if ((fromId = this.fromId) != null) {
            return fromId;
        }
        Long chatId;
        if ((chatId = this.chatId) != null) {
            // chatId is negated like channelId, so chatId 9 alone gives -9.
            return -chatId;
        }
        return null;
    }

    public final Integer getEditDate() {
        return this.editDate;
    }

    public final Long getFromId() {
        return this.fromId;
    }

    public final Integer getMaxId() {
        return this.maxId;
    }

    public final Integer getMention() {
        return this.mention;
    }

    /**
     * Returns null when messages is unset. Otherwise keeps one entry per part for which
     * com.mimezo.fo.u.l returns non-null, so other parts are dropped and the list may be empty.
     */
    public final ArrayList<Integer> getMessageIds() {
        final String messages = this.messages;
        if (messages == null) {
            return null;
        }
        final List parts = com.mimezo.fo.m.B(messages, new String[] { "," });
        // The list is sized to the number of parts, though skipped parts leave it shorter than
        // that capacity.
        final ArrayList<Integer> list = new ArrayList<>(parts.size());
        // The raw List from com.mimezo.fo.m.B is iterated as List<String>, so a non-String element
        // would throw ClassCastException here.
        for (final String part : (List<String>) parts) {
            final Number number = com.mimezo.fo.u.l(part);
            if (number != null) {
                // Entries keep the order in which the parts were returned, and each is narrowed to
                // int with intValue.
                list.add(Integer.valueOf(number.intValue()));
            }
        }
        return list;
    }

    public final String getMiniAppId() {
        return this.miniAppId;
    }

    public final String getMiniAppName() {
        return this.miniAppName;
    }

    public final Integer getMsgId() {
        return this.msgId;
    }

    public final Long getRandomId() {
        return this.randomId;
    }

    public final Integer getScheduled() {
        return this.scheduled;
    }

    public final Integer getSilent() {
        return this.silent;
    }

    /**
     * Covers the same 23 fields as equals, so equal payloads always hash alike.
     */
    @Override
    public final int hashCode() {
        final String addr = this.addr;
        // hashCode starts at 0 and is reused below for scheduled, the last field, so it stays 0
        // when scheduled is null.
        int hashCode = 0;
        int addrHash;
        // Every field follows the same pattern: null contributes 0, otherwise the field's own
        // hashCode. This keeps the hash consistent with equals treating two nulls as equal.
        if (addr == null) {
            addrHash = 0;
        }
        else {
            addrHash = addr.hashCode();
        }
        final Long callAh = this.callAh;
        int callAhHash;
        if (callAh == null) {
            callAhHash = 0;
        }
        else {
            callAhHash = callAh.hashCode();
        }
        final Long callId = this.callId;
        int callIdHash;
        if (callId == null) {
            callIdHash = 0;
        }
        else {
            callIdHash = callId.hashCode();
        }
        final Long channelId = this.channelId;
        int channelIdHash;
        if (channelId == null) {
            channelIdHash = 0;
        }
        else {
            channelIdHash = channelId.hashCode();
        }
        final Integer chatFromId = this.chatFromId;
        int chatFromIdHash;
        if (chatFromId == null) {
            chatFromIdHash = 0;
        }
        else {
            chatFromIdHash = chatFromId.hashCode();
        }
        final Long chatId = this.chatId;
        int chatIdHash;
        if (chatId == null) {
            chatIdHash = 0;
        }
        else {
            chatIdHash = chatId.hashCode();
        }
        final Integer contactId = this.contactId;
        int contactIdHash;
        if (contactId == null) {
            contactIdHash = 0;
        }
        else {
            contactIdHash = contactId.hashCode();
        }
        final Long groupCallId = this.groupCallId;
        int groupCallIdHash;
        if (groupCallId == null) {
            groupCallIdHash = 0;
        }
        else {
            groupCallIdHash = groupCallId.hashCode();
        }
        final Integer dc = this.dc;
        int dcHash;
        if (dc == null) {
            dcHash = 0;
        }
        else {
            dcHash = dc.hashCode();
        }
        final Long fromId = this.fromId;
        int fromIdHash;
        if (fromId == null) {
            fromIdHash = 0;
        }
        else {
            fromIdHash = fromId.hashCode();
        }
        final Integer maxId = this.maxId;
        int maxIdHash;
        if (maxId == null) {
            maxIdHash = 0;
        }
        else {
            maxIdHash = maxId.hashCode();
        }
        final Integer mention = this.mention;
        int mentionHash;
        if (mention == null) {
            mentionHash = 0;
        }
        else {
            mentionHash = mention.hashCode();
        }
        final String messages = this.messages;
        int messagesHash;
        if (messages == null) {
            messagesHash = 0;
        }
        else {
            messagesHash = messages.hashCode();
        }
        final Integer msgId = this.msgId;
        int msgIdHash;
        if (msgId == null) {
            msgIdHash = 0;
        }
        else {
            msgIdHash = msgId.hashCode();
        }
        final String phoneNumber = this.phoneNumber;
        int phoneNumberHash;
        if (phoneNumber == null) {
            phoneNumberHash = 0;
        }
        else {
            phoneNumberHash = phoneNumber.hashCode();
        }
        final Long randomId = this.randomId;
        int randomIdHash;
        if (randomId == null) {
            randomIdHash = 0;
        }
        else {
            randomIdHash = randomId.hashCode();
        }
        final String updates = this.updates;
        int updatesHash;
        if (updates == null) {
            updatesHash = 0;
        }
        else {
            updatesHash = updates.hashCode();
        }
        final String miniAppId = this.miniAppId;
        int miniAppIdHash;
        if (miniAppId == null) {
            miniAppIdHash = 0;
        }
        else {
            miniAppIdHash = miniAppId.hashCode();
        }
        final String miniAppName = this.miniAppName;
        int miniAppNameHash;
        if (miniAppName == null) {
            miniAppNameHash = 0;
        }
        else {
            miniAppNameHash = miniAppName.hashCode();
        }
        final String actionUrl = this.actionUrl;
        int actionUrlHash;
        if (actionUrl == null) {
            actionUrlHash = 0;
        }
        else {
            actionUrlHash = actionUrl.hashCode();
        }
        final Integer silent = this.silent;
        int silentHash;
        if (silent == null) {
            silentHash = 0;
        }
        else {
            silentHash = silent.hashCode();
        }
        final Integer editDate = this.editDate;
        int editDateHash;
        if (editDate == null) {
            editDateHash = 0;
        }
        else {
            editDateHash = editDate.hashCode();
        }
        final Integer scheduled = this.scheduled;
        if (scheduled != null) {
            hashCode = scheduled.hashCode();
        }
        // Fields are folded in declaration order by multiplying by 31 and adding the next hash,
        // and int overflow wraps silently. With only scheduled = 1 set the result is 1, and with
        // only editDate = 1 set it is 31. An addr set alone contributes addr.hashCode() times 31
        // to the 22nd power.
        return (((((((((((((((((((((addrHash * 31 + callAhHash) * 31 + callIdHash) * 31 + channelIdHash) * 31 + chatFromIdHash) * 31 + chatIdHash) * 31 + contactIdHash) * 31 + groupCallIdHash) * 31 + dcHash) * 31 + fromIdHash) * 31 + maxIdHash) * 31 + mentionHash) * 31 + messagesHash) * 31 + msgIdHash) * 31 + phoneNumberHash) * 31 + randomIdHash) * 31 + updatesHash) * 31 + miniAppIdHash) * 31 + miniAppNameHash) * 31 + actionUrlHash) * 31 + silentHash) * 31 + editDateHash) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        // Prints all 23 fields in declaration order as name=value pairs inside PushCustom(...),
        // with unset fields shown as null; updates appears as its raw Base64 text.
        return "PushCustom(addr=" + this.addr + ", callAh=" + this.callAh + ", callId=" + this.callId + ", channelId=" + this.channelId + ", chatFromId=" + this.chatFromId + ", chatId=" + this.chatId + ", contactId=" + this.contactId + ", groupCallId=" + this.groupCallId + ", dc=" + this.dc + ", fromId=" + this.fromId + ", maxId=" + this.maxId + ", mention=" + this.mention + ", messages=" + this.messages + ", msgId=" + this.msgId + ", phoneNumber=" + this.phoneNumber + ", randomId=" + this.randomId + ", updates=" + this.updates + ", miniAppId=" + this.miniAppId + ", miniAppName=" + this.miniAppName + ", actionUrl=" + this.actionUrl + ", silent=" + this.silent + ", editDate=" + this.editDate + ", scheduled=" + this.scheduled + ')';
    }
}
