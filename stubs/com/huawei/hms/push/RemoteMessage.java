// Stands in for HMS Push Kit's message (see HmsMessageService): the data pairs the sender put in and when it was
// sent, the members the messenger reads.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final long sentTime;

    public RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = data;
        this.sentTime = sentTime;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }
}
