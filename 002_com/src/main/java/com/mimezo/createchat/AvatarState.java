package com.mimezo.createchat;

/**
 * Row for the photo header (a tap opens the photo menu). View type 0.
 */
public final class AvatarState implements ItemType {
    public static final AvatarState INSTANCE = new AvatarState();

    @Override
    public final String toString() {
        return "Avatar";
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
