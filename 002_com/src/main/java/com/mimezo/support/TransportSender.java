/*
 * Sends a Payload's bytes as an Event over one of two transports made from a single factory for
 * the Destination. config.format picks the transport and the bytes' format, and the payload's
 * priorityFlag picks each event's priority.
 */
package com.mimezo.support;

import android.content.Context;
import com.mimezo.destination.Destination;
import com.mimezo.events.Encoding;
import com.mimezo.events.Event;
import com.mimezo.events.Priority;
import com.mimezo.homecountry.TransportFactoryProvider;
import com.mimezo.inject.Lazy;
import com.mimezo.payload.Payload;
import com.mimezo.transport.Transport;
import com.mimezo.transport.TransportFactory;
import com.mimezo.transport.TransportRuntime;

public final class TransportSender implements PayloadSender {
    /**
     * Left null when the destination lacks JSON encoding; send then drops every payload whose
     * format is 0.
     */
    public Lazy jsonProvider;
    public final Lazy defaultProvider;
    public final ConstructorDescriptorC config;

    public TransportSender(Context context, ConstructorDescriptorC config) {
        this.config = config;
        Destination ENCODING2 = Destination.INSTANCE;
        // The runtime must be initialized with the context before getInstance is asked for a
        // factory.
        TransportRuntime.initialize(context);
        TransportFactory transport = TransportRuntime.getInstance().newFactory(ENCODING2);
        // The JSON transport exists only when the destination supports that encoding.
        if (Destination.supportedEncodings.contains(new Encoding("json"))) {
            this.jsonProvider = new Lazy(new TransportFactoryProvider(transport, 2));
        }
        this.defaultProvider = new Lazy(new TransportFactoryProvider(transport, 3));
    }

    @Override
    public final void send(Payload decoder) {
        ConstructorDescriptorC config = this.config;
        if (config.format == 0) {
            Lazy jsonProvider = this.jsonProvider;
            if (jsonProvider != null) {
                Transport transport = (Transport) jsonProvider.get();
                // A nonzero priorityFlag sends at DEFAULT priority, zero at VERY_LOW; the bytes
                // are built with the configured format, which is 0 on this path.
                if (decoder.priorityFlag != 0) {
                    byte[] bytes = decoder.toBytes(config.format);
                    transport.send(new Event(bytes, Priority.DEFAULT, null));
                    return;
                } else {
                    byte[] bytes = decoder.toBytes(config.format);
                    transport.send(new Event(bytes, Priority.VERY_LOW, null));
                    return;
                }
            }
            // With format 0 and no JSON transport the payload is dropped without any error.
            return;
        }
        // Any nonzero format goes to the default transport, which the constructor always creates.
        Transport transport2 = (Transport) this.defaultProvider.get();
        if (decoder.priorityFlag != 0) {
            byte[] bytes = decoder.toBytes(config.format);
            transport2.send(new Event(bytes, Priority.DEFAULT, null));
        } else {
            byte[] bytes = decoder.toBytes(config.format);
            transport2.send(new Event(bytes, Priority.VERY_LOW, null));
        }
    }
}
