/*
 * Common type for ConfigItem and ConfigNotModified, the two config reply shapes.
 */
package com.mimezo.config;

import com.mimezo.tl2.TlPayload;

public interface ConfigMessage extends TlPayload {
}
