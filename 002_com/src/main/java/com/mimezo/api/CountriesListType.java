/*
 * Groups the two country-list variants under TlPayload, adding no members.
 */
package com.mimezo.api;

import com.mimezo.tl2.TlPayload;

public interface CountriesListType extends TlPayload {
}
