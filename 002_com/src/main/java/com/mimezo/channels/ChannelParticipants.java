package com.mimezo.channels;

import com.mimezo.tl2.TlObject;

/**
 * A schema type: the classes of its constructors implement it.
 */
public interface ChannelParticipants extends TlObject {
}
