/*
 * Extractor over permission holders that is tied to one web layer. Kind 0 answers whether a holder
 * belongs to that layer. Any other kind completes a matching geolocation request and reports true
 * for it.
 */
package com.mimezo.bridge;

import com.mimezo.callbacks2.Extractor;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.webview.WebLayer;

public final class ViewFunction implements Extractor {
    public final int kind;
    public final WebLayer host;

    public ViewFunction(WebLayer webLayer, int i) {
        this.kind = i;
        this.host = webLayer;
    }

    @Override
    public final Object extract(Object obj) {
        switch (this.kind) {
            case 0:
                PermissionHolder permissionHolder = (PermissionHolder) obj;
                return Boolean.valueOf(Intrinsics.areEqual(permissionHolder.getView(), this.host));
            default:
                PermissionHolder permissionHolder2 = (PermissionHolder) obj;
                if (!(permissionHolder2 instanceof GeolocationRequest) || !Intrinsics.areEqual(((GeolocationRequest) permissionHolder2).view, this.host)) {
                    return false;
                }
                ((GeolocationRequest) permissionHolder2).complete();
                return true;
        }
    }
}
