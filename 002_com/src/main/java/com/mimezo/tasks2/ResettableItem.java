/*
 * Base for list items that get reused: it holds display and state fields, and subclasses supply
 * the id. reset returns most fields to null, false or 0 so an instance can be filled again.
 */
package com.mimezo.tasks2;

import java.util.ArrayList;

public abstract class ResettableItem {
    public PlaybackPosition owner;
    public IconData icon;
    public String key;
    public String label;
    public CharSequence title;
    public String subtitle;
    public String summary;
    public int count;
    public ArrayList children;
    public ArrayList items;
    public ArrayList entries;
    public ArrayList options;
    public ImageTransform action;
    public String detail;
    public String extra;
    public boolean selected;
    public boolean visible;
    public boolean enabled;
    public long timestamp;

    public abstract String getId();

    /**
     * entries, extra and timestamp are not touched here, so a reset item keeps their old values.
     */
    public void reset() {
        title = null;
        key = null;
        label = null;
        subtitle = null;
        summary = null;
        detail = null;
        selected = false;
        visible = false;
        enabled = false;
        count = 0;
        children = null;
        owner = null;
        items = null;
        icon = null;
        options = null;
        action = null;
    }
}
