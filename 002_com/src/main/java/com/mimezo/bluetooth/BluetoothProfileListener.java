/*
 * Listens for a Bluetooth profile proxy becoming available. It then hands the callback, the
 * connected profile and this listener to a DispatchRunnable posted on the audio worker queue, so
 * the handling runs there rather than inside the listener callback. Disconnection is ignored.
 */
package com.mimezo.bluetooth;

import android.bluetooth.BluetoothProfile;

import com.mimezo.audio.AudioExecutors;
import com.mimezo.work3.DispatchRunnable;

public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    public final ConnectionCallback callback;
    public boolean connected;

    public BluetoothProfileListener(ConnectionCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onServiceDisconnected(int i) {

    }


    @Override
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        DispatchRunnable runnable = new DispatchRunnable(callback, bluetoothProfile, this, 1);
        AudioExecutors.audioWorkerQueue.post(runnable);
    }
}
