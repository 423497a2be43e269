package com.mimezo.createchat;

/**
 * The rows DescriptionAdapter adds below the name: the description field (view type 100) and
 * its hint (101).
 */
public final class DescriptionRows {
    public static final ItemType placeholderRow = () -> 100;
    public static final ItemType infoRow = () -> 101;
}
