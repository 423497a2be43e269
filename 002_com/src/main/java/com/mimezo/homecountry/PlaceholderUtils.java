/*
 * An abstract class that declares no members.
 */
package com.mimezo.homecountry;

public abstract class PlaceholderUtils {
}
