/*
 * Holds a filter's title, enabled flag, source, and untyped included and excluded lists, with no
 * logic.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.Identifiable2;

import java.util.ArrayList;

public final class ChatFilter {

    public ArrayList included;
    public boolean enabled;
    public String title;

    public ArrayList excluded;
    public Identifiable2 source;
}
