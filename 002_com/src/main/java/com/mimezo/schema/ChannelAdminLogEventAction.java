/*
 * Groups payload types under one interface that adds no members to TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface ChannelAdminLogEventAction extends TlPayload
{
}
