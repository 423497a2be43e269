/*
 * Analytics event named settings_update that records one setting, whether discover is the start
 * screen. The flag is stored under the same key name and is the event's only equality field.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.Action;

public final class SettingsUpdateEvent extends Action {
    public final boolean discoverAsStartScreen;
    public final AnalyticsProperties properties;

    public SettingsUpdateEvent(boolean discoverAsStartScreen) {
        super("settings_update");
        this.discoverAsStartScreen = discoverAsStartScreen;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        // The boolean is passed as is to the map.
        mapProjection.put("discoverAsStartScreen", discoverAsStartScreen);
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SettingsUpdateEvent) && this.discoverAsStartScreen == ((SettingsUpdateEvent) obj).discoverAsStartScreen;
    }

    public final int hashCode() {
        // These are the same values Boolean.hashCode gives for true and false.
        return this.discoverAsStartScreen ? 1231 : 1237;
    }

    public final String toString() {
        // The printed label is longer than the class name, so log text will not match the class
        // name exactly.
        return ToStringHelper.appendAndClose(new StringBuilder("SettingsUpdateDiscoverAsStartScreenEvent(discoverAsStartScreen="), this.discoverAsStartScreen, ')');
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}
