/*
 * Supplies the title, description and button label for one join outcome.
 */
package com.mimezo.groupcall;

public interface JoinMode {
    public String getTitle();

    public String getDescription();

    public String getButtonText();
}
