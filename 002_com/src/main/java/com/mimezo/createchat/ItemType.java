/*
 * Row kind in UsernameAdapter; getViewType selects which view gets created.
 */
package com.mimezo.createchat;

public interface ItemType {
    int getViewType();
}
