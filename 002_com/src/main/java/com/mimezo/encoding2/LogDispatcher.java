/*
 * Encodes log events and sends them through a transport Sender. The constructor sets up
 * TransportHost for the Android context and a LazyValue over the DEFAULT destination's factory.
 * send changes objects reachable from the given holder, encodes a LogRecord built from its params
 * with the encoder registered for LogRecord, and sends the bytes at VERY_LOW importance.
 */
package com.mimezo.encoding2;

import android.content.Context;

import com.mimezo.chatui.EventHolder;
import com.mimezo.components.LazyValue;
import com.mimezo.destinations.BackendDestination;
import com.mimezo.encoders.BaseEncoder;
import com.mimezo.encoding.EncodingException;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.events.Format;
import com.mimezo.events.Importance;
import com.mimezo.events.OutgoingEvent;
import com.mimezo.homecountry.EventDetails;
import com.mimezo.homecountry.SignHandlerParams;
import com.mimezo.homecountry.TransportFactoryProvider;
import com.mimezo.transport.Sender;
import com.mimezo.transport.SenderFactory;
import com.mimezo.transport.TransportHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogDispatcher implements LogSink {
    public final LogConfig config;
    /**
     * Built from the factory and the number 5; send reads it through get() and casts the result to
     * Sender.
     */
    public final LazyValue transport;

    public LogDispatcher(Context context, LogConfig logConfig) {
        this.config = logConfig;
        BackendDestination destination = BackendDestination.DEFAULT;
        // init runs before TransportHost.get() on the next line, which then supplies the factory
        // for the DEFAULT destination.
        TransportHost.init(context);
        SenderFactory factory = TransportHost.get().factoryFor(destination);
        if (BackendDestination.SUPPORTED_FORMATS.contains(new Format("json"))) {
            // Created but never kept.
            new LazyValue(new TransportFactoryProvider(factory, 4));
        }
        this.transport = new LazyValue(new TransportFactoryProvider(factory, 5));
    }

    @Override
    public final void send(EventHolder holder) {
        Sender sender = (Sender) this.transport.get();
        LogContext logContext = LogContext.DEFAULT;
        // Three changes to the caller's holder follow: details.flag becomes false, optionalFlag
        // becomes Boolean.FALSE, and params.primary gets an EventWrapper around the details.
        SignHandlerParams params = (SignHandlerParams) holder.params;
        ((EventDetails) holder.details).flag = false;
        EventDetails details = (EventDetails) holder.details;
        details.optionalFlag = Boolean.FALSE;
        params.primary = new EventWrapper(details);
        byte[] bytes;
        try {
            LogContext.ensureInitialized();
            LogRecord logRecord = new LogRecord(params);
            // logContext.configure fills this SignHandlerParams; its primary, secondary and
            // tertiary slots become the object encoders, value encoders and encoding config below.
            SignHandlerParams encoderSetup = new SignHandlerParams(12);
            logContext.configure(encoderSetup);
            // Shallow copies, so the writer works on its own maps rather than those held by
            // encoderSetup.
            HashMap objectEncoders = new HashMap<>((HashMap) encoderSetup.primary);
            HashMap valueEncoders = new HashMap<>((HashMap) encoderSetup.secondary);
            EncodingConfig encodingConfig = (EncodingConfig) encoderSetup.tertiary;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Encoding errors are ignored; whatever was written gets sent.
            try {
                ObjectWriter writer = new ObjectWriter(byteArrayOutputStream, objectEncoders, valueEncoders, encodingConfig);
                // Only the entry for LogRecord.class is looked up; without one, EncodingException
                // is thrown.
                BaseEncoder encoder = (StructEncoder) objectEncoders.get(LogRecord.class);
                if (encoder == null) {
                    throw new EncodingException("No encoder for ".concat(String.valueOf(LogRecord.class)));
                }
                encoder.encode(logRecord, writer);
            } catch (IOException e) {
            }
            bytes = byteArrayOutputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked, with the original exception kept as its cause.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        sender.send(new OutgoingEvent(bytes, Importance.VERY_LOW, null));
    }
}
