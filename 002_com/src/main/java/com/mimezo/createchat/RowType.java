package com.mimezo.createchat;

/**
 * The rows of the channel's link screen (ChannelLinkAdapter); the ordinal is the row's view type.
 */
public enum RowType {
    TypeSwitch,
    TypeHint,
    LinkSection,
    UsernameEditText,
    UsernameState,
    LinkActions,
    LinkHint,
    Unknown
}
