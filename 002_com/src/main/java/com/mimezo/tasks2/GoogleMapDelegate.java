/*
 * Implements the app's MapDelegate by calling a remote map service through the RemoteMapProxy kept
 * in host.b_3. Each call packs its arguments into a fresh parcel. transact returns a reply parcel
 * that the method reads and then recycles; send returns nothing. Listener setters wrap the
 * callback in an adapter inside a MapCallbackStub that the service calls back through. Added
 * circles and markers are recorded in two maps, keyed by the remote-side wrapper, with the
 * app-side object as value. Every RemoteException is rethrown unchecked as ParcelRuntimeException
 * with code 4.
 */
package com.mimezo.tasks2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.callsupport.MapCallbackStub;
import com.mimezo.tasks.CallbackDispatcher;
import com.mimezo.components.MarkerClickListener;
import com.mimezo.delegates.CircleDelegate;
import com.mimezo.delegates.CircleDelegateProxy;
import com.mimezo.delegates.MarkerDelegate;
import com.mimezo.delegates.MarkerDelegateProxy;
import com.mimezo.delegates.ParcelWriter;
import com.mimezo.dispatch3.TypedDispatcher;
import com.mimezo.dynamic.RemoteBinder;
import com.mimezo.gestures.LongClickListener;
import com.mimezo.media2.CallbackHub;
import com.mimezo.ipc.RemoteProxy;
import com.mimezo.mapipc.ProjectionProxy;
import com.mimezo.mapipc.RemoteMapProxy;
import com.mimezo.mapipc.UiSettingsProxy;
import com.mimezo.mapobjects.CircleImpl;
import com.mimezo.mapobjects.CircleOptions;
import com.mimezo.mapobjects.MapStyle;
import com.mimezo.mapobjects.MarkerOptions;
import com.mimezo.mapobjects.MarkerWrapper;
import com.mimezo.mapobjects.TypedMarker;
import com.mimezo.projection.MapProjection;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.shared.MapServiceAdapter;

import java.util.HashMap;
import java.util.Objects;

// Forwards map calls to the remote map service; the numbers passed to transact/send are binder transaction codes.
public final class GoogleMapDelegate implements MapDelegate {
    /**
     * Its b_3 field holds the remote map proxy every method uses, and its c field caches the UI
     * settings wrapper.
     */
    public final io.sentry.internal.debugmeta.c host;
    /**
     * Maps each MarkerWrapper to the MarkerImpl that addMarker returned for it.
     */
    public final HashMap markers;
    /**
     * Maps each CircleImpl to the MapServiceAdapter that addCircle returned for it.
     */
    public final HashMap circles;

    public GoogleMapDelegate(io.sentry.internal.debugmeta.c debugMetaHolder) {
        this.host = debugMetaHolder;
        this.markers = new HashMap();
        this.circles = new HashMap();
    }

