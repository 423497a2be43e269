package com.mimezo.createchat;

/**
 * Row for the "required" note under the name. View type 2.
 */
public final class LinkRowState implements ItemType {
    public static final LinkRowState INSTANCE = new LinkRowState();

    @Override
    public final String toString() {
        return "Required";
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
