package com.mimezo.tl;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

/**
 * A constructor without fields that is also its own bare factory (the class's INSTANCE reads itself).
 */
public interface TlParser extends TlObject, BareFactory {
}
