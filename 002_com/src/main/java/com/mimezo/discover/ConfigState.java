/*
 * Discover states that carry a config, which setCustomUrl reads through getConfig.
 */
package com.mimezo.discover;

import com.mimezo.messenger.discover.DiscoverConfig;

public interface ConfigState extends DiscoverState {
    DiscoverConfig getConfig();
}
