package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.json.MapProjection;

public final class EventRecord {
    public final MapProjection params;
    public final Action event;
    public final MapProjection extraParams;

    public EventRecord(Action event, MapProjection mapProjection) {
        // params is read from the event once, here. extraParams is kept as passed.
        MapProjection initialParams = event.getParams();
        this.params = initialParams;

        this.event = event;
        this.extraParams = mapProjection;
    }
}
