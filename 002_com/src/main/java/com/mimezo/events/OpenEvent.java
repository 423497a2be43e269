package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.json.MapProjection;

/**
 * Every subclass is reported as "open". This class sets only the target parameter.
 */
public abstract class OpenEvent extends Action {
    public final MapProjection params;

    public OpenEvent(String target) {
        super("open");
        MapProjection mapProjection = new MapProjection(26);
        mapProjection.putString("target", target);
        this.params = mapProjection;
    }

    @Override
    public MapProjection getParams() {
        return this.params;
    }
}
