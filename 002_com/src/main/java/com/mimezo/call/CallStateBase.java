/*
 * Empty abstract base for call states that implement every CallState method themselves.
 */
package com.mimezo.call;

public abstract class CallStateBase implements CallState {

}
