/*
 * Memberless marker type used for a group call's current stage.
 */
package com.mimezo.groupcall4;

public interface CallStage {
}
