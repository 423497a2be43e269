/*
 * Picks a channel implementation from a capacity and an overflow strategy. The capacities -2, -1,
 * 0 and Integer.MAX_VALUE each get their own branch; any other capacity becomes a Channel when the
 * strategy is SUSPEND and a BufferedChannel otherwise.
 */
package com.mimezo.homecountry;

import com.mimezo.jo.BufferOverflow;
import com.mimezo.jo.BufferedChannel;
import com.mimezo.jo.Channel;
import com.mimezo.jo.ChannelConfig;
import com.mimezo.jo.ChannelDefaults;

public abstract class ChannelFactory {
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        // Bit 2 of the mask means no overflow strategy was given.
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        // With SUSPEND, -2 takes ChannelDefaults.DEFAULT_BUFFER_SIZE as its size; with any other
        // strategy it becomes a one-slot BufferedChannel.
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                ChannelConfig.INSTANCE.getClass();
                int bufferSize = ChannelDefaults.DEFAULT_BUFFER_SIZE;
                return new Channel(bufferSize);
            }
            return new BufferedChannel(1, onBufferOverflow);
        }
        // -1 accepts only SUSPEND, which is replaced by a one-slot DROP_OLDEST buffer; any other
        // strategy throws.
        if (capacity == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannel(1, BufferOverflow.DROP_OLDEST);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        if (capacity != 0) {
            // Integer.MAX_VALUE gives an unbounded Channel whatever the strategy.
            return capacity != Integer.MAX_VALUE ? onBufferOverflow == BufferOverflow.SUSPEND ? new Channel(capacity) : new BufferedChannel(capacity, onBufferOverflow) : new Channel(Integer.MAX_VALUE);
        }
        // With SUSPEND, capacity 0 gives Channel(0); with another strategy it becomes a one-slot
        // BufferedChannel.
        return onBufferOverflow == BufferOverflow.SUSPEND ? new Channel(0) : new BufferedChannel(1, onBufferOverflow);
    }
}
