/*
 * A plain holder of public mutable fields, with no methods and no declared constructor, plus one
 * static map shared by every instance. The map is filled once, when the class is initialised, and
 * nothing in this class reads it.
 */
package com.mimezo.render;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.media.AudioFormat;
import com.mimezo.media.ChannelInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

public final class AudioStreamState {
    /**
     * A raw HashMap with untyped keys and values, written only by the static block below.
     */
    public static final HashMap SAMPLE_RATE_TABLE = new HashMap<>();
    public long position;
    public ArrayList buffers;
    public long duration;
    public int[] frameSizes;
    public String description;
    public AudioFormat format;
    public ChannelInfo channelInfo;
    public LinkedList pendingBuffers;
    public int sampleRate;
    public Date lastUpdate;
    public int channels;
    public int index;
    public float level;
    public long[] timestamps;
    public ArrayList listeners;
    public boolean paused;

    // the table is filled through chained puts, each call handing on the next rate
    static {
        // Twelve rates appear here, from 96000 down to 8000, alongside the values 0 to 10 and a
        // final 11 given to the outer put. Which keys end up holding which rates depends on
        // putChained.
        SAMPLE_RATE_TABLE.put(ToStringHelper.putChained(10, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(9, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(8, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(7, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(6, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(5, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(4, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(3, SAMPLE_RATE_TABLE,
                ToStringHelper.putChained(2, SAMPLE_RATE_TABLE, ToStringHelper.putChained(1, SAMPLE_RATE_TABLE, ToStringHelper.putChained(0, SAMPLE_RATE_TABLE, 96000, 88200), 64000), 48000),
                44100), 32000), 24000), 22050), 16000), 12000), 11025), 8000), 11);
    }
}
