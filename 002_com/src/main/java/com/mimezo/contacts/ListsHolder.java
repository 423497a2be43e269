/*
 * Declares a TlPayload exposing three untyped ArrayList values through getters.
 */
package com.mimezo.contacts;

import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;

public interface ListsHolder extends TlPayload {
    ArrayList getFirstList();

    ArrayList getSecondList();

    ArrayList getThirdList();
}
