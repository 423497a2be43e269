package com.mimezo.events;

import com.mimezo.json.MapProjection;

public final class UaePassLinkAccountResultEvent extends UaePassEvent {

    public final MapProjection params4;
    public final LinkAccountOutcome result;

    public UaePassLinkAccountResultEvent(LinkAccountOutcome result) {
        super(UaePassEventType.LinkAccountResult);
        this.result = result;
        // The result goes into the superclass map, so params4 and params are one object.
        MapProjection mapProjection = this.params;
        mapProjection.putString("result", result.eventName);
        this.params4 = mapProjection;
    }


    @Override
    public MapProjection getParams() {
        return this.params4;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UaePassLinkAccountResultEvent)) {
            return false;
        }
        // Only result is compared, because the type is always LinkAccountResult.
        return this.result == ((UaePassLinkAccountResultEvent) o).result;
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "UaePassLinkAccountResultEvent(type=" + this.result + ")";
    }
}
