/*
 * Lists the audio router's output devices as rows followed by one divider, and marks the active
 * device in a success colour. onDevicesChanged rebuilds the row list from AudioRouterProvider's
 * router and calls notifyDataSetChanged. getItemCount, getItemViewType and onBindViewHolder then
 * read that same list by position. Each row's getViewType picks the view onCreateViewHolder
 * builds: 0 gives a DeviceItemView and any other value a MultiModeView tied to the owning
 * AudioPlayerFragment. Until the first onDevicesChanged call the list is empty, so nothing is
 * shown.
 */
package com.mimezo.searchheader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioDevicesListener;
import com.mimezo.audio.AudioRouterProvider;
import com.mimezo.audio.BluetoothAudioDevice;
import com.mimezo.audio.EarpieceDevice;
import com.mimezo.audio.NamedAudioDevice;
import com.mimezo.audio.SpeakerphoneDevice;
import com.mimezo.audio.WiredAudioDevice;
import com.mimezo.chatui.MultiModeView;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.collections.EmptyList;
import com.mimezo.core.ParcelRuntimeException;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login.AudioPlayerFragment;
import com.mimezo.messenger.R;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks.ItemsAdapter;
import com.mimezo.tasks.SimpleViewHolder;
import com.mimezo.messenger.BuildVars;

import java.util.ArrayList;
import java.util.List;

public final class AudioDeviceAdapter extends ItemsAdapter implements AudioDevicesListener {

    /**
     * Holds the current rows, DeviceItem and DividerItem values, as a List. It starts as the empty
     * list, and onDevicesChanged replaces it as a whole.
     */
    public Object selectedDevice = EmptyList.INSTANCE;

    public final AudioPlayerFragment session;

    public AudioDeviceAdapter(AudioPlayerFragment sheet) {

        this.session = sheet;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListItem item = (ListItem) ((List) selectedDevice).get(position);

        // Only device rows need binding. A DividerItem is left as built, and any other row type
        // raises ParcelRuntimeException.
        if (item instanceof DeviceItem) {

            View itemView = holder.itemView;
            // If the holder's view is not a DeviceItemView, the row is left untouched rather than
            // failing.
            DeviceItemView view = itemView instanceof DeviceItemView ? (DeviceItemView) itemView : null;

            if (view != null) {

                DeviceItem selectableDevice = (DeviceItem) item;

                ImageView icon = view.icon;
                TextView label = view.label;

                AudioDevice device = selectableDevice.device;

                // Devices that carry their own name show it; others fall back to getName().
                if (device instanceof NamedAudioDevice) {

                    label.setText(((NamedAudioDevice) device).getDeviceName());

                } else {
                    label.setText(device.getName());
                }

                // The icon is chosen by device class. A device that is none of Bluetooth, wired,
                // earpiece or speakerphone raises ParcelRuntimeException.
                if (device instanceof BluetoothAudioDevice) {
                    icon.setImageResource(R.drawable.ic_call_audiobt_rounded_24);

                } else if (device instanceof WiredAudioDevice) {
                    icon.setImageResource(R.drawable.ic_earphones_headphones_24);

                } else if (device instanceof EarpieceDevice) {
                    icon.setImageResource(R.drawable.ic_call_takeacall_24);

                } else {

                    if (!(device instanceof SpeakerphoneDevice)) throw new ParcelRuntimeException(6);

                    icon.setImageResource(R.drawable.ic_sound_soundmax_rounded_24);
                }

                // The row marked selected when the list was built gets the app_success colour; the
                // rest use app_onBackground.
                if (selectableDevice.selected) {

                    label.setTextColor(ThemeColors.getColor(view, "app_success"));

                } else {
                    label.setTextColor(ThemeColors.getColor(view, "app_onBackground"));
                }

                return;
            }

        } else if (!(item instanceof DividerItem)) {
            throw new ParcelRuntimeException(6);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both view kinds take the host fragment's theme, and MultiModeView also gets the fragment
        // itself.
        AudioPlayerFragment host = session;
        Theme resourceHost = host.theme;

        FrameLayout layout;
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == 0) {

            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            layout = new DeviceItemView(context, resourceHost);

        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            layout = new MultiModeView(host, context, resourceHost);
        }

        return new SimpleViewHolder(layout);
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even when the view still has
     * transient state.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public final void onDevicesChanged(List audioDevices, AudioDevice activeDevice) {

        Intrinsics.checkNotNullParameter(audioDevices, "audioDevices");

        if (BuildVars.LOGS_ENABLED) {

            ToStringHelper.of(session).log("onAudioDevicesChanged(" + audioDevices + ", " + activeDevice + ")");
        }

        // The device list and active device are read again from the router. The arguments only
        // feed the log line.
        List devices = AudioRouterProvider.getRouter().getDevices();
        AudioDevice current = AudioRouterProvider.getRouter().getActiveDevice();

        // Capacity is the device count plus one for the divider. For 3 devices, indexes 0 to 2
        // hold DeviceItems and index 3 holds the divider.
        ArrayList items = new ArrayList(devices.size() + 1);

        Iterable iterable = (Iterable) devices;
        ArrayList deviceItems = new ArrayList(CollectionUtils.sizeHint(iterable));

        for (Object device : iterable) {

            // A row is selected when its device equals the router's active device. When the active
            // device is null, no row is selected.
            deviceItems.add(new DeviceItem((AudioDevice) device, Intrinsics.areEqual(device, current)));
        }

        items.addAll(deviceItems);
        items.add(DividerItem.INSTANCE);
        selectedDevice = items;
        // The whole list is redrawn, because every row object is replaced rather than diffed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return ((List) selectedDevice).size();
    }

    @Override
    public final int getItemViewType(int index) {
        return ((ListItem) ((List) selectedDevice).get(index)).getViewType();
    }
}
