package com.mimezo.callaudio;

/**
 * Started or stopped state.
 */
public enum CallState {
	/**
	 * Exactly two states; there is no unknown or intermediate value.
	 */
	Started,
	Stopped
}
