/*
 * An empty abstract class in the Discover package that declares no members.
 */
package com.mimezo.ui.Discover;

public abstract class DiscoverActivity$$ExternalSyntheticApiModelOutline0 {
}
