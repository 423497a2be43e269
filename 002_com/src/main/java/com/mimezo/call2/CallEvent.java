/*
 * Marker interface placing call events under the CallItem type; it adds no members.
 */
package com.mimezo.call2;

public interface CallEvent extends CallItem {
}
