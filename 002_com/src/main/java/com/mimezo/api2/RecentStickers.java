package com.mimezo.api2;

import com.mimezo.tl2.TlObject;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface RecentStickers extends TlObject {
}
