/*
 * Text and label of a link state, such as LinkInvalid or AvailableUsername.
 */
package com.mimezo.createchat;

public interface TextSource {
    String getText();

    String getLabel();
}