    /**
     * Writes the options as a parcelable, runs transaction 35, and reads back a circle binder. A
     * null binder still yields a CircleImpl, holding a null delegate, which is recorded and
     * returned.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final Circle addCircle(OptionsBuilder optionsBuilder) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        CircleOptions options = ((CircleOptionsHolder) optionsBuilder).options;
        CircleImpl circleImpl;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeParcelable(obtainParcel, options);
            Parcel reply = remoteMapProxy.transact(35, obtainParcel);
            IBinder readStrongBinder = reply.readStrongBinder();
            CircleDelegate circleDelegate;
            if (readStrongBinder == null) {
                circleDelegate = null;
            } else {
                // queryLocalInterface gives the object directly when the service lives in this
                // process; otherwise a proxy is built over the binder. The projection, UI settings
                // and marker paths use the same pattern.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                circleDelegate = queryLocalInterface instanceof CircleDelegate ? (CircleDelegate) queryLocalInterface
                        : new CircleDelegateProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 5);
            }
            // Recycling only after the binder is read matters, since a recycled parcel must not be
            // read again.
            reply.recycle();
            circleImpl = new CircleImpl(circleDelegate);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
        MapServiceAdapter mapServiceAdapter = new MapServiceAdapter(this, 12, circleImpl);
        this.circles.put(circleImpl, mapServiceAdapter);
        return mapServiceAdapter;
    }

    /**
     * Maps enum ordinals 0, 1 and 2 to the values 1, 2 and 4 handed to the host. Any other ordinal
     * throws ParcelRuntimeException with code 6.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setMapType(MapType mapType) {
        int ordinal = mapType.ordinal();
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        if (ordinal == 0) {
            debugMetaHolder.S(1);
        } else if (ordinal == 1) {
            debugMetaHolder.S(2);
        } else if (ordinal != 2) {
            throw new ParcelRuntimeException(6);
        } else {
            debugMetaHolder.S(4);
        }
    }

    /**
     * The listener is wrapped in a CallbackDispatcher (code 11) and sent with 30 as a one-way
     * call.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setOnCameraChangeListener(CameraChangeListener cameraChangeListener) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 11, cameraChangeListener);
        RemoteProxy remoteMapProxy = (RemoteMapProxy) this.host.b_3;
        try {
            MapCallbackStub mapCallbackStub = new MapCallbackStub(callbackDispatcher);
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, mapCallbackStub);
            remoteMapProxy.send(30, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * Same registration pattern: the click listener goes inside a MapLoadedListener, sent with 42.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setOnMarkerClickListener(MarkerClickListener markerClickListener) {
        MapLoadedListener mapLoadedListener = new MapLoadedListener(markerClickListener);
        RemoteProxy remoteMapProxy = (RemoteMapProxy) this.host.b_3;
        try {
            MapCallbackStub mapCallbackStub = new MapCallbackStub(mapLoadedListener);
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, mapCallbackStub);
            remoteMapProxy.send(42, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * A null style is allowed and is written as a null parcelable.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setMapStyle(StyleOptions styleOptions) {
        MapStyle mapStyle = styleOptions == null ? null : ((GoogleMapStyleOptions) styleOptions).mapStyleOptions;
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeParcelable(obtainParcel, mapStyle);
            Parcel reply = remoteMapProxy.transact(91, obtainParcel);
            // The reply int is read and dropped, so callers get no indication of the result.
            reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * The camera update's delegate is written as an interface binder and sent one-way with 4.
     * animateCamera uses the same layout with 5.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void moveCamera(MapCameraUpdate cameraUpdate) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        ComponentAdapter componentAdapter = ((GoogleCameraUpdateHolder) cameraUpdate).cameraUpdate;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            RemoteBinder remoteBinder = (RemoteBinder) componentAdapter.delegate;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, remoteBinder);
            remoteMapProxy.send(4, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * The runnable is wrapped in a RunnableAdapter and stub and sent with 97. When it runs is up
     * to the service.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void postOnMapThread(Runnable runnable) {
        RunnableAdapter runnableAdapter = new RunnableAdapter(runnable);
        RemoteProxy remoteMapProxy = (RemoteMapProxy) this.host.b_3;
        try {
            MapCallbackStub mapCallbackStub = new MapCallbackStub(runnableAdapter);
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, mapCallbackStub);
            remoteMapProxy.send(97, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * Transaction 1 carries an empty request. A leading reply int of 0 means no position;
     * otherwise CameraPosition.CREATOR reads the rest.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final CameraState getCameraPosition() {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        CameraPosition cameraPosition;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel reply = remoteMapProxy.transact(1, remoteMapProxy.obtainParcel());
            Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
            cameraPosition = (CameraPosition) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
            reply.recycle();
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
        // With a zero flag, cameraPosition is null here and this access throws
        // NullPointerException after the parcel is recycled.
        LatLng target = cameraPosition.a;
        return new CameraState(new GeoCoordinate(target.a, target.b), cameraPosition.b);
    }

    /**
     * Transaction 2 with an empty request; the reply holds a single float.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final float getMaxZoomLevel() {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel reply = remoteMapProxy.transact(2, remoteMapProxy.obtainParcel());
            float readFloat = reply.readFloat();
            reply.recycle();
            return readFloat;
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * Transaction 26 returns a projection binder. It is wrapped first in a MapProjection (18) and
     * then in a TypedDispatcher (26). A null binder produces wrappers over null.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final PointProjector getProjection() {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        MapProjection projection;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel reply = remoteMapProxy.transact(26, remoteMapProxy.obtainParcel());
            IBinder readStrongBinder = reply.readStrongBinder();
            ProjectionProxy projectionProxy;
            if (readStrongBinder == null) {
                projectionProxy = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projectionProxy = queryLocalInterface instanceof ProjectionProxy ? (ProjectionProxy) queryLocalInterface
                        : new ProjectionProxy(readStrongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 5);
            }
            reply.recycle();
            projection = new MapProjection(18, projectionProxy);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
        return new TypedDispatcher(26, projection);
    }

    /**
     * Only the first call contacts the service. Each call then returns a new ComponentAdapter over
     * the same cached dispatcher.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final MapUiSettings getUiSettings() {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        TypedDispatcher typedDispatcher;
        try {
            // The UI settings wrapper is created once and cached on the host
            if ((TypedDispatcher) debugMetaHolder.c == null) {
                RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
                Parcel reply = remoteMapProxy.transact(25, remoteMapProxy.obtainParcel());
                IBinder readStrongBinder = reply.readStrongBinder();
                UiSettingsProxy uiSettingsProxy;
                if (readStrongBinder == null) {
                    uiSettingsProxy = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (queryLocalInterface instanceof UiSettingsProxy) {
                        uiSettingsProxy = (UiSettingsProxy) queryLocalInterface;
                    } else {
                        uiSettingsProxy = new UiSettingsProxy(readStrongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
                    }
                }
                reply.recycle();
                // Cached even when the binder was null, so a null-backed wrapper is never fetched
                // again.
                debugMetaHolder.c = new TypedDispatcher(21, uiSettingsProxy);
            }
            typedDispatcher = (TypedDispatcher) debugMetaHolder.c;
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
        return new ComponentAdapter(typedDispatcher);
    }

    /**
     * The listener is wrapped in a CallbackHub (29) and sent with 36.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setOnMapLongClickListener(LongClickListener longClickListener) {
        CallbackHub callbackHub = new CallbackHub(29, longClickListener);
        RemoteProxy remoteMapProxy = (RemoteMapProxy) this.host.b_3;
        try {
            MapCallbackStub mapCallbackStub = new MapCallbackStub(callbackHub);
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, mapCallbackStub);
            remoteMapProxy.send(36, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * The listener is wrapped in an InfoWindowAdapter and sent with 96.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setOnInfoWindowClickListener(InfoWindowClickListener infoWindowClickListener) {
        InfoWindowAdapter infoWindowAdapter = new InfoWindowAdapter(infoWindowClickListener);
        RemoteProxy remoteMapProxy = (RemoteMapProxy) this.host.b_3;
        try {
            MapCallbackStub mapCallbackStub = new MapCallbackStub(infoWindowAdapter);
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, mapCallbackStub);
            remoteMapProxy.send(96, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    @Override // com.mimezo.tasks2.MapDelegate
    public final void animateCamera(MapCameraUpdate cameraUpdate) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        ComponentAdapter componentAdapter = ((GoogleCameraUpdateHolder) cameraUpdate).cameraUpdate;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            RemoteBinder remoteBinder = (RemoteBinder) componentAdapter.delegate;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, remoteBinder);
            remoteMapProxy.send(5, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * The parcel order must be update binder, then duration int, then a second interface slot,
     * which is left null. Transaction 7 is one-way.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void animateCameraWithDuration(MapCameraUpdate cameraUpdate, int duration) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        ComponentAdapter componentAdapter = ((GoogleCameraUpdateHolder) cameraUpdate).cameraUpdate;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            RemoteBinder remoteBinder = (RemoteBinder) componentAdapter.delegate;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeInterface(obtainParcel, remoteBinder);
            obtainParcel.writeInt(duration);
            ParcelWriter.writeInterface(obtainParcel, null);
            remoteMapProxy.send(7, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * Transaction 11 returns a marker binder. markerType 1 selects a TypedMarker wrapper, and any
     * other type a plain MarkerWrapper.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final Marker addMarker(MarkerOptionsBuilder markerOptionsBuilder) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        MarkerOptions markerOptions = ((MarkerOptionsHolder) markerOptionsBuilder).options;
        MarkerWrapper markerWrapper;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            ParcelWriter.writeParcelable(obtainParcel, markerOptions);
            Parcel reply = remoteMapProxy.transact(11, obtainParcel);
            IBinder readStrongBinder = reply.readStrongBinder();
            // Starting from null means a null binder leaves no wrapper, which the check below
            // turns into an exception.
            markerWrapper = null;
            MarkerDelegate markerDelegate;
            if (readStrongBinder == null) {
                markerDelegate = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                if (queryLocalInterface instanceof MarkerDelegate) {
                    markerDelegate = (MarkerDelegate) queryLocalInterface;
                } else {
                    markerDelegate = new MarkerDelegateProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
                }
            }
            reply.recycle();
            if (markerDelegate != null) {
                if (markerOptions.markerType == 1) {
                    markerWrapper = new TypedMarker(markerDelegate);
                } else {
                    markerWrapper = new MarkerWrapper(markerDelegate);
                }
            }
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
        // A null binder ends here with NullPointerException, before anything is put in markers.
        Objects.requireNonNull(markerWrapper);
        MarkerImpl markerImpl = new MarkerImpl(this, markerWrapper);
        this.markers.put(markerWrapper, markerImpl);
        return markerImpl;
    }

    /**
     * The boolean travels as an int, 1 or 0, in one-way call 22.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setMyLocationEnabled(boolean enabled) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            obtainParcel.writeInt(enabled ? 1 : 0);
            remoteMapProxy.send(22, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * The four ints go in left, top, right, bottom order, sent one-way with 39.
     */
    @Override // com.mimezo.tasks2.MapDelegate
    public final void setPadding(int left, int top, int right, int bottom) {
        io.sentry.internal.debugmeta.c debugMetaHolder = this.host;
        try {
            RemoteProxy remoteMapProxy = (RemoteMapProxy) debugMetaHolder.b_3;
            Parcel obtainParcel = remoteMapProxy.obtainParcel();
            obtainParcel.writeInt(left);
            obtainParcel.writeInt(top);
            obtainParcel.writeInt(right);
            obtainParcel.writeInt(bottom);
            remoteMapProxy.send(39, obtainParcel);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }
}
