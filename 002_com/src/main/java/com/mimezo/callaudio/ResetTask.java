package com.mimezo.callaudio;

import com.mimezo.audio.AudioDevice;

/**
 * Clears a pending request flag on the manager. Kind 0 clears the start
 * flag and refreshes the devices; any other kind clears the route flag and
 * retries the pending device switch, if there is one.
 */
public final class ResetTask implements Runnable {
	public final int kind;
	public final AudioDeviceManager target;

	public ResetTask(AudioDeviceManager target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		// The flag is cleared before the follow-up call, so the device refresh or switch runs with
		// no request of that kind marked pending.
		switch (kind) {
			case 0:
				AudioDeviceManager startCtx = target;
				startCtx.startRequested.set(false);
				startCtx.updateAvailableDevices(true);
				break;
			default:
				AudioDeviceManager routeCtx = target;
				routeCtx.routeRequested.set(false);
				// pendingDevice is read once into a local, so the null test and the switch use the
				// same value.
				AudioDevice latestPendingDevice = routeCtx.pendingDevice;
				if (latestPendingDevice != null) {
					routeCtx.switchDevice(latestPendingDevice, true);
				}
				break;
		}
	}
}
