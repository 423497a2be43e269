/*
 * Receives incoming binder transactions for six map callback interfaces and passes each one to a
 * listener held by this stub. Each constructor fixes a descriptor string and a stubType number,
 * and onTransact switches on that number. Only transaction code 1 is handled; any other code
 * returns false. For code 1 the handler reads the arguments, checks that the parcel has no unread
 * data, wraps raw binders in local objects, calls the listener and writes a no-exception header
 * into the reply.
 */
package com.mimezo.callsupport;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.mimezo.binder.BinderStub;
import com.mimezo.media2.CallbackHub;
import com.mimezo.tasks.CallbackDispatcher;
import com.mimezo.dynamic.BinderUtils;
import com.mimezo.dynamic.RemoteBinder;
import com.mimezo.functional.ValueConsumer;
import com.mimezo.mapsbinder.MarkerDelegate;
import com.mimezo.mapsbinder.MarkerDelegateProxy;
import com.mimezo.mapsbinder.ParcelWriter;
import com.mimezo.mapsinternal.GoogleMapDelegateProxy;
import com.mimezo.mapsmodel.MarkerModel;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.CameraMoveListener;
import com.mimezo.tasks2.CameraMoveReason;
import com.mimezo.tasks2.CameraMoveStartedListener;
import com.mimezo.tasks2.GoogleMapDelegate;
import com.mimezo.tasks2.MapLoadedListener;
import com.mimezo.tasks2.MapReadyListener;
import com.mimezo.tasks2.MarkerClickListener;
import com.mimezo.tasks2.MarkerWrapper;

public final class MapCallbackStub extends BinderStub {
    // Selects which listener interface this stub serves.
    public final int stubType;
    /**
     * Holds the object given to the constructor; onTransact casts it by stubType, so each
     * constructor must set a stubType whose switch case expects that exact type, or a
     * ClassCastException follows.
     */
    public final Object delegate;

    public MapCallbackStub(CallbackHub hub) {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener", 5);
        this.stubType = 2;
        this.delegate = hub;
    }

