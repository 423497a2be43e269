package com.mimezo.discover;

/**
 * States that carry a usable DiscoverConfig: Loaded and Refreshing.
 */
public interface ConfigState extends DiscoverState {
    DiscoverConfig getConfig();
}
