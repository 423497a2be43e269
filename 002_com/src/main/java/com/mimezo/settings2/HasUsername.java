/*
 * Common accessor so valid and invalid username results read alike.
 */
package com.mimezo.settings2;

public interface HasUsername {
    String getUsername();
}
