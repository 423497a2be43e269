/*
 * Empty interface; implementors only inherit the TlPayload contract.
 */
package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

public interface FavedStickers extends TlPayload {}
