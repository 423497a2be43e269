/*
 * Mutable value holding a raw, possibly null list of importers and an expired flag; equals,
 * hashCode and toString all use both.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChatInviteExported {
    @Nullable
    public ArrayList importers;
    public boolean expired;

    public ChatInviteExported() {
        this.importers = null;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatInviteExported)) return false;
        ChatInviteExported that = (ChatInviteExported) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this list,
        // so lists with equal elements in the same order match.
        if (!Intrinsics.areEqual(importers, that.importers)) return false;
        if (expired != that.expired) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = importers == null ? 0 : importers.hashCode();
        // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false; with null
        // importers and expired true the hash is 31*0+1231 = 1231.
        result = 31 * result + (expired ? 1231 : 1237);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ChatInviteExportedCustom(" +
                "importers=" + importers + ", " +
                "expired=" + expired + ')';
    }

}
