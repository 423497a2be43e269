/*
 * Supplies a primary and a secondary colour int for a session brand.
 */
package com.mimezo.session;

public interface Brand {

    int getPrimaryColor();

    int getSecondaryColor();
}
