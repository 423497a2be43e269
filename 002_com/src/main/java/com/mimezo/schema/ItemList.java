/*
 * Payload types that expose their contents as an ArrayList through getItems.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;
import java.util.ArrayList;

public interface ItemList extends TlPayload {
    ArrayList getItems();
}
