/*
 * Gathers two groups of helpers. The static methods turn server dialog-filter objects or stored
 * columns into local DialogFilter subclasses, decode discovery bits, and read referrer data from a
 * content provider. The instance methods switch on `type`: value 3 builds objects from the Google
 * Maps classes, and every other value uses the HMS maps classes. On the Google path, the camera
 * methods send parcel transactions through CameraUpdateFactoryHolder.delegate, so that delegate
 * must be set before they are called. The only per-instance state is `type`.
 */
package com.mimezo.tasks2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.arrays.ArrayUtils;
import com.mimezo.binder.BinderUtils;
import com.mimezo.binder.RemoteBinder;
import com.mimezo.callsupport.CallSupportInstaller;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.collection.IdSparseArray;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.Failure;
import com.mimezo.core2.Results;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.io.IoUtils;
import com.mimezo.ipc.ParcelEnvelope;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.mapsfactory.CameraUpdateFactoryHolder;
import com.mimezo.mapstyle.JsonMapStyle;
import com.mimezo.messenger.R;
import com.mimezo.parcel.ParcelWriter;
import com.mimezo.projection.MapProjection;
import com.mimezo.result.FailureFactory;
import com.mimezo.schema.DialogFilterAll;
import com.mimezo.schema.DialogFilterBroadcastLists;
import com.mimezo.schema.DialogFilterBroadcasts;
import com.mimezo.schema.DialogFilterChats;
import com.mimezo.schema.DialogFilterCustom;
import com.mimezo.schema.DialogFilterGroups;
import com.mimezo.schema.ItemList;
import com.mimezo.schema.Peer3;
import com.mimezo.tasks.DependencyHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class MapProvider {
    /**
     * Selects the map backend for every instance method below. Value 3 selects the Google path,
     * and any other value falls to the HMS default branch.
     */
    public final int type;

    public MapProvider(int i) {
        this.type = i;
    }

    /**
     * Copies id, pinned peers and, except for the all-chats kind, the hide flag from each server
     * filter subclass into its local counterpart. A subclass not listed here throws
     * IllegalArgumentException.
     */
    public static DialogFilter convertFilter(ItemList tlType) {
        DialogFilter dialogFilter;
        if (tlType instanceof DialogFilterAll) {
            DialogFilterAll dialogFilterAll = (DialogFilterAll) tlType;
            dialogFilter = new AllFilter(dialogFilterAll.id, toIdSet(dialogFilterAll.pinnedPeers));
        } else if (tlType instanceof DialogFilterChats) {
            DialogFilterChats dialogFilterChats = (DialogFilterChats) tlType;
            dialogFilter = new ChatsFilter(dialogFilterChats.hide, dialogFilterChats.id, toIdSet(dialogFilterChats.pinnedPeers));
        } else if (tlType instanceof DialogFilterGroups) {
            DialogFilterGroups dialogFilterGroups = (DialogFilterGroups) tlType;
            dialogFilter = new GroupsFilter(dialogFilterGroups.hide, dialogFilterGroups.id, toIdSet(dialogFilterGroups.pinnedPeers));
        } else if (tlType instanceof DialogFilterBroadcasts) {
            DialogFilterBroadcasts dialogFilterBroadcasts = (DialogFilterBroadcasts) tlType;
            dialogFilter = new BroadcastsFilter(dialogFilterBroadcasts.hide, dialogFilterBroadcasts.id, toIdSet(dialogFilterBroadcasts.pinnedPeers));
        } else if (tlType instanceof DialogFilterBroadcastLists) {
            DialogFilterBroadcastLists dialogFilterBroadcastLists = (DialogFilterBroadcastLists) tlType;
            dialogFilter = new BroadcastListsFilter(dialogFilterBroadcastLists.hide, dialogFilterBroadcastLists.id, toIdSet(dialogFilterBroadcastLists.pinnedPeers));
        } else {
            if (!(tlType instanceof DialogFilterCustom)) {
                throw new IllegalArgumentException("Unexpected DialogFilter type");
            }
            DialogFilterCustom dialogFilter2 = (DialogFilterCustom) tlType;
            int i = dialogFilter2.id;
            IdSparseArray idSet = toIdSet(dialogFilter2.pinnedPeers);
            String str = dialogFilter2.title;
            // Pack the boolean options into the local flag bits
            int flags = dialogFilter2.contacts ? 1 : 0;
            if (dialogFilter2.nonContacts) {
                flags |= 2;
            }
            if (dialogFilter2.groups) {
                flags |= 4;
            }
            if (dialogFilter2.broadcasts) {
                flags |= 8;
            }
            if (dialogFilter2.broadcastLists) {
                // broadcastLists uses 0x200, so bit 0x100 is never set by this method. For
                // example, contacts plus bots plus excludeRead gives 1 | 0x10 | 0x40 = 0x51.
                flags |= 0x200;
            }
            if (dialogFilter2.bots) {
                flags |= 0x10;
            }
            if (dialogFilter2.excludeMuted) {
                flags |= 0x20;
            }
            if (dialogFilter2.excludeRead) {
                flags |= 0x40;
            }
            if (dialogFilter2.excludeArchived) {
                flags |= 0x80;
            }
            // A null include or exclude list becomes an empty id list, because toIdList handles
            // null.
            dialogFilter = new CustomFilter(i, idSet, str, flags, toIdList(dialogFilter2.includePeers), toIdList(dialogFilter2.excludePeers));
        }
        return dialogFilter;
    }

    /**
     * Only the low two bits are read, and higher bits are ignored. For example, 5 (binary 101)
     * masks to 1 and returns Enabled. Any input whose low bits are 3 throws, and the message shows
     * the full unmasked value.
     */
    public static DiscoverSetting toDiscoverSetting(int i) {
        int i4 = i & 3;
        if (i4 == 0) {
            return DiscoverSetting.None;
        }
        if (i4 == 1) {
            return DiscoverSetting.Enabled;
        }
        if (i4 == 2) {
            return DiscoverSetting.Disabled;
        }
        throw new IllegalStateException(("Invalid bits for DiscoverSetting: " + i).toString());
    }

    /**
     * Rebuilds a filter from stored fields. Only hidden == 1 counts as hidden. Pinned peers start
     * empty, and the custom kind gets empty include and exclude lists.
     */
    public static DialogFilter createFilter(int id, int order, int flags, String title, int typeCode, int hidden) {
        boolean hide = hidden == 1;
        IdSparseArray pinnedPeers = new IdSparseArray();
        // A typeCode outside FilterType.VALUES yields null, which is mapped below to
        // FilterType.Null.
        FilterType filterType = (FilterType) ArrayUtils.getOrNull(typeCode, FilterType.VALUES);
        DialogFilter dialogFilter;
        // The cases depend on the declaration order of FilterType. Ordinal 0 returns null without
        // building anything, and any ordinal past 6 throws ParcelRuntimeException.
        switch ((filterType == null ? FilterType.Null : filterType).ordinal()) {
            case 0:
                return null;
            case 1:
                dialogFilter = new AllFilter(id, pinnedPeers);
                break;
            case 2:
                dialogFilter = new ChatsFilter(hide, id, pinnedPeers);
                break;
            case 3:
                dialogFilter = new GroupsFilter(hide, id, pinnedPeers);
                break;
            case 4:
                dialogFilter = new BroadcastsFilter(hide, id, pinnedPeers);
                break;
            case 5:
                dialogFilter = new BroadcastListsFilter(hide, id, pinnedPeers);
                break;
            case 6:
                dialogFilter = new CustomFilter(id, pinnedPeers, title, flags, new ArrayList(), new ArrayList());
                break;
            default:
                throw new ParcelRuntimeException(6);
        }
        // These are set after the switch so that all six kinds get the same order and the same -1
        // counts.
        dialogFilter.order = order;
        dialogFilter.unreadCount = -1;
        dialogFilter.pendingUnreadCount = -1;
        return dialogFilter;
    }

    public static final boolean isFilterEmpty(ArrayList arrayList, ArrayList arrayList2, IdSparseArray idSparseArray) {
        // Returns true only when the first list is empty and the second list has no more entries
        // than the sparse array. For example, sizes 3 and 3 give 0, which is true, while sizes 4
        // and 3 give 1, which is false.
        return arrayList.isEmpty() && arrayList2.size() - idSparseArray.size <= 0;
    }

    /**
     * Returns null when the query throws, returns no cursor, or reading column 5 fails. Columns 1,
     * 2 and 3 are each guarded on their own, so a failure in one of them only turns that field
     * into null.
     */
    public static DistinctReferrer readAppMarketInfo(Context context) {
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = context.getContentResolver();
        // The app's own package name is passed as the selection argument.
        String[] selectionArgs = {"com.mimezo.messenger"};
        Cursor cursor;
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
            // A provider that is absent or refuses the query returns a null cursor, and that case
            // is treated the same as a failure.
            if (cursor == null) {
                return null;
            }
        } catch (Throwable e) {
            if (LogConfig.enabled) {
                AndroidLogger.instance.error(e);
            }
            return null;
        }
        try {
            // The result of moveToFirst is not checked. Any exception thrown while reading column
            // 5 lands in the outer catch and the method returns null.
            cursor.moveToFirst();
            String referrer = cursor.getString(5);
            // Each optional column is read separately so one failure only drops that value
            Object column2Result;
            try {
                column2Result = cursor.getString(2);
            } catch (Throwable e) {
                column2Result = FailureFactory.create(e);
            }
            // A Failure holds the caught throwable. It is logged only when LogConfig.enabled is
            // set.
            Throwable column2Error = Results.exceptionOrNull(column2Result);
            if (column2Error != null && LogConfig.enabled) {
                AndroidLogger.instance.error(column2Error);
            }
            // A Failure becomes null. Otherwise the result is the string the cursor returned,
            // which can itself be null.
            String column2 = (String) (column2Result instanceof Failure ? null : column2Result);
            Object column3Result;
            try {
                column3Result = cursor.getString(3);
            } catch (Throwable e) {
                column3Result = FailureFactory.create(e);
            }
            Throwable column3Error = Results.exceptionOrNull(column3Result);
            if (column3Error != null && LogConfig.enabled) {
                AndroidLogger.instance.error(column3Error);
            }
            String column3 = (String) (column3Result instanceof Failure ? null : column3Result);
            Object column1Result;
            try {
                column1Result = cursor.getString(1);
            } catch (Throwable e) {
                column1Result = FailureFactory.create(e);
            }
            Throwable column1Error = Results.exceptionOrNull(column1Result);
            if (column1Error != null && LogConfig.enabled) {
                AndroidLogger.instance.error(column1Error);
            }
            String column1 = (String) (column1Result instanceof Failure ? null : column1Result);
            // The arguments are passed in the order column 5, 1, 3, 2, which differs from the
            // order in which the columns were read.
            return new DistinctReferrer(referrer, column1, column3, column2);
        } catch (Exception e) {
            if (LogConfig.enabled) {
                AndroidLogger.instance.error(e);
            }
            return null;
        } finally {
            // Runs on success, on the caught-exception path, and when an Error escapes, so the
            // cursor is closed whenever the query returned one.
            cursor.close();
        }
    }

    /**
     * Keeps the input order. Each element is cast to Peer3 and turned into a boxed id by
     * Logger2.peerId. A null input gives an empty list, and an element of another type throws
     * ClassCastException.
     */
    public static ArrayList toIdList(ArrayList arrayList) {
        if (arrayList != null) {
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(Long.valueOf(Logger2.peerId((Peer3) it.next())));
            }
            return arrayList2;
        }
        return new ArrayList();
    }

    /**
     * The keys are the list positions 0 to n-1 and the values are the peer ids. For example, peers
     * [a, b] give {0: id(a), 1: id(b)}. A null input gives an empty set.
     */
    public static IdSparseArray toIdSet(ArrayList arrayList) {
        IdSparseArray idSparseArray = new IdSparseArray();
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                idSparseArray.put(i, Logger2.peerId((Peer3) arrayList.get(i)));
            }
        }
        return idSparseArray;
    }

    /**
     * Takes two coordinate pairs, (d, d2) for the start and (d3, d4) for the end. Type 3 formats
     * them in the order d, d2, d3, d4. The default branch swaps each pair and formats d2, d, d4,
     * d3.
     */
    public Uri navigationUri(double d, double d2, double d3, double d4) {
        Uri parse;
        switch (this.type) {
            case 3:
                // Locale.US keeps a dot as the decimal mark. %f prints six decimals, so 1.5
                // becomes 1.500000.
                parse = Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f", Arrays.copyOf(new Object[]{Double.valueOf(d), Double.valueOf(d2), Double.valueOf(d3), Double.valueOf(d4)}, 4)));
                break;
            default:
                parse = Uri.parse(String.format(Locale.US, "https://www.petalmaps.com/navigate/?saddr=%f,%f&daddr=%f,%f&type=drive", Arrays.copyOf(new Object[]{Double.valueOf(d2), Double.valueOf(d), Double.valueOf(d4), Double.valueOf(d3)}, 4)));
                break;
        }
        return parse;
    }

    /**
     * Fills the shared static CachedValue.cache lazily and does not depend on `type`. The first
     * check skips the lock once a slot is filled, and the second check under the lock stops two
     * threads from both creating the value. An index outside the array throws.
     */
    public CachedValue getCached(int i) {
        CachedValue[] cachedValueArr = CachedValue.cache;
        CachedValue cachedValue = cachedValueArr[i];
        if (cachedValue == null) {
            synchronized (cachedValueArr) {
                cachedValue = cachedValueArr[i];
                if (cachedValue == null) {
                    cachedValue = new CachedValue(i);
                    cachedValueArr[i] = cachedValue;
                }
            }
        }
        return cachedValue;
    }

    public void initialize(Context context) {
        switch (this.type) {
            case 3:
                // Locking on the installer class makes concurrent initialize calls on the Google
                // path install one after another.
                synchronized (CallSupportInstaller.class) {
                    CallSupportInstaller.install(context);
                }
                return;
            default:
                // The HMS maps SDK is initialized before its API key is set.
                com.huawei.hms.maps.MapsInitializer.initialize(context);
                com.huawei.hms.maps.MapsInitializer.setApiKey("YOUR_HMS_API_KEY");
                return;
        }
    }

    /**
     * Type 3 reads the raw night style fully into memory and wraps it as JSON. Other types let the
     * HMS SDK load the same raw resource itself. On the Google path, an IOException is rethrown as
     * Resources.NotFoundException.
     */
    public MapStyle loadMapStyle(Context context) {
        switch (this.type) {
            case 3:
                InputStream openRawResource = context.getResources().openRawResource(R.raw.mapstyle_night);
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[1024];
                    try {
                        // Reads until read() returns -1, and each pass writes only the bytes
                        // actually read. For example, 2500 bytes arrive as 1024, 1024 and 452 with
                        // no padding.
                        for (int read = openRawResource.read(bArr, 0, 1024); read != -1; read = openRawResource.read(bArr, 0, 1024)) {
                            byteArrayOutputStream.write(bArr, 0, read);
                        }
                        IoUtils.closeQuietly(openRawResource);
                        // Closing a ByteArrayOutputStream leaves its contents intact, so
                        // toByteArray still works on the next line.
                        IoUtils.closeQuietly(byteArrayOutputStream);
                        return new GoogleMapStyleOptions(new JsonMapStyle(new String(byteArrayOutputStream.toByteArray(), "UTF-8")));
                    } catch (Throwable th) {
                        // Both streams are closed before the throwable is rethrown, so a failed
                        // read releases the resource stream too.
                        IoUtils.closeQuietly(openRawResource);
                        IoUtils.closeQuietly(byteArrayOutputStream);
                        throw th;
                    }
                } catch (IOException e) {
                    throw new Resources.NotFoundException(ByteArrayFormatter.concat("Failed to read resource 2131624005: ", e.toString()));
                }
            default:
                MapStyleOptions loadRawResourceStyle = MapStyleOptions.loadRawResourceStyle(context, R.raw.mapstyle_night);
                return new HuaweiMapStyleOptionsHolder(loadRawResourceStyle);
        }
    }

    /**
     * On the Google path this sends transaction code 8 with the LatLng and wraps the returned
     * binder as a camera update. The other path calls the HMS factory directly. A RemoteException
     * becomes ParcelRuntimeException with code 4, and a null delegate fails the checkNotNull with
     * its message.
     */
    public CameraUpdateHolder cameraToLatLng(GeoCoordinate geoCoordinate) {
        switch (this.type) {
            case 3:
                LatLng latLng = new LatLng(geoCoordinate.latitude, geoCoordinate.longitude);
                try {
                    Object obj = ComponentAdapter.instance;
                    ParcelEnvelope delegate = CameraUpdateFactoryHolder.delegate;
                    Intrinsics.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
                    Parcel data = delegate.obtainParcel();
                    ParcelWriter.writeTo(data, latLng);
                    Parcel transact = delegate.transact(8, data);
                    // The strong binder has to be read before the reply parcel is recycled on the
                    // next line.
                    RemoteBinder asInterface = BinderUtils.asInterface(transact.readStrongBinder());
                    transact.recycle();
                    return new GoogleCameraUpdateHolder(new ComponentAdapter(asInterface));
                } catch (RemoteException e) {
                    throw new ParcelRuntimeException(e, 4);
                }
            default:
                CameraUpdate newLatLng = CameraUpdateFactory.newLatLng(new com.huawei.hms.maps.model.LatLng(geoCoordinate.latitude, geoCoordinate.longitude));
                return new HuaweiCameraUpdateHolder(newLatLng);
        }
    }

    /**
     * The bounds object must be the subclass that matches `type`, GoogleBounds for type 3 and
     * HmsBounds otherwise, or the cast throws ClassCastException. The int is passed on as the HMS
     * padding argument.
     */
    public CameraUpdateHolder cameraToBounds(Bounds bounds, int i) {
        switch (this.type) {
            case 3:
                LatLngBounds latLngBounds = ((GoogleBounds) bounds).latLngBounds;
                try {
                    Object obj = ComponentAdapter.instance;
                    ParcelEnvelope delegate = CameraUpdateFactoryHolder.delegate;
                    Intrinsics.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
                    Parcel data = delegate.obtainParcel();
                    ParcelWriter.writeTo(data, latLngBounds);
                    // The int is written after the bounds because parcel fields are read back in
                    // the order they were written. This one goes with transaction code 10.
                    data.writeInt(i);
                    Parcel transact = delegate.transact(10, data);
                    RemoteBinder asInterface = BinderUtils.asInterface(transact.readStrongBinder());
                    transact.recycle();
                    return new GoogleCameraUpdateHolder(new ComponentAdapter(asInterface));
                } catch (RemoteException e) {
                    throw new ParcelRuntimeException(e, 4);
                }
            default:
                CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(((HmsBounds) bounds).latLngBounds, i);
                return new HuaweiCameraUpdateHolder(newLatLngBounds);
        }
    }

    /**
     * Works the same as cameraToLatLng but uses transaction code 9 and writes the zoom float after
     * the LatLng.
     */
    public CameraUpdateHolder cameraToLatLngZoom(GeoCoordinate geoCoordinate, float f) {
        switch (this.type) {
            case 3:
                LatLng latLng = new LatLng(geoCoordinate.latitude, geoCoordinate.longitude);
                try {
                    Object obj = ComponentAdapter.instance;
                    ParcelEnvelope delegate = CameraUpdateFactoryHolder.delegate;
                    Intrinsics.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
                    Parcel data = delegate.obtainParcel();
                    ParcelWriter.writeTo(data, latLng);
                    data.writeFloat(f);
                    Parcel transact = delegate.transact(9, data);
                    RemoteBinder asInterface = BinderUtils.asInterface(transact.readStrongBinder());
                    transact.recycle();
                    return new GoogleCameraUpdateHolder(new ComponentAdapter(asInterface));
                } catch (RemoteException e) {
                    throw new ParcelRuntimeException(e, 4);
                }
            default:
                CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(new com.huawei.hms.maps.model.LatLng(geoCoordinate.latitude, geoCoordinate.longitude), f);
                return new HuaweiCameraUpdateHolder(newLatLngZoom);
        }
    }

    /**
     * Like the factory methods that follow, this returns the Google-backed builder for type 3 and
     * the HMS builder for any other type.
     */
    public OptionsBuilder createOverlay() {
        switch (this.type) {
            case 3:
                return new GoogleOptionsBuilder();
            default:
                return new HuaweiOptionsBuilder();
        }
    }

    public BoundsBuilder createRouteProvider() {
        switch (this.type) {
            case 3:
                return new MapProjection(22);
            default:
                return new BoundsBuilderAdapter();
        }
    }

    public LayoutDelegate createViewDelegate(Context context) {
        switch (this.type) {
            case 3:
                return new LayoutHelper(context);
            default:
                // On the HMS path, the touch view receives the holder that will store it, so the
                // two objects refer to each other before the holder is returned.
                DependencyHolder dependencyHolder = new DependencyHolder(0);
                dependencyHolder.touchView = new MapTouchView(context, dependencyHolder);
                return dependencyHolder;
        }
    }

    public MarkerOptionsBuilder createMapBuilder() {
        switch (this.type) {
            case 3:
                return new GoogleMarkerOptionsBuilder();
            default:
                return new HuaweiMarkerOptionsBuilder();
        }
    }
}
