package com.mimezo.callaudio;

import com.mimezo.audio.AudioDevicesListener;

/**
 * Runs the manager's per-listener action: kind 0 stops for the listener,
 * any other kind starts for it.
 */
public final class DispatchTask implements Runnable {
	public final int kind;
	public final AudioDeviceManager owner;
	public final AudioDevicesListener listener;

	public DispatchTask(AudioDeviceManager owner, AudioDevicesListener listener, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Only 0 stops. Every other value, negatives included, starts for the listener.
		switch (kind) {
			case 0:
				AudioDeviceManager.stopForListener(owner, listener);
				break;
			default:
				AudioDeviceManager.startForListener(owner, listener);
				break;
		}
	}
}
