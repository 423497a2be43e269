/*
 * The two link modes. ChannelLinkAdapter picks its rows and texts by this value.
 */
package com.mimezo.createchat;

public enum ChannelVisibility {
    Public,
    Private
}
