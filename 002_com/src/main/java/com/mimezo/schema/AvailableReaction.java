/*
 * Holds one reaction's description and turns it into a tagged binary form through
 * AbstractSerializedData: a 32-bit flags word, two strings and up to seven documents. writeBody
 * emits the fields in a fixed order, and getSize must count exactly those bytes, so the two have
 * to change together. aroundAnimation and centerIcon travel only as a pair: writeBody and getSize
 * each drop both when either is null. equals, hashCode and toString cover the ten serialized
 * fields. The meta object built in the constructor takes no part in them or in the byte form.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableReaction implements TlSerializable, TlObject {
    public static final ObjectCodec TYPE = new ObjectCodec(3);
    public final boolean inactive;
    public final String reaction;
    public final String title;
    public final TlDocument staticIcon;
    public final TlDocument appearAnimation;
    public final TlDocument selectAnimation;
    public final TlDocument activateAnimation;
    public final TlDocument effectAnimation;
    /**
     * Optional. It is serialized only when centerIcon is also set (see writeBody), and the same
     * rule holds for centerIcon.
     */
    public final TlDocument aroundAnimation;
    public final TlDocument centerIcon;
    /**
     * Every instance gets a fresh model object with positionInList set to 0. It is left out of
     * equals, hashCode, toString, writeBody and getSize.
     */
    public final com.mimezo.model.AvailableReaction meta;

    public AvailableReaction(boolean inactive, String reaction, String title, TlDocument staticIcon,
            TlDocument appearAnimation, TlDocument selectAnimation, TlDocument activateAnimation,
            TlDocument effectAnimation, TlDocument aroundAnimation, TlDocument centerIcon) {
        // Only the five documents that are always written are null-checked here. reaction, title,
        // aroundAnimation and centerIcon are stored without a check.
        Intrinsics.checkNotNullParameter(staticIcon, "staticIcon");
        Intrinsics.checkNotNullParameter(appearAnimation, "appearAnimation");
        Intrinsics.checkNotNullParameter(selectAnimation, "selectAnimation");
        Intrinsics.checkNotNullParameter(activateAnimation, "activateAnimation");
        Intrinsics.checkNotNullParameter(effectAnimation, "effectAnimation");
        this.inactive = inactive;
        this.reaction = reaction;
        this.title = title;
        this.staticIcon = staticIcon;
        this.appearAnimation = appearAnimation;
        this.selectAnimation = selectAnimation;
        this.activateAnimation = activateAnimation;
        this.effectAnimation = effectAnimation;
        this.aroundAnimation = aroundAnimation;
        this.centerIcon = centerIcon;
        com.mimezo.model.AvailableReaction availableReaction = 
                new com.mimezo.model.AvailableReaction();
        availableReaction.positionInList = 0;
        this.meta = availableReaction;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlDocument aroundAnim = this.aroundAnimation;
        TlDocument centerIconLocal = this.centerIcon;
        // Both must be present for either to be sent. A lone aroundAnimation or centerIcon is left
        // out without error, and getSize applies the same rule.
        boolean aroundCenterBoth = (aroundAnim != null) && (centerIconLocal != null);

        // Flag value 2 marks the optional pair and value 1 marks inactive. An inactive reaction
        // with both extras gives flags 3; an active one without them gives 0.
        int flags = 0;
        if (aroundCenterBoth) {
            flags = 2;
        }
        int flags2 = flags;
        if (this.inactive) {
            flags2 |= 1;
        }
        stream.writeInt32(flags2);
        // The order of the writes below is the byte order of the body, and getSize counts the same
        // sequence of parts.
        stream.writeString(this.reaction);
        stream.writeString(this.title);
        this.staticIcon.write(stream);
        this.appearAnimation.write(stream);
        this.selectAnimation.write(stream);
        this.activateAnimation.write(stream);
        this.effectAnimation.write(stream);

        if (aroundCenterBoth) {
            TlDocument aa = this.aroundAnimation;
            // This check cannot fail, because aroundCenterBoth already proved the field non-null.
            Intrinsics.checkNotNull(aa);
            aa.write(stream);
        }
        if (aroundCenterBoth) {
            TlDocument ci = this.centerIcon;
            Intrinsics.checkNotNull(ci);
            ci.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1065882623;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailableReaction)) {
            return false;
        }
        AvailableReaction other = (AvailableReaction) o;
        if (this.inactive != other.inactive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reaction, other.reaction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.staticIcon, other.staticIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appearAnimation, other.appearAnimation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectAnimation, other.selectAnimation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activateAnimation, other.activateAnimation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effectAnimation, other.effectAnimation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aroundAnimation, other.aroundAnimation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerIcon, other.centerIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        int i = this.inactive ? 1231 : 1237;
        int j = i * 31;
        int k = Serializer.mixHash(j, 31, this.reaction);
        int l = Serializer.mixHash(k, 31, this.title);
        int m = (this.staticIcon.hashCode() + l) * 31;
        int n = (this.appearAnimation.hashCode() + m) * 31;
        int o = (this.selectAnimation.hashCode() + n) * 31;
        int p = (this.activateAnimation.hashCode() + o) * 31;
        int q = (this.effectAnimation.hashCode() + p) * 31;
        // A missing optional document contributes 0. This keeps hashCode consistent with equals,
        // which treats two nulls as equal.
        TlDocument ab = this.aroundAnimation;
        int r = ab == null ? 0 : ab.hashCode();
        int s = (q + r) * 31;
        TlDocument ci = this.centerIcon;
        int t = s + (ci != null ? ci.hashCode() : 0);
        return t;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AvailableReaction(inactive=");
        sb.append(this.inactive);
        sb.append(", reaction=");
        sb.append(this.reaction);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", staticIcon=");
        sb.append(this.staticIcon);
        sb.append(", appearAnimation=");
        sb.append(this.appearAnimation);
        sb.append(", selectAnimation=");
        sb.append(this.selectAnimation);
        sb.append(", activateAnimation=");
        sb.append(this.activateAnimation);
        sb.append(", effectAnimation=");
        sb.append(this.effectAnimation);
        sb.append(", aroundAnimation=");
        sb.append(this.aroundAnimation);
        sb.append(", centerIcon=");
        sb.append(this.centerIcon);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int len;
        // Starts at 8: 4 bytes for the flags word plus 4 more, the width of the int constructor
        // id. Every type here counts that extra 4 beyond its body.
        int len1 = 8;

        TlDocument aa = this.aroundAnimation;
        TlDocument ci = this.centerIcon;
        // Mirrors writeBody: if either member of the pair is missing, neither is counted.
        if (aa == null || ci == null) {
            aa = null;
            ci = null;
        }
        int aaSize = aa != null ? aa.getSize() + ci.getSize() : 0;
        len1 += aaSize;

        // reaction
        String reactStr = this.reaction;
        int dlen = Utf8Utils.utf8Length(reactStr);
        // A string is counted as its UTF-8 data plus a 1-byte length prefix below 254 bytes, or a
        // 4-byte prefix otherwise, padded to a multiple of 4. A 5-byte reaction gives 6, padded to
        // 8; a 300-byte one gives 304, which is already aligned.
        if (dlen < 254) {
            len = dlen + 1;
        } else {
            len = dlen + 4;
        }
        // len & 3 is len mod 4, and adding 4 - pad rounds up to the next multiple of 4.
        int pad = len & 3;
        len1 += (pad == 0 ? 0 : 4 - pad) + len;

        // title
        String t = this.title;
        int dlen2 = Utf8Utils.utf8Length(t);
        if (dlen2 < 254) {
            len = dlen2 + 1;
        } else {
            len = dlen2 + 4;
        }
        int pad2 = len & 3;
        len1 += (pad2 == 0 ? 0 : 4 - pad2) + len;

        // staticIcon
        TlDocument stIcon = this.staticIcon;
        // These null checks only guard the size count; the constructor already requires these five
        // documents to be non-null.
        int stIconSize = stIcon != null ? stIcon.getSize() : 0;
        len1 += stIconSize;

        // appearAnimation
        TlDocument appAn = this.appearAnimation;
        int appAnSize = appAn != null ? appAn.getSize() : 0;
        len1 += appAnSize;

        // selectAnimation
        TlDocument selAn = this.selectAnimation;
        int selAnSize = selAn != null ? selAn.getSize() : 0;
        len1 += selAnSize;

        // activateAnimation
        TlDocument actAn = this.activateAnimation;
        int actAnSize = actAn != null ? actAn.getSize() : 0;
        len1 += actAnSize;

        // effectAnimation
        TlDocument effAn = this.effectAnimation;
        int effAnSize = effAn != null ? effAn.getSize() : 0;

        return len1 + effAnSize;
    }
}
