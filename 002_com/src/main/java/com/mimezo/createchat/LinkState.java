/*
 * Marker for link check outcomes; adds no members to TextSource.
 */
package com.mimezo.createchat;

public interface LinkState extends TextSource {
}
