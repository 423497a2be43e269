/*
 * Immutable text notification from a mini app: its id and name, an action url, and title, body and
 * subtitle strings. Equality covers all six strings with null-safe comparison, hashing combines
 * them in field order, and the printed form lists them in that same order ending with a closing
 * parenthesis.
 */
package com.mimezo.push;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MiniAppText implements Update {
    public final String miniAppId;
    public final String miniAppName;
    public final String actionUrl;
    public final String title;
    public final String body;
    public final String subtitle;

    /**
     * No argument is checked for null here; hashCode later dereferences miniAppId directly, so
     * that one must be non-null.
     */
    public MiniAppText(String miniAppId, String miniAppName, String actionUrl, String title, String body, String subtitle) {
        this.miniAppId = miniAppId;
        this.miniAppName = miniAppName;
        this.actionUrl = actionUrl;
        this.title = title;
        this.body = body;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniAppText)) {
            return false;
        }
        MiniAppText miniAppText = (MiniAppText) obj;
        // The && chain stops at the first differing string, and subtitle is compared only when the
        // other five match.
        if (Intrinsics.areEqual(this.miniAppId, miniAppText.miniAppId) && Intrinsics.areEqual(this.miniAppName, miniAppText.miniAppName) && Intrinsics.areEqual(this.actionUrl, miniAppText.actionUrl) && Intrinsics.areEqual(this.title, miniAppText.title) && Intrinsics.areEqual(this.body, miniAppText.body)) {
            return Intrinsics.areEqual(this.subtitle, miniAppText.subtitle);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash order follows field order with a multiply by 31 between steps; miniAppName, title
        // and body are folded in through Serializer.hashString.
        int hash = Serializer.hashString(this.miniAppId.hashCode() * 31, 31, this.miniAppName);
        String actionUrl = this.actionUrl;
        // actionUrl, and subtitle below, add 0 when null, so a notification lacking either still
        // hashes.
        int hash2 = Serializer.hashString(Serializer.hashString((hash + (actionUrl == null ? 0 : actionUrl.hashCode())) * 31, 31, this.title), 31, this.body);
        String subtitle = this.subtitle;
        return hash2 + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MiniAppText(miniAppId=");
        sb.append(this.miniAppId);
        sb.append(", miniAppName=");
        sb.append(this.miniAppName);
        sb.append(", actionUrl=");
        sb.append(this.actionUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", subtitle=");
        return Serializer.appendStringAndChar(sb, this.subtitle, ')');
    }
}