    public MapCallbackStub(CallbackDispatcher dispatcher) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 5);
        this.stubType = 0;
        this.delegate = dispatcher;
    }

    public MapCallbackStub(MapLoadedListener mapLoadedListener) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 5);
        this.stubType = 3;
        this.delegate = mapLoadedListener;
    }

    public MapCallbackStub(CameraMoveListener cameraMoveListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 5);
        this.stubType = 5;
        this.delegate = cameraMoveListener;
    }

    public MapCallbackStub(CameraMoveStartedListener cameraMoveStartedListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 5);
        this.stubType = 4;
        this.delegate = cameraMoveStartedListener;
    }

    public MapCallbackStub(MapReadyListener mapReadyListener) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 5);
        this.stubType = 1;
        this.delegate = mapReadyListener;
    }

    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply) {
        // stubType is set only by the constructors, to a value from 0 to 5; the default branch
        // therefore serves 5, the camera-move listener.
        switch (this.stubType) {
            case 0:

                if (code == 1) {
                    IBinder iBinder = data.readStrongBinder();
                    MarkerDelegate markerDelegate;
                    // A null binder passes on as a null delegate rather than failing here.
                    if (iBinder == null) {
                        markerDelegate = null;
                    } else {
                        // An object in the same process comes back as its local interface and is
                        // used directly; otherwise calls go through a proxy over the binder.
                        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                        if (iInterface instanceof MarkerDelegate) {
                            markerDelegate = (MarkerDelegate) iInterface;
                        } else {
                            markerDelegate = new MarkerDelegateProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
                        }
                    }

                    // Placed after the last read, so any extra unread data in the parcel is caught
                    // before the listener runs.
                    ParcelWriter.enforceNoDataAvail(data);

                    MarkerModel markerModel = new MarkerModel(markerDelegate);

                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.delegate;

                    var m = ((GoogleMapDelegate) dispatcher.target).markers;
                    MarkerClickListener clickListener = (MarkerClickListener) dispatcher.payload;

                    // Wrappers are cached in the map's markers table keyed by MarkerModel, so the
                    // first click on a marker creates its wrapper and later clicks reuse the
                    // cached one.
                    MarkerWrapper wrapper = (MarkerWrapper) m.get(markerModel);
                    if (wrapper == null) {
                        wrapper = new MarkerWrapper((GoogleMapDelegate) dispatcher.target, markerModel);
                        m.put(markerModel, wrapper);
                    }

                    clickListener.onMarkerClick(wrapper);
                    // The no-exception header must come before the payload; here that payload is
                    // the int 1, which the other cases do not write.
                    reply.writeNoException();

                    reply.writeInt(1);
                    return true;
                }
                return false;

            case 1:

                if (code == 1) {
                    IBinder iBinder = data.readStrongBinder();
                    GoogleMapDelegateProxy googleMapDelegate;
                    if (iBinder == null) {
                        googleMapDelegate = null;
                    } else {
                        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        if (iInterface instanceof GoogleMapDelegateProxy) {
                            googleMapDelegate = (GoogleMapDelegateProxy) iInterface;
                        } else {
                            // Same local-or-proxy choice as the marker case, but for the map
                            // delegate interface.
                            googleMapDelegate = new GoogleMapDelegateProxy(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5);
                        }
                    }
                    ParcelWriter.enforceNoDataAvail(data);

                    io.sentry.internal.debugmeta.c holder = new io.sentry.internal.debugmeta.c(googleMapDelegate);

                    ((MapReadyListener) this.delegate).callback.accept(new GoogleMapDelegate(holder));

                    reply.writeNoException();
                    return true;
                }
                return false;

            case 2:

                if (code == 1) {

                    RemoteBinder remoteBinder = BinderUtils.asInterface(data.readStrongBinder());
                    ParcelWriter.enforceNoDataAvail(data);

                    // The location is unwrapped from the remote object and must be non-null: the
                    // following check throws before the consumer is reached.
                    Location location = (Location) BinderUtils.unwrap(remoteBinder);
                    ValueConsumer target = (ValueConsumer) ((CallbackHub) this.delegate).target;
                    Intrinsics.checkNotNullParameter(location, "t");

                    target.accept(location);

                    reply.writeNoException();
                    return true;
                }
                return false;

            case 3:

                if (code == 1) {
                    ((MapLoadedListener) this.delegate).callback.run();
                    reply.writeNoException();
                    return true;
                }
                return false;

            case 4:

                if (code == 1) {

                    // The reason code is read before the data check, since that check expects the
                    // parcel to be fully consumed.
                    int type = data.readInt();

                    ParcelWriter.enforceNoDataAvail(data);

                    CameraMoveStartedListener listener = (CameraMoveStartedListener) this.delegate;

                    // Gesture is also the fallback, so any code outside 1 to 3, such as 0 or 5, is
                    // reported as Gesture.
                    CameraMoveReason reason = CameraMoveReason.Gesture;

                    if (type == 1) {
                        reason = CameraMoveReason.Gesture;
                    } else if (type == 2) {
                        reason = CameraMoveReason.ApiAnimation;
                    } else if (type == 3) {
                        reason = CameraMoveReason.DeveloperAnimation;
                    }

                    // The listener runs before the reply is written, so an exception it throws
                    // skips the no-exception header.
                    listener.handler.onCameraMoveStarted(reason);

                    reply.writeNoException();
                    return true;
                }
                return false;

            default:

                // No arguments are read here, so unlike the cases that read data, this branch does
                // not check for leftover data.
                if (code == 1) {
                    ((CameraMoveListener) this.delegate).callback.run();
                    reply.writeNoException();
                    return true;
                }
                return false;

        }
    }
}
