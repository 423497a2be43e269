/*
 * Builds a logging component for a key, choosing by kind: 1 makes a ClientLogger from
 * ClientLoggingOptions, 2 a Value from MlKitLoggingOptions, 0 a VisionInitializer from
 * LoggingOptions, and any other kind a ConfigLogger from LogConfig. Each branch takes its context
 * and InstanceIdProvider from the ServiceLocator singleton, so that locator must be set up before
 * create is called. The key must match the type its kind expects, or the cast throws
 * ClassCastException.
 */
package com.mimezo.vision;

import android.content.Context;

import com.mimezo.encoders.EventConverter;
import com.mimezo.encoding2.ConfigLogTransport;
import com.mimezo.encoding2.ConfigLogger;
import com.mimezo.encoding2.LogConfig;
import com.mimezo.homecountry.ClientLogTransport;
import com.mimezo.homecountry.ClientLogger;
import com.mimezo.homecountry.ClientLoggingOptions;
import com.mimezo.mlkit.support.InstanceIdProvider;
import com.mimezo.mlkit.support.ServiceLocator;
import com.mimezo.support.LogTransport;
import com.mimezo.support.MlKitLoggingOptions;
import com.mimezo.support.Value;
import com.mimezo.tasks.Action;
import com.mimezo.transport.api.PayloadEncoding;
import com.mimezo.transport.backend.BackendDestination;
import com.mimezo.transport.runtime.TransportManager;

import java.util.ArrayList;

public final class ComponentFactory extends Action {
    public ComponentFactory(int kind) {
        super(3);
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object create(Object key) {
        // Java matches case 0 even though it is written after default, so only kinds other than 0,
        // 1 and 2 reach the ConfigLogger branch.
        switch (this.kind) {
            case 1:
                ClientLoggingOptions clientOptions = (ClientLoggingOptions) key;
                Object clientModules = ClientLogger.OPTIONAL_MODULES;
                ServiceLocator clientLocator = ServiceLocator.getInstance();
                Context clientContext = ServiceLocator.getInstance().getContext();
                return new ClientLogger(clientLocator.getContext(), (InstanceIdProvider) clientLocator.get(InstanceIdProvider.class), new ClientLogTransport(clientContext, clientOptions, 0), clientOptions.libraryName);
            case 2:
                MlKitLoggingOptions mlKitLoggingOptions = (MlKitLoggingOptions) key;
                Object mlKitModules = Value.OPTIONAL_MODULES;
                ServiceLocator mlKitLocator = ServiceLocator.getInstance();
                Context mlKitContext = ServiceLocator.getInstance().getContext();
                return new Value(mlKitLocator.getContext(), (InstanceIdProvider) mlKitLocator.get(InstanceIdProvider.class), new LogTransport(mlKitContext, mlKitLoggingOptions), mlKitLoggingOptions.libraryName);
            default:
                LogConfig logConfig = (LogConfig) key;
                Object configModules = ConfigLogger.OPTIONAL_MODULES;
                ServiceLocator configLocator = ServiceLocator.getInstance();
                Context configContext = ServiceLocator.getInstance().getContext();
                return new ConfigLogger(configLocator.getContext(), (InstanceIdProvider) configLocator.get(InstanceIdProvider.class), new ConfigLogTransport(configContext, logConfig));
            case 0:
                LoggingOptions loggingOptions = (LoggingOptions) key;
                ImmutableArrayMap optionalModules = VisionInitializer.OPTIONAL_MODULES;
                ServiceLocator locator = ServiceLocator.getInstance();
                Context context = ServiceLocator.getInstance().getContext();
                ArrayList converters = new ArrayList();
                EventConverter converter = new EventConverter(0);
                BackendDestination destination = BackendDestination.DEFAULT;
                // initialize is called with the application context before getInstance is used on
                // the same runtime, and both happen before the VisionInitializer is constructed.
                TransportManager.initialize(context);
                TransportManager.getInstance().newFactory(destination);
                BackendDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"));
                converters.add(converter);
                // The result carries the locator's context and id provider; the transport setup
                // above has already run by this point.
                return new VisionInitializer(locator.getContext(), (InstanceIdProvider) locator.get(InstanceIdProvider.class));
        }
    }
}
