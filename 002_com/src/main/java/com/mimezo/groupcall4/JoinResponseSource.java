/*
 * Stage kept in JoiningState; getSource returns the source id as a boxed Integer.
 */
package com.mimezo.groupcall4;

public interface JoinResponseSource {
    Integer getSource();
}
