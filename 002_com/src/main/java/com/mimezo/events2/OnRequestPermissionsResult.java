/*
 * Event carrying a request code together with parallel arrays of permission names and grant
 * results, routed under one shared SimpleEventKey. Every receiver subscribed with KEY gets each
 * post, whatever the request code. The constructor rejects null arrays, so hashCode and toString
 * can read them without checks.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class OnRequestPermissionsResult implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnRequestPermissionsResult)) {
            return false;
        }
        OnRequestPermissionsResult onRequestPermissionsResult = (OnRequestPermissionsResult) obj;
        // The int is compared first, so the arrays are looked at only when the codes match.
        if (this.requestCode != onRequestPermissionsResult.requestCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissions, onRequestPermissionsResult.permissions)) {
            return false;
        }
        return Intrinsics.areEqual(this.grantResults, onRequestPermissionsResult.grantResults);
    }

    @Override
    public int hashCode() {
        // The hash combines the fields as (requestCode * 31 + hash(permissions)) * 31 +
        // hash(grantResults). With requestCode 2 and two empty arrays, each hashing to 1, this
        // gives (62 + 1) * 31 + 1 = 1954.
        return Arrays.hashCode(this.grantResults) + ((Arrays.hashCode(this.permissions) + (this.requestCode * 31)) * 31);
    }

    @Override
    public String toString() {
        // Arrays.toString renders the contents rather than the array identity, for example [] for
        // an empty array.
        String arrays = Arrays.toString(this.permissions);
        String arrays2 = Arrays.toString(this.grantResults);
        return "OnRequestPermissionsResult(requestCode=" + this.requestCode + ", permissions=" + arrays + ", grantResults=" + arrays2 + ')';
    }
}
