/*
 * Lazily builds one per-thread object whose kind is picked by the integer type given at
 * construction. Each thread that calls get() receives its own value from initialValue, so objects
 * unsafe to share are never used by two threads. The values include ciphers looked up by
 * transformation name, timestamps, random sources, a scratch buffer, collections and formatters.
 */
package com.mimezo.crypto;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.http.HttpTimeZones;
import com.mimezo.io.ScratchBuffer;
import com.mimezo.security.AesGcm;

import io.sentry.util.h;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalSupplier extends ThreadLocal {
    /**
     * Fixed per instance, so one instance always hands out one kind of object.
     */
    public final int type;

    public ThreadLocalSupplier(int type) {
        this.type = type;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // ThreadLocal calls this once per thread, on the first get() or after remove(), and caches
        // the result.
        switch (this.type) {
            case 0:
                try {
                    // A GeneralSecurityException, for example from an unsupported transformation,
                    // is rethrown unchecked, so get() fails instead of returning null.
                    return (Cipher) AesGcm.cipher.engine.refreshView("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                // Starts one second in the past; a first get() at 10000 ms yields 9000.
                return Long.valueOf(System.currentTimeMillis() - 1000);
            case 2:
                return 0L;
            case 3:
                try {
                    return (Cipher) AesGcm.cipher.engine.refreshView("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e2) {
                    throw new IllegalStateException(e2);
                }
            case 4:
                try {
                    return (Cipher) AesGcm.cipher.engine.refreshView("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e3) {
                    throw new IllegalStateException(e3);
                }
            case 5:
                try {
                    return (Cipher) AesGcm.cipher.engine.refreshView("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e4) {
                    throw new IllegalStateException(e4);
                }
            case 6:
                SecureRandom secureRandom = new SecureRandom();
                // Draws one value at once, so any seeding work happens here rather than on the
                // first real request.
                secureRandom.nextLong();
                return secureRandom;
            case 7:
                ScratchBuffer scratchBuffer = new ScratchBuffer();
                // Each thread gets its own 4096-byte array to reuse.
                scratchBuffer.bytes = new byte[4096];
                return scratchBuffer;
            case 8:
                return new HashMap(0);
            case 9:
                return Boolean.FALSE;
            case 10:
                // SimpleDateFormat is not thread-safe, which is why each thread keeps its own
                // instance.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields instead of rolling them over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(HttpTimeZones.gmtZone);
                return simpleDateFormat;
            case 11:
                NativeByteBuffer nativeByteBuffer = new NativeByteBuffer();
                nativeByteBuffer.wrapper = true;
                return nativeByteBuffer;
            case 12:
                return new LinkedList();
            case 13:
                try {
                    return (Cipher) AesGcm.cipher.engine.refreshView("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e5) {
                    throw new IllegalStateException(e5);
                }
            case 14:
                return new Random();
            case 15:
                // Up to 16 fraction digits with trailing zeros dropped, and Locale.ROOT keeps '.'
                // as the separator; 2.50 formats as "2.5" and 3.0 as "3".
                return new DecimalFormat("#.################", DecimalFormatSymbols.getInstance(Locale.ROOT));
            default:
                // Any type that is negative or above 15 lands here.
                Object lock = h.c;
                long seed = h.a();
                long sequence = h.a();
                // For example, a sequence of 5 gives an increment of 11 and a state of 11 plus the
                // seed.
                h generator = new h();
                // increment must be odd; state starts at increment + seed
                generator.a = (generator.b = sequence << 1 | 1L) + seed;
                return generator;
        }
    }
}
