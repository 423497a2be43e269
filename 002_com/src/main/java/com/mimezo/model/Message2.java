/*
 * Mutable record of per-message local state: send status, ids, sequence numbers, a reply, voice
 * transcription flags and translation data. equals compares every field, using Intrinsics.areEqual
 * for references so null matches null; hashCode and toString walk the same order and also include
 * two fixed entries, realId and isThreadMessage, that are not fields. Because every field is
 * public and feeds hashCode, a message must not be changed while it is a key in a hash-based
 * collection.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimezo.schema.MessageBase;
import com.mimezo.schema.TextWithEntities;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class Message2 {
    public boolean pendingTyping;
    public int sendState;
    public int fwdMsgId;
    /**
     * Not annotated, but equals and hashCode both accept null here.
     */
    public String attachPath;
    /**
     * Raw HashMap compared and hashed through its own equals and hashCode, so maps with the same
     * entries match whatever their insertion order.
     */
    public HashMap params;
    public long randomId;
    public int localId;
    public long dialogId;
    public int ttl;
    public int destroyTime;
    public int layer;
    public int seqIn;
    public int seqOut;
    @Nullable
    public MessageBase replyMessage;
    public int reqId;
    public int stickerVerified;
    @Nullable
    public String voiceTranscription;
    public boolean voiceTranscriptionOpen;
    public boolean voiceTranscriptionRated;
    public boolean voiceTranscriptionFinal;
    public boolean voiceTranscriptionForce;
    public long voiceTranscriptionId;
    public boolean premiumEffectWasPlayed;
    @Nullable
    public String originalLanguage;
    @Nullable
    public String translatedToLanguage;
    @Nullable
    public TextWithEntities translatedText;
    public boolean unread;

    public Message2() {}


    /**
     * Returns false at the first differing field, checked in declaration order; a new field has to
     * be added here, in hashCode and in toString together to keep the three consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Message2)) return false;
        Message2 message = (Message2) obj;
        if (pendingTyping != message.pendingTyping) return false;
        if (sendState != message.sendState) return false;
        if (fwdMsgId != message.fwdMsgId) return false;
        // Intrinsics.areEqual returns true for two nulls and false when only one side is null, so
        // a null attachPath never throws here.
        if (!Intrinsics.areEqual(attachPath, message.attachPath)) return false;
        if (!Intrinsics.areEqual(params, message.params)) return false;
        if (randomId != message.randomId) return false;
        if (localId != message.localId) return false;
        if (dialogId != message.dialogId) return false;
        if (ttl != message.ttl) return false;
        if (destroyTime != message.destroyTime) return false;
        if (layer != message.layer) return false;
        if (seqIn != message.seqIn) return false;
        if (seqOut != message.seqOut) return false;
        if (!Intrinsics.areEqual(replyMessage, message.replyMessage)) return false;
        if (reqId != message.reqId) return false;
        if (stickerVerified != message.stickerVerified) return false;
        if (!Intrinsics.areEqual(voiceTranscription, message.voiceTranscription)) return false;
        if (voiceTranscriptionOpen != message.voiceTranscriptionOpen) return false;
        if (voiceTranscriptionRated != message.voiceTranscriptionRated) return false;
        if (voiceTranscriptionFinal != message.voiceTranscriptionFinal) return false;
        if (voiceTranscriptionForce != message.voiceTranscriptionForce) return false;
        if (voiceTranscriptionId != message.voiceTranscriptionId) return false;
        if (premiumEffectWasPlayed != message.premiumEffectWasPlayed) return false;
        if (!Intrinsics.areEqual(originalLanguage, message.originalLanguage)) return false;
        if (!Intrinsics.areEqual(translatedToLanguage, message.translatedToLanguage)) return false;
        if (!Intrinsics.areEqual(translatedText, message.translatedText)) return false;
        if (unread != message.unread) return false;
        return true;
    }

    /**
     * Builds the hash field by field: each step multiplies the running value by 31 and adds the
     * next field's hash, with booleans as 1231 or 1237, longs folded by XOR of their halves and
     * null references as 0. int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // A message with every field at its default has pendingTyping false, so hashing starts at
        // 1237.
        int result = pendingTyping ? 1231 : 1237;
        result = 31 * result + sendState;
        result = 31 * result + fwdMsgId;
        result = 31 * result + (attachPath == null ? 0 : attachPath.hashCode());
        result = 31 * result + (params == null ? 0 : params.hashCode());
        // Example: randomId 0x100000002 folds to 1 ^ 2 = 3.
        result = 31 * result + (int) (randomId ^ (randomId >>> 32));
        result = 31 * result + localId;
        result = 31 * result + (int) (dialogId ^ (dialogId >>> 32));
        result = 31 * result + ttl;
        result = 31 * result + destroyTime;
        result = 31 * result + layer;
        result = 31 * result + seqIn;
        result = 31 * result + seqOut;
        result = 31 * result + (replyMessage == null ? 0 : replyMessage.hashCode());
        result = 31 * result + reqId;
        // realId is always 0
        result = 31 * result;
        result = 31 * result + stickerVerified;
        // isThreadMessage is always false
        result = 31 * result + (1237);
        result = 31 * result + (voiceTranscription == null ? 0 : voiceTranscription.hashCode());
        result = 31 * result + (voiceTranscriptionOpen ? 1231 : 1237);
        result = 31 * result + (voiceTranscriptionRated ? 1231 : 1237);
        result = 31 * result + (voiceTranscriptionFinal ? 1231 : 1237);
        result = 31 * result + (voiceTranscriptionForce ? 1231 : 1237);
        result = 31 * result + (int) (voiceTranscriptionId ^ (voiceTranscriptionId >>> 32));
        result = 31 * result + (premiumEffectWasPlayed ? 1231 : 1237);
        result = 31 * result + (originalLanguage == null ? 0 : originalLanguage.hashCode());
        result = 31 * result + (translatedToLanguage == null ? 0 : translatedToLanguage.hashCode());
        result = 31 * result + (translatedText == null ? 0 : translatedText.hashCode());
        result = 31 * result + (unread ? 1231 : 1237);
        return result;
    }

    /**
     * Prints fields in the same order as hashCode, with the constants realId=0 and
     * isThreadMessage=false, and null references as the text null.
     */
    @NonNull
    @Override
    public String toString() {
        return "MessageCustom(" +
                "pendingTyping=" + pendingTyping + ", " +
                "sendState=" + sendState + ", " +
                "fwdMsgId=" + fwdMsgId + ", " +
                "attachPath=" + attachPath + ", " +
                "params=" + params + ", " +
                "randomId=" + randomId + ", " +
                "localId=" + localId + ", " +
                "dialogId=" + dialogId + ", " +
                "ttl=" + ttl + ", " +
                "destroyTime=" + destroyTime + ", " +
                "layer=" + layer + ", " +
                "seqIn=" + seqIn + ", " +
                "seqOut=" + seqOut + ", " +
                "replyMessage=" + replyMessage + ", " +
                "reqId=" + reqId + ", " +
                "realId=" + 0 + ", " +
                "stickerVerified=" + stickerVerified + ", " +
                "isThreadMessage=" + false + ", " +
                "voiceTranscription=" + voiceTranscription + ", " +
                "voiceTranscriptionOpen=" + voiceTranscriptionOpen + ", " +
                "voiceTranscriptionRated=" + voiceTranscriptionRated + ", " +
                "voiceTranscriptionFinal=" + voiceTranscriptionFinal + ", " +
                "voiceTranscriptionForce=" + voiceTranscriptionForce + ", " +
                "voiceTranscriptionId=" + voiceTranscriptionId + ", " +
                "premiumEffectWasPlayed=" + premiumEffectWasPlayed + ", " +
                "originalLanguage=" + originalLanguage + ", " +
                "translatedToLanguage=" + translatedToLanguage + ", " +
                "translatedText=" + translatedText + ", " +
                "unread=" + unread + ')';
    }

}
