/*
 * Contract for load states: a StateType and the url it concerns.
 */
package com.mimezo.content;

public interface LoadState
{
    StateType getState();
    String getUrl();
}
