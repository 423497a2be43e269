/*
 * Fans one device change out to a list of listeners, calling onDevicesChanged on each in list
 * order with the same device list and device object. It runs on whichever thread invokes run().
 */
package com.mimezo.callaudio;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioDevicesListener;

import java.util.List;

/**
 * Notifies every listener of the given device list and device.
 * Both kinds do the same work.
 */
public final class NotifyTask implements Runnable {
	public final int kind;
	public final List<AudioDevicesListener> listeners;
	public final List<AudioDevice> items;
	public final AudioDevice event;

	public NotifyTask(List<AudioDevicesListener> listeners, List<AudioDevice> items,
			AudioDevice event, int kind) {
		this.kind = kind;
		this.listeners = listeners;
		this.items = items;
		this.event = event;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				List<AudioDevicesListener> listenerList = listeners;
				List<AudioDevice> devices = items;
				AudioDevice device = event;
				// A listener that throws ends the loop, so listeners after it in the list are not
				// called.
				for (AudioDevicesListener l : listenerList) {
					l.onDevicesChanged(devices, device);
				}
				break;
			default:
				List<AudioDevicesListener> listenerList1 = listeners;
				List<AudioDevice> devices1 = items;
				AudioDevice changedDevice = event;
				for (AudioDevicesListener l : listenerList1) {
					l.onDevicesChanged(devices1, changedDevice);
				}
				break;
		}
	}
}
