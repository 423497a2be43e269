package com.mimezo.tl;

import com.mimezo.tl2.TlObject;

/**
 * The update type: what UpdateConstructorHolder reads (the classes implement it through Update2 or TlUpdate).
 */
public interface UpdateObject extends TlObject {
}
