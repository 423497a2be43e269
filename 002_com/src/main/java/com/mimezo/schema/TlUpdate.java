package com.mimezo.schema;

import com.mimezo.tl2.TlObject;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface TlUpdate extends TlObject, com.mimezo.tl.UpdateObject {
}
