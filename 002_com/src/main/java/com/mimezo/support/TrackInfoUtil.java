/*
 * Returns the photo of a MessageActionChatEditPhoto marker and null for any other marker; a null
 * marker throws from the Kotlin not-null check.
 */
package com.mimezo.support;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.InputPeerTypeMarker;
import com.mimezo.schema.MessageActionChatEditPhoto;

public abstract class TrackInfoUtil {
    
	static final public Identifiable3 getInfo(InputPeerTypeMarker marker) {
      Intrinsics.checkNotNullParameter(marker, "<this>");
      if (marker instanceof MessageActionChatEditPhoto) {
        return ((MessageActionChatEditPhoto) marker).photo;
      }
      return null;
    }
}
