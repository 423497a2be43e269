/*
 * Defines a message type with two int fields, keySize_ (field number 2) and version_ (field number
 * 3), built around one DEFAULT_INSTANCE that is registered with the superclass when the class
 * loads. Building and parsing both start from that default instance. i(int) answers the
 * superclass's per-ordinal requests for metadata, new instances, builders, the default instance
 * and a lazily created parser.
 */
package com.mimezo.settings;

public final class KeySettings extends com.mimezo.k8.v {

    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile com.mimezo.k8.v0 PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;

    private static final KeySettings DEFAULT_INSTANCE = new KeySettings();

    static {
        // The static block runs after DEFAULT_INSTANCE is assigned above it, so the object
        // registered here is never null.
        com.mimezo.k8.v.t(KeySettings.class, DEFAULT_INSTANCE);
    }

    public static void setKeySize(KeySettings message, int keySize) {
        // Writes the field directly with no validation, so any int, including zero or a negative
        // value, is stored.
        message.keySize_ = keySize;
    }

    public static KeySettingsBuilder newBuilder() {
        return (KeySettingsBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeySettings parseFrom(com.mimezo.k8.h data, com.mimezo.k8.n extensionRegistry)
            throws com.mimezo.k8.b0 {
        return (KeySettings) com.mimezo.k8.v.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // Dispatches the message operations selected by the given method ordinal.
    @Override
    public final Object i(int method) {
        switch (com.mimezo.t0.h.b(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names appear in field-number order, keySize_ before version_.
                Object[] objects = { "keySize_", "version_" };
                KeySettings instance = DEFAULT_INSTANCE;
                return new com.mimezo.k8.z0(instance, "", objects);
            case 3:
                return new KeySettings();
            case 4:
                return new KeySettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.mimezo.k8.v0 parser = PARSER;
                // PARSER is volatile, so a parser created inside the lock is fully visible to
                // threads that read it without locking. The second null check stops two threads
                // from each creating one.
                if (parser == null) {
                    com.mimezo.k8.v0 instance1;
                    synchronized (KeySettings.class) {
                        instance1 = PARSER;
                        if (instance1 == null) {
                            instance1 = new com.mimezo.k8.u();
                            PARSER = instance1;
                        }
                    }
                    return instance1;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private int keySize_;
    private int version_;

    public final int getKeySize() {
        return this.keySize_;
    }
}
